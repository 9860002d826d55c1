/*
 * Gives typed access to the squaredetail_item_view layout, whose root must be a LinearLayout.
 * inflate builds the tree and passes the root to bind. bind looks up eleven child views by ID in a
 * fixed order and throws at the first one that is absent. The twelfth field,
 * squaredetailitemRootll, is not looked up: it is the root itself, so it and getRoot return the
 * same object. Two fields use non-platform types, ExpandableTextView and XMGridView, and the
 * layout must declare those types at their IDs.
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

public final class SquaredetailItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView squaredetailitemAgeCity;

  @NonNull
  public final View squaredetailitemBottomview;

  @NonNull
  public final TextView squaredetailitemCommentcount;

  /**
   * The view at this ID must be an ExpandableTextView or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView squaredetailitemEtv;

  @NonNull
  public final ImageView squaredetailitemHeadpic;

  @NonNull
  public final TextView squaredetailitemLikecount;

  @NonNull
  public final ImageView squaredetailitemLikeiv;

  @NonNull
  public final TextView squaredetailitemNickname;

  /**
   * The view at this ID must be an XMGridView or a subclass, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final XMGridView squaredetailitemPhotogv;

  @NonNull
  public final ImageView squaredetailitemReport;

  /**
   * The same object as rootView, so any change made through this field also shows through getRoot.
   */
  @NonNull
  public final LinearLayout squaredetailitemRootll;

  @NonNull
  public final View squaredetailitemSapceview;

  /**
   * Only bind calls this, after checking every looked-up view and casting the root for
   * squaredetailitemRootll.
   */
  private SquaredetailItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView squaredetailitemAgeCity, @NonNull View squaredetailitemBottomview,
      @NonNull TextView squaredetailitemCommentcount, @NonNull ExpandableTextView squaredetailitemEtv,
      @NonNull ImageView squaredetailitemHeadpic, @NonNull TextView squaredetailitemLikecount,
      @NonNull ImageView squaredetailitemLikeiv, @NonNull TextView squaredetailitemNickname,
      @NonNull XMGridView squaredetailitemPhotogv, @NonNull ImageView squaredetailitemReport,
      @NonNull LinearLayout squaredetailitemRootll, @NonNull View squaredetailitemSapceview) {
    this.rootView = rootView;
    this.squaredetailitemAgeCity = squaredetailitemAgeCity;
    this.squaredetailitemBottomview = squaredetailitemBottomview;
    this.squaredetailitemCommentcount = squaredetailitemCommentcount;
    this.squaredetailitemEtv = squaredetailitemEtv;
    this.squaredetailitemHeadpic = squaredetailitemHeadpic;
    this.squaredetailitemLikecount = squaredetailitemLikecount;
    this.squaredetailitemLikeiv = squaredetailitemLikeiv;
    this.squaredetailitemNickname = squaredetailitemNickname;
    this.squaredetailitemPhotogv = squaredetailitemPhotogv;
    this.squaredetailitemReport = squaredetailitemReport;
    this.squaredetailitemRootll = squaredetailitemRootll;
    this.squaredetailitemSapceview = squaredetailitemSapceview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquaredetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquaredetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.squaredetail_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquaredetailItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so after a break id names the first missing view. Example:
    // if both etv and report are missing, etv is reported because it is checked first.
    missingId: {
      id = R.id.squaredetailitem_age_city;
      TextView squaredetailitemAgeCity = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemAgeCity == null) {
        break missingId;
      }

      id = R.id.squaredetailitem_bottomview;
      View squaredetailitemBottomview = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemBottomview == null) {
        break missingId;
      }

      id = R.id.squaredetailitem_commentcount;
      TextView squaredetailitemCommentcount = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemCommentcount == null) {
        break missingId;
      }

      id = R.id.squaredetailitem_etv;
      ExpandableTextView squaredetailitemEtv = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemEtv == null) {
        break missingId;
      }

      id = R.id.squaredetailitem_headpic;
      ImageView squaredetailitemHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemHeadpic == null) {
        break missingId;
      }

      id = R.id.squaredetailitem_likecount;
      TextView squaredetailitemLikecount = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemLikecount == null) {
        break missingId;
      }

      id = R.id.squaredetailitem_likeiv;
      ImageView squaredetailitemLikeiv = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemLikeiv == null) {
        break missingId;
      }

      id = R.id.squaredetailitem_nickname;
      TextView squaredetailitemNickname = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemNickname == null) {
        break missingId;
      }

      id = R.id.squaredetailitem_photogv;
      XMGridView squaredetailitemPhotogv = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemPhotogv == null) {
        break missingId;
      }

      id = R.id.squaredetailitem_report;
      ImageView squaredetailitemReport = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemReport == null) {
        break missingId;
      }

      // The root itself, with no lookup, so it can never trigger the missing-view error. A root of
      // another type throws ClassCastException here, before the sapceview lookup runs.
      LinearLayout squaredetailitemRootll = (LinearLayout) rootView;

      id = R.id.squaredetailitem_sapceview;
      View squaredetailitemSapceview = ViewBindings.findChildViewById(rootView, id);
      if (squaredetailitemSapceview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the type TextView,
      // ImageView or View, so a swap would compile and bind fields to the wrong views.
      return new SquaredetailItemViewBinding((LinearLayout) rootView, squaredetailitemAgeCity,
          squaredetailitemBottomview, squaredetailitemCommentcount, squaredetailitemEtv,
          squaredetailitemHeadpic, squaredetailitemLikecount, squaredetailitemLikeiv,
          squaredetailitemNickname, squaredetailitemPhotogv, squaredetailitemReport,
          squaredetailitemRootll, squaredetailitemSapceview);
    }
    // Builds the message from the resource name of whichever ID was last stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
