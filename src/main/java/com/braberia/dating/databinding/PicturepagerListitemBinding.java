/*
 * Inflates or wraps the picturepager_listitem layout and exposes ten required child views as final
 * typed fields, among them an ExpandableTextView, a RecyclerView and a nested ViewPager2. Callers
 * reach an instance only through the inflate overloads or bind; inflation always produces a
 * detached root that bind then searches. bind resolves the ids in a fixed order, stops at the
 * first lookup that returns null and throws a NullPointerException naming it. Only when all ten
 * are found does it cast the root to RelativeLayout and call the private constructor, so every
 * field of a binding is non-null.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.braberia.dating.R;

public final class PicturepagerListitemBinding implements ViewBinding {
  /**
   * Root of the inflated item, distinct from picturepagerItemBottomrl, which is a RelativeLayout
   * child found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout picturepagerItemBottomrl;

  @NonNull
  public final ExpandableTextView picturepagerItemContent;

  @NonNull
  public final ImageView picturepagerItemHeadpic;

  @NonNull
  public final ImageView picturepagerItemLoveicon;

  @NonNull
  public final TextView picturepagerItemLovenumber;

  @NonNull
  public final TextView picturepagerItemNickname;

  @NonNull
  public final ImageView picturepagerItemReplyicon;

  @NonNull
  public final TextView picturepagerItemReplynumber;

  /**
   * RecyclerView child; bind only locates it, so its adapter and layout manager are left for the
   * caller to set.
   */
  @NonNull
  public final RecyclerView picturepagerItemRv;

  /**
   * Nested ViewPager2 from R.id.picturepager_picvp; its id lacks the item_ segment that the other
   * nine child ids share.
   */
  @NonNull
  public final ViewPager2 picturepagerPicvp;

  /**
   * Takes the views in the same order bind resolves them, with the root first.
   */
  private PicturepagerListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout picturepagerItemBottomrl,
      @NonNull ExpandableTextView picturepagerItemContent,
      @NonNull ImageView picturepagerItemHeadpic, @NonNull ImageView picturepagerItemLoveicon,
      @NonNull TextView picturepagerItemLovenumber, @NonNull TextView picturepagerItemNickname,
      @NonNull ImageView picturepagerItemReplyicon, @NonNull TextView picturepagerItemReplynumber,
      @NonNull RecyclerView picturepagerItemRv, @NonNull ViewPager2 picturepagerPicvp) {
    this.rootView = rootView;
    this.picturepagerItemBottomrl = picturepagerItemBottomrl;
    this.picturepagerItemContent = picturepagerItemContent;
    this.picturepagerItemHeadpic = picturepagerItemHeadpic;
    this.picturepagerItemLoveicon = picturepagerItemLoveicon;
    this.picturepagerItemLovenumber = picturepagerItemLovenumber;
    this.picturepagerItemNickname = picturepagerItemNickname;
    this.picturepagerItemReplyicon = picturepagerItemReplyicon;
    this.picturepagerItemReplynumber = picturepagerItemReplynumber;
    this.picturepagerItemRv = picturepagerItemRv;
    this.picturepagerPicvp = picturepagerPicvp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturepagerListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent-derived layout parameters until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturepagerListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; attachment is left to addView so the
    // value passed to bind is the item root, not the parent.
    View root = inflater.inflate(R.layout.picturepager_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturepagerListitemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run in constructor order; if several ids are absent, the one reached first decides
      // the message, e.g. with both content and rv missing, picturepager_item_content is reported.
      id = R.id.picturepager_item_bottomrl;
      RelativeLayout picturepagerItemBottomrl = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerItemBottomrl == null) {
        break missingId;
      }

      id = R.id.picturepager_item_content;
      ExpandableTextView picturepagerItemContent = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerItemContent == null) {
        break missingId;
      }

      id = R.id.picturepager_item_headpic;
      ImageView picturepagerItemHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerItemHeadpic == null) {
        break missingId;
      }

      id = R.id.picturepager_item_loveicon;
      ImageView picturepagerItemLoveicon = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerItemLoveicon == null) {
        break missingId;
      }

      id = R.id.picturepager_item_lovenumber;
      TextView picturepagerItemLovenumber = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerItemLovenumber == null) {
        break missingId;
      }

      id = R.id.picturepager_item_nickname;
      TextView picturepagerItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerItemNickname == null) {
        break missingId;
      }

      id = R.id.picturepager_item_replyicon;
      ImageView picturepagerItemReplyicon = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerItemReplyicon == null) {
        break missingId;
      }

      id = R.id.picturepager_item_replynumber;
      TextView picturepagerItemReplynumber = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerItemReplynumber == null) {
        break missingId;
      }

      id = R.id.picturepager_item_rv;
      RecyclerView picturepagerItemRv = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerItemRv == null) {
        break missingId;
      }

      id = R.id.picturepager_picvp;
      ViewPager2 picturepagerPicvp = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerPicvp == null) {
        break missingId;
      }

      // The RelativeLayout cast sits after the ten null checks, so a missing child is reported as
      // a NullPointerException before any ClassCastException from a wrong root.
      return new PicturepagerListitemBinding((RelativeLayout) rootView,
          picturepagerItemBottomrl, picturepagerItemContent, picturepagerItemHeadpic,
          picturepagerItemLoveicon, picturepagerItemLovenumber, picturepagerItemNickname,
          picturepagerItemReplyicon, picturepagerItemReplynumber, picturepagerItemRv,
          picturepagerPicvp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the package:type/entry name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
