/*
 * Stand-in for TUIKit TUIConversation (com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils):
 * the width a pop-up list needs: the widest of its rows measured without limits.
 */
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ConversationUtils {
    private ConversationUtils() {
    }

    public static int getListUnspecifiedWidth(ListAdapter listAdapter, ListView listView) {
        int width = 0;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; listAdapter != null && i < listAdapter.getCount(); i++) {
            View item = listAdapter.getView(i, null, listView);
            item.measure(unspecified, unspecified);
            width = Math.max(width, item.getMeasuredWidth());
        }
        return width;
    }
}
