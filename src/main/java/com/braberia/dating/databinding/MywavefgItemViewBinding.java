/*
 * Binds one list item of the wave screen: a RelativeLayout root and twelve children, made up of
 * five TextViews, three ImageViews, two LinearLayouts, a RoundedImageView and a plain View.
 * inflate builds the view tree from the item layout and passes it to bind. bind looks up every
 * child in a fixed order and stops at the first absent one, reporting its resource name. Otherwise
 * it stores all twelve in final fields, so callers can read the views repeatedly without searching
 * the tree again.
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

public final class MywavefgItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mywavefgitemContent;

  @NonNull
  public final LinearLayout mywavefgitemMsgll;

  @NonNull
  public final RoundedImageView mywavefgitemPhoto;

  @NonNull
  public final TextView mywavefgitemReplybtn;

  /**
   * Typed only as View, so any view class placed under this id in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View mywavefgitemSpaceview;

  @NonNull
  public final TextView mywavefgitemTime;

  @NonNull
  public final TextView mywavefgitemTitle;

  @NonNull
  public final ImageView mywavefgitemTitleIcon;

  @NonNull
  public final LinearLayout mywavefgitemVoicell;

  @NonNull
  public final ImageView mywavefgitemVoiceplayicon;

  @NonNull
  public final TextView mywavefgitemVoicetime;

  @NonNull
  public final ImageView mywavefgitemVoicewave;

  /**
   * The constructor is private, so instances come only from bind, which passes it only children it
   * has already found.
   */
  private MywavefgItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mywavefgitemContent, @NonNull LinearLayout mywavefgitemMsgll,
      @NonNull RoundedImageView mywavefgitemPhoto, @NonNull TextView mywavefgitemReplybtn,
      @NonNull View mywavefgitemSpaceview, @NonNull TextView mywavefgitemTime,
      @NonNull TextView mywavefgitemTitle, @NonNull ImageView mywavefgitemTitleIcon,
      @NonNull LinearLayout mywavefgitemVoicell, @NonNull ImageView mywavefgitemVoiceplayicon,
      @NonNull TextView mywavefgitemVoicetime, @NonNull ImageView mywavefgitemVoicewave) {
    this.rootView = rootView;
    this.mywavefgitemContent = mywavefgitemContent;
    this.mywavefgitemMsgll = mywavefgitemMsgll;
    this.mywavefgitemPhoto = mywavefgitemPhoto;
    this.mywavefgitemReplybtn = mywavefgitemReplybtn;
    this.mywavefgitemSpaceview = mywavefgitemSpaceview;
    this.mywavefgitemTime = mywavefgitemTime;
    this.mywavefgitemTitle = mywavefgitemTitle;
    this.mywavefgitemTitleIcon = mywavefgitemTitleIcon;
    this.mywavefgitemVoicell = mywavefgitemVoicell;
    this.mywavefgitemVoiceplayicon = mywavefgitemVoiceplayicon;
    this.mywavefgitemVoicetime = mywavefgitemVoicetime;
    this.mywavefgitemVoicewave = mywavefgitemVoicewave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MywavefgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MywavefgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it receives the view through addView
    // below, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mywavefg_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MywavefgItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Twelve checks run in declaration order. If the photo and the voice wave were both absent,
      // the photo check (the third) breaks out first, so the message names mywavefgitem_photo.
      id = R.id.mywavefgitem_content;
      TextView mywavefgitemContent = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemContent == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_msgll;
      LinearLayout mywavefgitemMsgll = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemMsgll == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_photo;
      // The result is cast to RoundedImageView on assignment. A view of another class under this
      // id therefore throws ClassCastException here, not the missing-view error.
      RoundedImageView mywavefgitemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemPhoto == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_replybtn;
      TextView mywavefgitemReplybtn = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemReplybtn == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_spaceview;
      // Any View type passes here, so the only way this step can fail is a missing id.
      View mywavefgitemSpaceview = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemSpaceview == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_time;
      TextView mywavefgitemTime = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemTime == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_title;
      TextView mywavefgitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemTitle == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_title_icon;
      ImageView mywavefgitemTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemTitleIcon == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_voicell;
      LinearLayout mywavefgitemVoicell = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemVoicell == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_voiceplayicon;
      ImageView mywavefgitemVoiceplayicon = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemVoiceplayicon == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_voicetime;
      TextView mywavefgitemVoicetime = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemVoicetime == null) {
        break missingId;
      }

      id = R.id.mywavefgitem_voicewave;
      ImageView mywavefgitemVoicewave = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgitemVoicewave == null) {
        break missingId;
      }

      // All twelve children are non-null at this point. The cast requires the layout's top element
      // to be a RelativeLayout.
      return new MywavefgItemViewBinding((RelativeLayout) rootView, mywavefgitemContent,
          mywavefgitemMsgll, mywavefgitemPhoto, mywavefgitemReplybtn, mywavefgitemSpaceview,
          mywavefgitemTime, mywavefgitemTitle, mywavefgitemTitleIcon, mywavefgitemVoicell,
          mywavefgitemVoiceplayicon, mywavefgitemVoicetime, mywavefgitemVoicewave);
    }
    // getResourceName returns the qualified form package:type/entry, for example a string ending
    // in id/mywavefgitem_photo. An id that cannot be resolved makes this call throw its own
    // exception before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
