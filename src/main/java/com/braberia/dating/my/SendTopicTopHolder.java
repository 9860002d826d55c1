/*
 * Holds the views of one topic tag, looked up once by id, so the topic adapter in SendPhotoAty can
 * set the tag name and its delete click without searching the layout again.
 */
package com.braberia.dating.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.R;

public class SendTopicTopHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public ImageView delete;
    public LinearLayout rootView;

    public SendTopicTopHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.hottopic_tagview_name);
        delete = itemView.findViewById(R.id.hottopic_tagview_delete);
        rootView=itemView.findViewById(R.id.hottopic_tagview_root);
    }

}
