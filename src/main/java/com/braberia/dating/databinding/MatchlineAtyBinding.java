package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed access to the views of matchline_aty: both avatars, the match rate and the eleven
 * green-line tiles, each a LinearLayout holding a TextView and a RoundedImageView.
 */
public final class MatchlineAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchlineatyBack;

  @NonNull
  public final TextView matchlineatyChat;

  @NonNull
  public final TextView matchlineatyDistance;

  @NonNull
  public final ImageView matchlineatyGif;

  @NonNull
  public final RoundedImageView matchlineatyItemiv1;

  @NonNull
  public final RoundedImageView matchlineatyItemiv10;

  @NonNull
  public final RoundedImageView matchlineatyItemiv11;

  @NonNull
  public final RoundedImageView matchlineatyItemiv2;

  @NonNull
  public final RoundedImageView matchlineatyItemiv3;

  @NonNull
  public final RoundedImageView matchlineatyItemiv4;

  @NonNull
  public final RoundedImageView matchlineatyItemiv5;

  @NonNull
  public final RoundedImageView matchlineatyItemiv6;

  @NonNull
  public final RoundedImageView matchlineatyItemiv7;

  @NonNull
  public final RoundedImageView matchlineatyItemiv8;

  @NonNull
  public final RoundedImageView matchlineatyItemiv9;

  @NonNull
  public final LinearLayout matchlineatyItemll1;

  @NonNull
  public final LinearLayout matchlineatyItemll10;

  @NonNull
  public final LinearLayout matchlineatyItemll11;

  @NonNull
  public final LinearLayout matchlineatyItemll2;

  @NonNull
  public final LinearLayout matchlineatyItemll3;

  @NonNull
  public final LinearLayout matchlineatyItemll4;

  @NonNull
  public final LinearLayout matchlineatyItemll5;

  @NonNull
  public final LinearLayout matchlineatyItemll6;

  @NonNull
  public final LinearLayout matchlineatyItemll7;

  @NonNull
  public final LinearLayout matchlineatyItemll8;

  @NonNull
  public final LinearLayout matchlineatyItemll9;

  @NonNull
  public final TextView matchlineatyItemtv1;

  @NonNull
  public final TextView matchlineatyItemtv10;

  @NonNull
  public final TextView matchlineatyItemtv11;

  @NonNull
  public final TextView matchlineatyItemtv2;

  @NonNull
  public final TextView matchlineatyItemtv3;

  @NonNull
  public final TextView matchlineatyItemtv4;

  @NonNull
  public final TextView matchlineatyItemtv5;

  @NonNull
  public final TextView matchlineatyItemtv6;

  @NonNull
  public final TextView matchlineatyItemtv7;

  @NonNull
  public final TextView matchlineatyItemtv8;

  @NonNull
  public final TextView matchlineatyItemtv9;

  @NonNull
  public final RoundedImageView matchlineatyOtherimg;

  @NonNull
  public final TextView matchlineatyRematch;

  @NonNull
  public final RoundedImageView matchlineatySelfimg;

  @NonNull
  public final View matchlineatyStatebar;

  @NonNull
  public final TextView matchlineatySuccesstv;

  private MatchlineAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView matchlineatyBack,
      @NonNull TextView matchlineatyChat, @NonNull TextView matchlineatyDistance,
      @NonNull ImageView matchlineatyGif, @NonNull RoundedImageView matchlineatyItemiv1,
      @NonNull RoundedImageView matchlineatyItemiv10,
      @NonNull RoundedImageView matchlineatyItemiv11, @NonNull RoundedImageView matchlineatyItemiv2,
      @NonNull RoundedImageView matchlineatyItemiv3, @NonNull RoundedImageView matchlineatyItemiv4,
      @NonNull RoundedImageView matchlineatyItemiv5, @NonNull RoundedImageView matchlineatyItemiv6,
      @NonNull RoundedImageView matchlineatyItemiv7, @NonNull RoundedImageView matchlineatyItemiv8,
      @NonNull RoundedImageView matchlineatyItemiv9, @NonNull LinearLayout matchlineatyItemll1,
      @NonNull LinearLayout matchlineatyItemll10, @NonNull LinearLayout matchlineatyItemll11,
      @NonNull LinearLayout matchlineatyItemll2, @NonNull LinearLayout matchlineatyItemll3,
      @NonNull LinearLayout matchlineatyItemll4, @NonNull LinearLayout matchlineatyItemll5,
      @NonNull LinearLayout matchlineatyItemll6, @NonNull LinearLayout matchlineatyItemll7,
      @NonNull LinearLayout matchlineatyItemll8, @NonNull LinearLayout matchlineatyItemll9,
      @NonNull TextView matchlineatyItemtv1, @NonNull TextView matchlineatyItemtv10,
      @NonNull TextView matchlineatyItemtv11, @NonNull TextView matchlineatyItemtv2,
      @NonNull TextView matchlineatyItemtv3, @NonNull TextView matchlineatyItemtv4,
      @NonNull TextView matchlineatyItemtv5, @NonNull TextView matchlineatyItemtv6,
      @NonNull TextView matchlineatyItemtv7, @NonNull TextView matchlineatyItemtv8,
      @NonNull TextView matchlineatyItemtv9, @NonNull RoundedImageView matchlineatyOtherimg,
      @NonNull TextView matchlineatyRematch, @NonNull RoundedImageView matchlineatySelfimg,
      @NonNull View matchlineatyStatebar, @NonNull TextView matchlineatySuccesstv) {
    this.rootView = rootView;
    this.matchlineatyBack = matchlineatyBack;
    this.matchlineatyChat = matchlineatyChat;
    this.matchlineatyDistance = matchlineatyDistance;
    this.matchlineatyGif = matchlineatyGif;
    this.matchlineatyItemiv1 = matchlineatyItemiv1;
    this.matchlineatyItemiv10 = matchlineatyItemiv10;
    this.matchlineatyItemiv11 = matchlineatyItemiv11;
    this.matchlineatyItemiv2 = matchlineatyItemiv2;
    this.matchlineatyItemiv3 = matchlineatyItemiv3;
    this.matchlineatyItemiv4 = matchlineatyItemiv4;
    this.matchlineatyItemiv5 = matchlineatyItemiv5;
    this.matchlineatyItemiv6 = matchlineatyItemiv6;
    this.matchlineatyItemiv7 = matchlineatyItemiv7;
    this.matchlineatyItemiv8 = matchlineatyItemiv8;
    this.matchlineatyItemiv9 = matchlineatyItemiv9;
    this.matchlineatyItemll1 = matchlineatyItemll1;
    this.matchlineatyItemll10 = matchlineatyItemll10;
    this.matchlineatyItemll11 = matchlineatyItemll11;
    this.matchlineatyItemll2 = matchlineatyItemll2;
    this.matchlineatyItemll3 = matchlineatyItemll3;
    this.matchlineatyItemll4 = matchlineatyItemll4;
    this.matchlineatyItemll5 = matchlineatyItemll5;
    this.matchlineatyItemll6 = matchlineatyItemll6;
    this.matchlineatyItemll7 = matchlineatyItemll7;
    this.matchlineatyItemll8 = matchlineatyItemll8;
    this.matchlineatyItemll9 = matchlineatyItemll9;
    this.matchlineatyItemtv1 = matchlineatyItemtv1;
    this.matchlineatyItemtv10 = matchlineatyItemtv10;
    this.matchlineatyItemtv11 = matchlineatyItemtv11;
    this.matchlineatyItemtv2 = matchlineatyItemtv2;
    this.matchlineatyItemtv3 = matchlineatyItemtv3;
    this.matchlineatyItemtv4 = matchlineatyItemtv4;
    this.matchlineatyItemtv5 = matchlineatyItemtv5;
    this.matchlineatyItemtv6 = matchlineatyItemtv6;
    this.matchlineatyItemtv7 = matchlineatyItemtv7;
    this.matchlineatyItemtv8 = matchlineatyItemtv8;
    this.matchlineatyItemtv9 = matchlineatyItemtv9;
    this.matchlineatyOtherimg = matchlineatyOtherimg;
    this.matchlineatyRematch = matchlineatyRematch;
    this.matchlineatySelfimg = matchlineatySelfimg;
    this.matchlineatyStatebar = matchlineatyStatebar;
    this.matchlineatySuccesstv = matchlineatySuccesstv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchlineAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchlineAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.matchline_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchlineAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.matchlineaty_back;
      ImageView matchlineatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyBack == null) {
        break missingId;
      }

      id = R.id.matchlineaty_chat;
      TextView matchlineatyChat = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyChat == null) {
        break missingId;
      }

      id = R.id.matchlineaty_distance;
      TextView matchlineatyDistance = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyDistance == null) {
        break missingId;
      }

      id = R.id.matchlineaty_gif;
      ImageView matchlineatyGif = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyGif == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv1;
      RoundedImageView matchlineatyItemiv1 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv1 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv10;
      RoundedImageView matchlineatyItemiv10 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv10 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv11;
      RoundedImageView matchlineatyItemiv11 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv11 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv2;
      RoundedImageView matchlineatyItemiv2 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv2 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv3;
      RoundedImageView matchlineatyItemiv3 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv3 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv4;
      RoundedImageView matchlineatyItemiv4 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv4 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv5;
      RoundedImageView matchlineatyItemiv5 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv5 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv6;
      RoundedImageView matchlineatyItemiv6 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv6 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv7;
      RoundedImageView matchlineatyItemiv7 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv7 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv8;
      RoundedImageView matchlineatyItemiv8 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv8 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemiv9;
      RoundedImageView matchlineatyItemiv9 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemiv9 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll1;
      LinearLayout matchlineatyItemll1 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll1 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll10;
      LinearLayout matchlineatyItemll10 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll10 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll11;
      LinearLayout matchlineatyItemll11 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll11 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll2;
      LinearLayout matchlineatyItemll2 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll2 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll3;
      LinearLayout matchlineatyItemll3 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll3 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll4;
      LinearLayout matchlineatyItemll4 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll4 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll5;
      LinearLayout matchlineatyItemll5 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll5 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll6;
      LinearLayout matchlineatyItemll6 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll6 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll7;
      LinearLayout matchlineatyItemll7 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll7 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll8;
      LinearLayout matchlineatyItemll8 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll8 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemll9;
      LinearLayout matchlineatyItemll9 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemll9 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv1;
      TextView matchlineatyItemtv1 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv1 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv10;
      TextView matchlineatyItemtv10 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv10 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv11;
      TextView matchlineatyItemtv11 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv11 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv2;
      TextView matchlineatyItemtv2 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv2 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv3;
      TextView matchlineatyItemtv3 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv3 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv4;
      TextView matchlineatyItemtv4 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv4 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv5;
      TextView matchlineatyItemtv5 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv5 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv6;
      TextView matchlineatyItemtv6 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv6 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv7;
      TextView matchlineatyItemtv7 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv7 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv8;
      TextView matchlineatyItemtv8 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv8 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_itemtv9;
      TextView matchlineatyItemtv9 = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyItemtv9 == null) {
        break missingId;
      }

      id = R.id.matchlineaty_otherimg;
      RoundedImageView matchlineatyOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyOtherimg == null) {
        break missingId;
      }

      id = R.id.matchlineaty_rematch;
      TextView matchlineatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyRematch == null) {
        break missingId;
      }

      id = R.id.matchlineaty_selfimg;
      RoundedImageView matchlineatySelfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatySelfimg == null) {
        break missingId;
      }

      id = R.id.matchlineaty_statebar;
      View matchlineatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatyStatebar == null) {
        break missingId;
      }

      id = R.id.matchlineaty_successtv;
      TextView matchlineatySuccesstv = ViewBindings.findChildViewById(rootView, id);
      if (matchlineatySuccesstv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MatchlineAtyBinding((RelativeLayout) rootView, matchlineatyBack, matchlineatyChat,
          matchlineatyDistance, matchlineatyGif, matchlineatyItemiv1, matchlineatyItemiv10,
          matchlineatyItemiv11, matchlineatyItemiv2, matchlineatyItemiv3, matchlineatyItemiv4,
          matchlineatyItemiv5, matchlineatyItemiv6, matchlineatyItemiv7, matchlineatyItemiv8,
          matchlineatyItemiv9, matchlineatyItemll1, matchlineatyItemll10, matchlineatyItemll11,
          matchlineatyItemll2, matchlineatyItemll3, matchlineatyItemll4, matchlineatyItemll5,
          matchlineatyItemll6, matchlineatyItemll7, matchlineatyItemll8, matchlineatyItemll9,
          matchlineatyItemtv1, matchlineatyItemtv10, matchlineatyItemtv11, matchlineatyItemtv2,
          matchlineatyItemtv3, matchlineatyItemtv4, matchlineatyItemtv5, matchlineatyItemtv6,
          matchlineatyItemtv7, matchlineatyItemtv8, matchlineatyItemtv9, matchlineatyOtherimg,
          matchlineatyRematch, matchlineatySelfimg, matchlineatyStatebar, matchlineatySuccesstv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
