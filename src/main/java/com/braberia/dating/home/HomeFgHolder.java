/*
 * Row holder for a home list: the constructor looks up every child view once and stores it in a
 * public field, so an adapter's bind step can set text, images and visibility directly. All
 * lookups use ids with the homecityfg prefix in the inflated row layout. The holder keeps only
 * view references and no row data.
 */
package com.braberia.dating.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public class HomeFgHolder extends RecyclerView.ViewHolder {
     public TextView nickName;
     public RoundedImageView photo;
     public ImageView headpictopbg;
     public ImageView headpicbottombg;
     public TextView realname ;
     public LinearLayout genderll;
     public ImageView genderIcon;
     public TextView age;
     public TextView city;
     /**
      * A nested list and a text view for the favorites section; which one is shown is left to the
      * code that binds the row.
      */
     public RecyclerView favoriteRv;
     public TextView favoriteTv;
     public LinearLayout rootView;
     public LinearLayout itembg;
     public ImageView vipIcon;
     public TextView loveTarget;
     /**
      * The greeting button is a container, with its label and icon kept separately so each can be
      * changed alone.
      */
     public LinearLayout helloBtn;
     public TextView helloBtnTv;
     public ImageView helloBtnIcon;
    /**
     * findViewById returns null for any id the inflated layout does not contain, so the matching
     * field is then null.
     */
    public HomeFgHolder(View itemView) {
        super(itemView);
        nickName =  itemView.findViewById(R.id.homecityfg_nickname);
        photo = itemView.findViewById(R.id.homecityfg_photo);
        headpictopbg = itemView.findViewById(R.id.homecityfg_headpictopbg);
        headpicbottombg = itemView.findViewById(R.id.homecityfg_headpicbottombg);
        realname = itemView.findViewById(R.id.homecityfg_realname);
        genderll = itemView.findViewById(R.id.homecityfg_genderll);
        genderIcon = itemView.findViewById(R.id.homecityfg_gendericon);
        age = itemView.findViewById(R.id.homecityfg_age);
        city = itemView.findViewById(R.id.homecityfg_city);
        favoriteRv = itemView.findViewById(R.id.homecityfg_favorite_rv);
        favoriteTv = itemView.findViewById(R.id.homecityfg_favorite_tv);
        rootView = itemView.findViewById(R.id.homecityfg_rootview);
        itembg = itemView.findViewById(R.id.homecityfg_itembg);
        vipIcon = itemView.findViewById(R.id.homecityfg_vipicon);
        loveTarget = itemView.findViewById(R.id.homecityfg_lovetarget);
        helloBtn = itemView.findViewById(R.id.homecityfg_hellobtn);
        helloBtnTv = itemView.findViewById(R.id.homecityfg_hellobtn_tv);
        helloBtnIcon = itemView.findViewById(R.id.homecityfg_hellobtn_icon);

    }
}
