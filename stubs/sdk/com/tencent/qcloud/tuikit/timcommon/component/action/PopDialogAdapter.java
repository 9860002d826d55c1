/*
 * Stand-in for TUIKit TIMCommon (com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter):
 * the list adapter of a pop-up menu, one text row per action.
 */
package com.tencent.qcloud.tuikit.timcommon.component.action;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopDialogAdapter extends BaseAdapter {
    private final List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        this.dataSource.clear();
        if (dataSource != null) {
            this.dataSource.addAll(dataSource);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text;
        if (convertView instanceof TextView) {
            text = (TextView) convertView;
        } else {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text.setTextColor(0xFF000000);
            text.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            text.setBackgroundColor(0xFFFFFFFF);
        }
        text.setText(getItem(position).getActionName());
        return text;
    }
}
