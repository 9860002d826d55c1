/*
 * Binds the mivideo_item layout, a RelativeLayout root with twenty views below it, to public final
 * fields. Alongside stock image and text views, four come from libraries: a media3 PlayerView, an
 * ExpandableTextView, a RangeSeekBar and a RoundedImageView. Both inflate overloads route through
 * bind, which resolves the twenty ids in a fixed order and throws NullPointerException naming the
 * first it cannot find. The private constructor runs only after every lookup succeeds, so a
 * binding never holds a null field.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.jaygoo.widget.RangeSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class MivideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mivideoAddlove;

  @NonNull
  public final ImageView mivideoAddloveiv;

  @NonNull
  public final TextView mivideoAddlovetv;

  @NonNull
  public final ExpandableTextView mivideoContent;

  @NonNull
  public final RelativeLayout mivideoContentrl;

  @NonNull
  public final ImageView mivideoCover;

  @NonNull
  public final RoundedImageView mivideoHead;

  @NonNull
  public final ImageView mivideoHeadpicbottombg;

  @NonNull
  public final ImageView mivideoHeadpictopbg;

  @NonNull
  public final TextView mivideoLovecount;

  @NonNull
  public final ImageView mivideoLoveimg;

  @NonNull
  public final TextView mivideoNickname;

  /**
   * The binding only stores this PlayerView; nothing here attaches a player to it.
   */
  @NonNull
  public final PlayerView mivideoPlayerView;

  @NonNull
  public final ImageView mivideoPlayicon;

  @NonNull
  public final TextView mivideoReplycount;

  @NonNull
  public final ImageView mivideoReplyicon;

  @NonNull
  public final RangeSeekBar mivideoSeekbar;

  @NonNull
  public final TextView mivideoSharecount;

  @NonNull
  public final ImageView mivideoShareicon;

  @NonNull
  public final ImageView mivideoVipicon;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind's null checks.
   */
  private MivideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mivideoAddlove, @NonNull ImageView mivideoAddloveiv,
      @NonNull TextView mivideoAddlovetv, @NonNull ExpandableTextView mivideoContent,
      @NonNull RelativeLayout mivideoContentrl, @NonNull ImageView mivideoCover,
      @NonNull RoundedImageView mivideoHead, @NonNull ImageView mivideoHeadpicbottombg,
      @NonNull ImageView mivideoHeadpictopbg, @NonNull TextView mivideoLovecount,
      @NonNull ImageView mivideoLoveimg, @NonNull TextView mivideoNickname,
      @NonNull PlayerView mivideoPlayerView, @NonNull ImageView mivideoPlayicon,
      @NonNull TextView mivideoReplycount, @NonNull ImageView mivideoReplyicon,
      @NonNull RangeSeekBar mivideoSeekbar, @NonNull TextView mivideoSharecount,
      @NonNull ImageView mivideoShareicon, @NonNull ImageView mivideoVipicon) {
    this.rootView = rootView;
    this.mivideoAddlove = mivideoAddlove;
    this.mivideoAddloveiv = mivideoAddloveiv;
    this.mivideoAddlovetv = mivideoAddlovetv;
    this.mivideoContent = mivideoContent;
    this.mivideoContentrl = mivideoContentrl;
    this.mivideoCover = mivideoCover;
    this.mivideoHead = mivideoHead;
    this.mivideoHeadpicbottombg = mivideoHeadpicbottombg;
    this.mivideoHeadpictopbg = mivideoHeadpictopbg;
    this.mivideoLovecount = mivideoLovecount;
    this.mivideoLoveimg = mivideoLoveimg;
    this.mivideoNickname = mivideoNickname;
    this.mivideoPlayerView = mivideoPlayerView;
    this.mivideoPlayicon = mivideoPlayicon;
    this.mivideoReplycount = mivideoReplycount;
    this.mivideoReplyicon = mivideoReplyicon;
    this.mivideoSeekbar = mivideoSeekbar;
    this.mivideoSharecount = mivideoSharecount;
    this.mivideoShareicon = mivideoShareicon;
    this.mivideoVipicon = mivideoVipicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, and the twenty fields' views are found
    // below it.
    return rootView;
  }

  @NonNull
  public static MivideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MivideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching by hand keeps the inflater's return value the inflated root
    // rather than the parent, which bind needs; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mivideo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MivideoItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order written: if mivideo_cover and mivideo_vipicon are both missing,
      // cover is checked sixth and its break fires first, so the message names mivideo_cover and
      // the remaining fourteen lookups never run.
      id = R.id.mivideo_addlove;
      LinearLayout mivideoAddlove = ViewBindings.findChildViewById(rootView, id);
      if (mivideoAddlove == null) {
        break missingId;
      }

      id = R.id.mivideo_addloveiv;
      ImageView mivideoAddloveiv = ViewBindings.findChildViewById(rootView, id);
      if (mivideoAddloveiv == null) {
        break missingId;
      }

      id = R.id.mivideo_addlovetv;
      TextView mivideoAddlovetv = ViewBindings.findChildViewById(rootView, id);
      if (mivideoAddlovetv == null) {
        break missingId;
      }

      id = R.id.mivideo_content;
      // Cast to ExpandableTextView on assignment; a plain TextView under this id would throw
      // ClassCastException here, not the missing-id NullPointerException.
      ExpandableTextView mivideoContent = ViewBindings.findChildViewById(rootView, id);
      if (mivideoContent == null) {
        break missingId;
      }

      id = R.id.mivideo_contentrl;
      RelativeLayout mivideoContentrl = ViewBindings.findChildViewById(rootView, id);
      if (mivideoContentrl == null) {
        break missingId;
      }

      id = R.id.mivideo_cover;
      ImageView mivideoCover = ViewBindings.findChildViewById(rootView, id);
      if (mivideoCover == null) {
        break missingId;
      }

      id = R.id.mivideo_head;
      // Same rule for RoundedImageView: the view under mivideo_head must be that class or a
      // subclass, or the assignment throws ClassCastException.
      RoundedImageView mivideoHead = ViewBindings.findChildViewById(rootView, id);
      if (mivideoHead == null) {
        break missingId;
      }

      id = R.id.mivideo_headpicbottombg;
      ImageView mivideoHeadpicbottombg = ViewBindings.findChildViewById(rootView, id);
      if (mivideoHeadpicbottombg == null) {
        break missingId;
      }

      id = R.id.mivideo_headpictopbg;
      ImageView mivideoHeadpictopbg = ViewBindings.findChildViewById(rootView, id);
      if (mivideoHeadpictopbg == null) {
        break missingId;
      }

      id = R.id.mivideo_lovecount;
      TextView mivideoLovecount = ViewBindings.findChildViewById(rootView, id);
      if (mivideoLovecount == null) {
        break missingId;
      }

      id = R.id.mivideo_loveimg;
      ImageView mivideoLoveimg = ViewBindings.findChildViewById(rootView, id);
      if (mivideoLoveimg == null) {
        break missingId;
      }

      id = R.id.mivideo_nickname;
      TextView mivideoNickname = ViewBindings.findChildViewById(rootView, id);
      if (mivideoNickname == null) {
        break missingId;
      }

      id = R.id.mivideo_playerView;
      // Typed as the media3 PlayerView; reached only once the twelve lookups above have all found
      // their views.
      PlayerView mivideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mivideoPlayerView == null) {
        break missingId;
      }

      id = R.id.mivideo_playicon;
      ImageView mivideoPlayicon = ViewBindings.findChildViewById(rootView, id);
      if (mivideoPlayicon == null) {
        break missingId;
      }

      id = R.id.mivideo_replycount;
      TextView mivideoReplycount = ViewBindings.findChildViewById(rootView, id);
      if (mivideoReplycount == null) {
        break missingId;
      }

      id = R.id.mivideo_replyicon;
      ImageView mivideoReplyicon = ViewBindings.findChildViewById(rootView, id);
      if (mivideoReplyicon == null) {
        break missingId;
      }

      id = R.id.mivideo_seekbar;
      // RangeSeekBar lookup, the seventeenth of twenty; the same type rule applies, so a view of
      // any other class under this id fails the cast.
      RangeSeekBar mivideoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mivideoSeekbar == null) {
        break missingId;
      }

      id = R.id.mivideo_sharecount;
      TextView mivideoSharecount = ViewBindings.findChildViewById(rootView, id);
      if (mivideoSharecount == null) {
        break missingId;
      }

      id = R.id.mivideo_shareicon;
      ImageView mivideoShareicon = ViewBindings.findChildViewById(rootView, id);
      if (mivideoShareicon == null) {
        break missingId;
      }

      id = R.id.mivideo_vipicon;
      // The last lookup; mivideo_vipicon is reported only when all nineteen before it were found.
      ImageView mivideoVipicon = ViewBindings.findChildViewById(rootView, id);
      if (mivideoVipicon == null) {
        break missingId;
      }

      // All twenty views are known here; the cast requires a RelativeLayout root and throws
      // ClassCastException for any other layout type.
      return new MivideoItemBinding((RelativeLayout) rootView, mivideoAddlove, mivideoAddloveiv,
          mivideoAddlovetv, mivideoContent, mivideoContentrl, mivideoCover, mivideoHead,
          mivideoHeadpicbottombg, mivideoHeadpictopbg, mivideoLovecount, mivideoLoveimg,
          mivideoNickname, mivideoPlayerView, mivideoPlayicon, mivideoReplycount, mivideoReplyicon,
          mivideoSeekbar, mivideoSharecount, mivideoShareicon, mivideoVipicon);
    }
    // Turns the int id into its full name, e.g. "com.braberia.dating:id/mivideo_playerView", so the
    // message reads "Missing required view with ID: com.braberia.dating:id/mivideo_playerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
