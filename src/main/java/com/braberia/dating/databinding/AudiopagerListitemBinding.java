/*
 * Wraps an inflated audiopager_listitem layout with a RelativeLayout root and exposes twelve
 * children, among them an ExpandableTextView, a SeekBar and several ImageViews and TextViews.
 * inflate produces the view tree and passes it straight to bind, which resolves all twelve ids in
 * a fixed order before calling the private constructor. Only bind calls that constructor, so every
 * instance holds a complete set of final, non-null references. A layout missing any of the ids
 * produces an exception instead of a partial binding.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.braberia.dating.R;

public final class AudiopagerListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found among the root's children, so it is a different view from the root
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout audiopagerItemBottomrl;

  @NonNull
  public final ExpandableTextView audiopagerItemContent;

  @NonNull
  public final ImageView audiopagerItemHeadpic;

  @NonNull
  public final ImageView audiopagerItemLoveicon;

  @NonNull
  public final TextView audiopagerItemLovenumber;

  @NonNull
  public final TextView audiopagerItemNickname;

  @NonNull
  public final ImageView audiopagerItemPlay;

  @NonNull
  public final ImageView audiopagerItemReplyicon;

  @NonNull
  public final TextView audiopagerItemReplynumber;

  /**
   * Only the view reference is held here; this class sets no listener, range or progress on it.
   */
  @NonNull
  public final SeekBar audiopagerItemSeekBar;

  @NonNull
  public final ImageView audiopagerItemTopbg;

  @NonNull
  public final ImageView audiopagerItemWave;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private AudiopagerListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audiopagerItemBottomrl,
      @NonNull ExpandableTextView audiopagerItemContent, @NonNull ImageView audiopagerItemHeadpic,
      @NonNull ImageView audiopagerItemLoveicon, @NonNull TextView audiopagerItemLovenumber,
      @NonNull TextView audiopagerItemNickname, @NonNull ImageView audiopagerItemPlay,
      @NonNull ImageView audiopagerItemReplyicon, @NonNull TextView audiopagerItemReplynumber,
      @NonNull SeekBar audiopagerItemSeekBar, @NonNull ImageView audiopagerItemTopbg,
      @NonNull ImageView audiopagerItemWave) {
    this.rootView = rootView;
    this.audiopagerItemBottomrl = audiopagerItemBottomrl;
    this.audiopagerItemContent = audiopagerItemContent;
    this.audiopagerItemHeadpic = audiopagerItemHeadpic;
    this.audiopagerItemLoveicon = audiopagerItemLoveicon;
    this.audiopagerItemLovenumber = audiopagerItemLovenumber;
    this.audiopagerItemNickname = audiopagerItemNickname;
    this.audiopagerItemPlay = audiopagerItemPlay;
    this.audiopagerItemReplyicon = audiopagerItemReplyicon;
    this.audiopagerItemReplynumber = audiopagerItemReplynumber;
    this.audiopagerItemSeekBar = audiopagerItemSeekBar;
    this.audiopagerItemTopbg = audiopagerItemTopbg;
    this.audiopagerItemWave = audiopagerItemWave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiopagerListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiopagerListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root; when a parent is
    // given, its layout params are applied. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.audiopager_listitem, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiopagerListitemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and landing on the
    // exception code with id holding the id that was not found.
    missingId: {
      id = R.id.audiopager_item_bottomrl;
      RelativeLayout audiopagerItemBottomrl = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemBottomrl == null) {
        break missingId;
      }

      id = R.id.audiopager_item_content;
      ExpandableTextView audiopagerItemContent = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemContent == null) {
        break missingId;
      }

      id = R.id.audiopager_item_headpic;
      ImageView audiopagerItemHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemHeadpic == null) {
        break missingId;
      }

      id = R.id.audiopager_item_loveicon;
      ImageView audiopagerItemLoveicon = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemLoveicon == null) {
        break missingId;
      }

      id = R.id.audiopager_item_lovenumber;
      TextView audiopagerItemLovenumber = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemLovenumber == null) {
        break missingId;
      }

      id = R.id.audiopager_item_nickname;
      TextView audiopagerItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemNickname == null) {
        break missingId;
      }

      id = R.id.audiopager_item_play;
      ImageView audiopagerItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemPlay == null) {
        break missingId;
      }

      id = R.id.audiopager_item_replyicon;
      ImageView audiopagerItemReplyicon = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemReplyicon == null) {
        break missingId;
      }

      id = R.id.audiopager_item_replynumber;
      TextView audiopagerItemReplynumber = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemReplynumber == null) {
        break missingId;
      }

      // If the nine earlier lookups succeed and this one fails, id stays
      // R.id.audiopager_item_seekBar and the later topbg and wave ids are never checked.
      id = R.id.audiopager_item_seekBar;
      SeekBar audiopagerItemSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemSeekBar == null) {
        break missingId;
      }

      id = R.id.audiopager_item_topbg;
      ImageView audiopagerItemTopbg = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemTopbg == null) {
        break missingId;
      }

      id = R.id.audiopager_item_wave;
      ImageView audiopagerItemWave = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerItemWave == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new AudiopagerListitemBinding((RelativeLayout) rootView, audiopagerItemBottomrl,
          audiopagerItemContent, audiopagerItemHeadpic, audiopagerItemLoveicon,
          audiopagerItemLovenumber, audiopagerItemNickname, audiopagerItemPlay,
          audiopagerItemReplyicon, audiopagerItemReplynumber, audiopagerItemSeekBar,
          audiopagerItemTopbg, audiopagerItemWave);
    }
    // getResourceName converts the id into its package:type/entry form, so the message names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
