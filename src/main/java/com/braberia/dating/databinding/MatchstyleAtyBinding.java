/*
 * Binds the matchstyle_aty layout: a RelativeLayout root plus fourteen required children exposed
 * as public final fields. The inflate overloads create the view tree and always delegate to bind.
 * bind walks a fixed list of ids beneath the root, checks each lookup for null, and builds the
 * object through the private constructor only when all fourteen exist. The first missing id aborts
 * the walk and is reported by name in a NullPointerException, so a returned binding never holds a
 * null view.
 */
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class MatchstyleAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchstyleatyBack;

  @NonNull
  public final TextView matchstyleatyChat;

  @NonNull
  public final TextView matchstyleatyDistance;

  @NonNull
  public final ImageView matchstyleatyGif;

  @NonNull
  public final RoundedImageView matchstyleatyOtherimg;

  @NonNull
  public final TextView matchstyleatyOthernickname;

  @NonNull
  public final TextView matchstyleatyRematch;

  @NonNull
  public final RoundedImageView matchstyleatySelfimg;

  @NonNull
  public final TextView matchstyleatySelfnickname;

  @NonNull
  public final View matchstyleatyStatebar;

  @NonNull
  public final LinearLayout matchstyleatyStatebarll;

  @NonNull
  public final TextView matchstyleatySuccesstv;

  @NonNull
  public final RoundedImageView matchstyleatyTopotherimg;

  @NonNull
  public final RoundedImageView matchstyleatyTopselfimg;

  private MatchstyleAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView matchstyleatyBack, @NonNull TextView matchstyleatyChat,
      @NonNull TextView matchstyleatyDistance, @NonNull ImageView matchstyleatyGif,
      @NonNull RoundedImageView matchstyleatyOtherimg,
      @NonNull TextView matchstyleatyOthernickname, @NonNull TextView matchstyleatyRematch,
      @NonNull RoundedImageView matchstyleatySelfimg,
      @NonNull TextView matchstyleatySelfnickname, @NonNull View matchstyleatyStatebar,
      @NonNull LinearLayout matchstyleatyStatebarll, @NonNull TextView matchstyleatySuccesstv,
      @NonNull RoundedImageView matchstyleatyTopotherimg,
      @NonNull RoundedImageView matchstyleatyTopselfimg) {
    // Private and reached only from bind, after every lookup has passed its null check.
    this.rootView = rootView;
    this.matchstyleatyBack = matchstyleatyBack;
    this.matchstyleatyChat = matchstyleatyChat;
    this.matchstyleatyDistance = matchstyleatyDistance;
    this.matchstyleatyGif = matchstyleatyGif;
    this.matchstyleatyOtherimg = matchstyleatyOtherimg;
    this.matchstyleatyOthernickname = matchstyleatyOthernickname;
    this.matchstyleatyRematch = matchstyleatyRematch;
    this.matchstyleatySelfimg = matchstyleatySelfimg;
    this.matchstyleatySelfnickname = matchstyleatySelfnickname;
    this.matchstyleatyStatebar = matchstyleatyStatebar;
    this.matchstyleatyStatebarll = matchstyleatyStatebarll;
    this.matchstyleatySuccesstv = matchstyleatySuccesstv;
    this.matchstyleatyTopotherimg = matchstyleatyTopotherimg;
    this.matchstyleatyTopselfimg = matchstyleatyTopselfimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchstyleAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchstyleAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs how the root's layout attributes are read; attaching is a separate
    // step that requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.matchstyle_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchstyleAtyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order. With matchstyleaty_back through matchstyleaty_selfimg present
    // and matchstyleaty_selfnickname absent, eight lookups pass, the ninth breaks, and the thrown
    // message carries the selfnickname resource name.
    missingId: {
      id = R.id.matchstyleaty_back;
      ImageView matchstyleatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyBack == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_chat;
      TextView matchstyleatyChat = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyChat == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_distance;
      TextView matchstyleatyDistance = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyDistance == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_gif;
      ImageView matchstyleatyGif = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyGif == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_otherimg;
      // The typed local forces a RoundedImageView here. Another view class under this id throws
      // ClassCastException instead of the missing-view error.
      RoundedImageView matchstyleatyOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyOtherimg == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_othernickname;
      TextView matchstyleatyOthernickname = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyOthernickname == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_rematch;
      TextView matchstyleatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyRematch == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_selfimg;
      RoundedImageView matchstyleatySelfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatySelfimg == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_selfnickname;
      TextView matchstyleatySelfnickname = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatySelfnickname == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_statebar;
      View matchstyleatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyStatebar == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_statebarll;
      LinearLayout matchstyleatyStatebarll = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyStatebarll == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_successtv;
      TextView matchstyleatySuccesstv = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatySuccesstv == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_topotherimg;
      RoundedImageView matchstyleatyTopotherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyTopotherimg == null) {
        break missingId;
      }

      id = R.id.matchstyleaty_topselfimg;
      RoundedImageView matchstyleatyTopselfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchstyleatyTopselfimg == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast fails after all fourteen children
      // were found.
      return new MatchstyleAtyBinding((RelativeLayout) rootView, matchstyleatyBack,
          matchstyleatyChat, matchstyleatyDistance, matchstyleatyGif, matchstyleatyOtherimg,
          matchstyleatyOthernickname, matchstyleatyRematch, matchstyleatySelfimg,
          matchstyleatySelfnickname, matchstyleatyStatebar, matchstyleatyStatebarll,
          matchstyleatySuccesstv, matchstyleatyTopotherimg, matchstyleatyTopselfimg);
    }
    // getResourceName maps the int id left by the break to its resource name, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
