/*
 * Stand-in for TUIKit TIMCommon (com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager):
 * the emoji set, keyed by the text written for it ("[微笑]"). The stand-in's set is a small fixed
 * list of Unicode emoji (no face image resources).
 */
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FaceManager {
    private static final Map<String, Emoji> EMOJIS = new LinkedHashMap<>();

    static {
        String[][] set = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[害羞]", "\uD83D\uDE0A"},
                {"[亲亲]", "\uD83D\uDE18"}, {"[色]", "\uD83D\uDE0D"}, {"[酷]", "\uD83D\uDE0E"},
                {"[惊讶]", "\uD83D\uDE2E"}, {"[流泪]", "\uD83D\uDE22"}, {"[生气]", "\uD83D\uDE20"},
                {"[再见]", "\uD83D\uDC4B"}, {"[点赞]", "\uD83D\uDC4D"}, {"[爱心]", "\u2764\uFE0F"},
                {"[玫瑰]", "\uD83C\uDF39"}, {"[礼物]", "\uD83C\uDF81"}, {"[太阳]", "\u2600\uFE0F"},
                {"[月亮]", "\uD83C\uDF19"},
        };
        for (String[] e : set) {
            EMOJIS.put(e[0], new Emoji(e[0], e[1]));
        }
    }

    private FaceManager() {
    }

    public static Map<String, Emoji> getEmojiMap() {
        return Collections.unmodifiableMap(EMOJIS);
    }

    /** True when the text is exactly one emoji key. */
    public static boolean isFaceChar(String text) {
        return text != null && EMOJIS.containsKey(text);
    }
}
