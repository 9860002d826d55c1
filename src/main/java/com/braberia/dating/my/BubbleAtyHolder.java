/*
 * Holds the four views of one bubbleaty_itemview cell, looked up once in the constructor so that
 * BubbleAty's adapter can restyle them on every bind.
 */
package com.braberia.dating.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.R;

/**
 * Fields are public because BubbleAty, a separate class, reads and changes them directly.
 */
public class BubbleAtyHolder extends RecyclerView.ViewHolder {
    public LinearLayout rootView;
    public RelativeLayout bgView;
    public TextView helloTv;
    public TextView btn;
    public BubbleAtyHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.bubbleatyitem_rootview);
        bgView = itemView.findViewById(R.id.bubbleatyitem_bgview);
        helloTv = itemView.findViewById(R.id.bubbleatyitem_hellotv);
        btn = itemView.findViewById(R.id.bubbleatyitem_btn);
    }


}
