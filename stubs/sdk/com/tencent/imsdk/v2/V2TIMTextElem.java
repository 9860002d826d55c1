/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMTextElem): the text of a text message.
 */
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
