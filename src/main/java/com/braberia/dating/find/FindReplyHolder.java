/*
 * Holds the child views of one reply row so an adapter can fill them without repeated lookups: the
 * constructor resolves each view by id from the row's root once, and whoever binds the row then
 * reads and writes the public fields directly.
 */
package com.braberia.dating.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.ui.NonScrollableRecyclerView;

/**
 * RecyclerView recycles this holder, so the binding code must set or reset each view's state for
 * every position; otherwise values from an earlier row stay on the views.
 */
public class FindReplyHolder extends RecyclerView.ViewHolder {
    public RoundedImageView headPic;
    public ImageView headpictopbg;
    public ImageView headpicbottombg;
    public TextView nickname;
    public LinearLayout genderll;
    public ImageView vipIcon;
    public ImageView genderIcon;
    public TextView age;
    public TextView realname;
    public TextView content;
    public LinearLayout praisell;
    public ImageView praiseiv;
    public TextView praisetv;
    /**
     * Nested list inside the reply row, found by id like the other views; its contents come from
     * the binding code, not from here.
     */
    public NonScrollableRecyclerView itemRecyclerView;
    public TextView replytv;
    public TextView timetv;
    public LinearLayout showmorell;
    public TextView showmoretv;

    public TextView author;

    /**
     * Each lookup searches only below itemView, so a field ends up null if the inflated layout
     * lacks that id.
     */
    public FindReplyHolder(View itemView) {
        super(itemView);
        headPic = itemView.findViewById(R.id.findreplyview_headpic);
        headpictopbg = itemView.findViewById(R.id.findreplyview_headpictopbg);
        headpicbottombg = itemView.findViewById(R.id.findreplyview_headpicbottombg);
        nickname = itemView.findViewById(R.id.findreplyview_nickname);
        genderll = itemView.findViewById(R.id.findreplyview_genderll);
        genderIcon = itemView.findViewById(R.id.findreplyview_gendericon);
        age = itemView.findViewById(R.id.findreplyview_age);
        realname = itemView.findViewById(R.id.findreplyview_realname);
        content = itemView.findViewById(R.id.findreplyview_content);
        praisell = itemView.findViewById(R.id.findreplyview_praisell);
        praiseiv = itemView.findViewById(R.id.findreplyview_praiseiv);
        praisetv = itemView.findViewById(R.id.findreplyview_praisetv);
        itemRecyclerView = itemView.findViewById(R.id.findreplyview_recyclerview);
        replytv = itemView.findViewById(R.id.findreplyview_replytv);
        timetv = itemView.findViewById(R.id.findreplyview_timetv);
        showmorell = itemView.findViewById(R.id.findreplyview_showmorell);
        showmoretv = itemView.findViewById(R.id.findreplyview_showmoretv);
        author = itemView.findViewById(R.id.findreplyview_author);
        // Looked up last though declared earlier; the lookups are independent, so their order has
        // no effect.
        vipIcon = itemView.findViewById(R.id.findreplyview_vipicon);
    }
}
