/*
 * Gives typed access to the views of the squarefg_itemview layout, whose root is a LinearLayout. A
 * caller either inflates the layout through an inflate method or hands an existing root to bind,
 * and both paths end in bind. bind finds each required child by id and calls the private
 * constructor only after all of them are found, so every public field is set once and is not null.
 * If any child is absent, bind throws a NullPointerException that names the first missing id in
 * lookup order, rather than returning a partial binding.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;

public final class SquarefgItemviewBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; bind sets it to the same object as
   * squarefgItemRootview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView squarefgItemAgeCity;

  @NonNull
  public final View squarefgItemBottomline;

  @NonNull
  public final View squarefgItemBottomview;

  @NonNull
  public final TextView squarefgItemCommentcount;

  @NonNull
  public final LinearLayout squarefgItemContentll;

  /**
   * Typed as the library's ExpandableTextView, so the assignment in bind fails with a
   * ClassCastException, not the missing-view error, if the layout puts a different view class
   * under this id.
   */
  @NonNull
  public final ExpandableTextView squarefgItemEtv;

  @NonNull
  public final ImageView squarefgItemHeadpic;

  @NonNull
  public final TextView squarefgItemLikecount;

  @NonNull
  public final ImageView squarefgItemLikeicon;

  @NonNull
  public final TextView squarefgItemNickname;

  @NonNull
  public final XMGridView squarefgItemPhotogv;

  @NonNull
  public final ImageView squarefgItemReport;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout squarefgItemRootview;

  @NonNull
  public final TextView squarefgItemTitle;

  private SquarefgItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView squarefgItemAgeCity, @NonNull View squarefgItemBottomline,
      @NonNull View squarefgItemBottomview, @NonNull TextView squarefgItemCommentcount,
      @NonNull LinearLayout squarefgItemContentll, @NonNull ExpandableTextView squarefgItemEtv,
      @NonNull ImageView squarefgItemHeadpic, @NonNull TextView squarefgItemLikecount,
      @NonNull ImageView squarefgItemLikeicon, @NonNull TextView squarefgItemNickname,
      @NonNull XMGridView squarefgItemPhotogv, @NonNull ImageView squarefgItemReport,
      @NonNull LinearLayout squarefgItemRootview, @NonNull TextView squarefgItemTitle) {
    this.rootView = rootView;
    this.squarefgItemAgeCity = squarefgItemAgeCity;
    this.squarefgItemBottomline = squarefgItemBottomline;
    this.squarefgItemBottomview = squarefgItemBottomview;
    this.squarefgItemCommentcount = squarefgItemCommentcount;
    this.squarefgItemContentll = squarefgItemContentll;
    this.squarefgItemEtv = squarefgItemEtv;
    this.squarefgItemHeadpic = squarefgItemHeadpic;
    this.squarefgItemLikecount = squarefgItemLikecount;
    this.squarefgItemLikeicon = squarefgItemLikeicon;
    this.squarefgItemNickname = squarefgItemNickname;
    this.squarefgItemPhotogv = squarefgItemPhotogv;
    this.squarefgItemReport = squarefgItemReport;
    this.squarefgItemRootview = squarefgItemRootview;
    this.squarefgItemTitle = squarefgItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds getRoot() itself.
   */
  @NonNull
  public static SquarefgItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root take layout params from it, while attachment is
   * always left to the explicit addView below; when attachToParent is true, parent must not be
   * null or addView throws.
   */
  @NonNull
  public static SquarefgItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.squarefg_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view that already holds this layout; the root must be a LinearLayout,
   * because it is cast twice below.
   */
  @NonNull
  public static SquarefgItemviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order, and each step assigns id before searching, so a break leaves id
    // pointing at the view that failed. Example: if squarefg_item_etv is absent, the five lookups
    // before it succeed, id is R.id.squarefg_item_etv when the break runs, and the lookups after
    // it are never tried.
    missingId: {
      id = R.id.squarefg_item_age_city;
      TextView squarefgItemAgeCity = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemAgeCity == null) {
        break missingId;
      }

      id = R.id.squarefg_item_bottomline;
      View squarefgItemBottomline = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemBottomline == null) {
        break missingId;
      }

      id = R.id.squarefg_item_bottomview;
      View squarefgItemBottomview = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemBottomview == null) {
        break missingId;
      }

      id = R.id.squarefg_item_commentcount;
      TextView squarefgItemCommentcount = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemCommentcount == null) {
        break missingId;
      }

      id = R.id.squarefg_item_contentll;
      LinearLayout squarefgItemContentll = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemContentll == null) {
        break missingId;
      }

      id = R.id.squarefg_item_etv;
      ExpandableTextView squarefgItemEtv = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemEtv == null) {
        break missingId;
      }

      id = R.id.squarefg_item_headpic;
      ImageView squarefgItemHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemHeadpic == null) {
        break missingId;
      }

      id = R.id.squarefg_item_likecount;
      TextView squarefgItemLikecount = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemLikecount == null) {
        break missingId;
      }

      id = R.id.squarefg_item_likeicon;
      ImageView squarefgItemLikeicon = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemLikeicon == null) {
        break missingId;
      }

      id = R.id.squarefg_item_nickname;
      TextView squarefgItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemNickname == null) {
        break missingId;
      }

      id = R.id.squarefg_item_photogv;
      XMGridView squarefgItemPhotogv = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemPhotogv == null) {
        break missingId;
      }

      id = R.id.squarefg_item_report;
      ImageView squarefgItemReport = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemReport == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since findChildViewById searches only the
      // views below rootView and would not return rootView itself.
      LinearLayout squarefgItemRootview = (LinearLayout) rootView;

      id = R.id.squarefg_item_title;
      TextView squarefgItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (squarefgItemTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the new binding is
      // null.
      return new SquarefgItemviewBinding((LinearLayout) rootView, squarefgItemAgeCity,
          squarefgItemBottomline, squarefgItemBottomview, squarefgItemCommentcount,
          squarefgItemContentll, squarefgItemEtv, squarefgItemHeadpic, squarefgItemLikecount,
          squarefgItemLikeicon, squarefgItemNickname, squarefgItemPhotogv, squarefgItemReport,
          squarefgItemRootview, squarefgItemTitle);
    }
    // Converts the numeric id left by the break into its package-qualified resource name, which
    // for the example above ends in id/squarefg_item_etv, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
