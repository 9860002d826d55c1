/*
 * Binds a second list-item layout, with a LinearLayout root, to typed references for fifteen of
 * its child views. These include two ExpandableTextView and two RoundedImageView instances. Both
 * inflate overloads funnel into bind, which must find every view by ID before the private
 * constructor runs, so each public field of a returned binding is non-null. All references are
 * final and fixed at bind time; binding again means calling bind again and getting a new object.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class MyfgTopicListItemviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topicitemViewBottomline;

  @NonNull
  public final View topicitemViewBottomview;

  @NonNull
  public final TextView topicitemViewCommentcount;

  @NonNull
  public final ExpandableTextView topicitemViewEtv;

  @NonNull
  public final TextView topicitemViewLikecount;

  @NonNull
  public final ImageView topicitemViewLikeicon;

  @NonNull
  public final ImageView topicitemViewMore;

  @NonNull
  public final ExpandableTextView topicitemViewOnlytext;

  @NonNull
  public final RoundedImageView topicitemViewPhoto1;

  @NonNull
  public final RoundedImageView topicitemViewPhoto2;

  @NonNull
  public final TextView topicitemViewPhotonum;

  @NonNull
  public final RelativeLayout topicitemViewPhotorl;

  /**
   * Found by ID within the root and kept apart from rootView, so code must not assume the two
   * refer to the same view.
   */
  @NonNull
  public final LinearLayout topicitemViewRootview;

  @NonNull
  public final TextView topicitemViewTitle;

  @NonNull
  public final LinearLayout topicitemViewTitlell;

  /**
   * Only bind calls this, after every argument has passed its null check, which is why the
   * parameters can be marked non-null.
   */
  private MyfgTopicListItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull View topicitemViewBottomline, @NonNull View topicitemViewBottomview,
      @NonNull TextView topicitemViewCommentcount, @NonNull ExpandableTextView topicitemViewEtv,
      @NonNull TextView topicitemViewLikecount, @NonNull ImageView topicitemViewLikeicon,
      @NonNull ImageView topicitemViewMore, @NonNull ExpandableTextView topicitemViewOnlytext,
      @NonNull RoundedImageView topicitemViewPhoto1,
      @NonNull RoundedImageView topicitemViewPhoto2, @NonNull TextView topicitemViewPhotonum,
      @NonNull RelativeLayout topicitemViewPhotorl, @NonNull LinearLayout topicitemViewRootview,
      @NonNull TextView topicitemViewTitle, @NonNull LinearLayout topicitemViewTitlell) {
    this.rootView = rootView;
    this.topicitemViewBottomline = topicitemViewBottomline;
    this.topicitemViewBottomview = topicitemViewBottomview;
    this.topicitemViewCommentcount = topicitemViewCommentcount;
    this.topicitemViewEtv = topicitemViewEtv;
    this.topicitemViewLikecount = topicitemViewLikecount;
    this.topicitemViewLikeicon = topicitemViewLikeicon;
    this.topicitemViewMore = topicitemViewMore;
    this.topicitemViewOnlytext = topicitemViewOnlytext;
    this.topicitemViewPhoto1 = topicitemViewPhoto1;
    this.topicitemViewPhoto2 = topicitemViewPhoto2;
    this.topicitemViewPhotonum = topicitemViewPhotonum;
    this.topicitemViewPhotorl = topicitemViewPhotorl;
    this.topicitemViewRootview = topicitemViewRootview;
    this.topicitemViewTitle = topicitemViewTitle;
    this.topicitemViewTitlell = topicitemViewTitlell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind received, unchanged, rather than any child field.
    return rootView;
  }

  @NonNull
  public static MyfgTopicListItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so no parent-specific LayoutParams are generated for
    // the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfgTopicListItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is supplied. The parent is used only to build
    // LayoutParams, and the returned view is the layout's own root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.myfg_topic_list_itemview, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfgTopicListItemviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being searched for, so breaking out of this block leaves
    // the failing ID in place for the message. For example, if the photo1 lookup succeeds and the
    // photo2 lookup returns null, control jumps straight to the throw with id equal to
    // R.id.topicitem_view_photo2, and the views after it are never searched. Because of this fixed
    // order, only the first missing view is ever named.
    missingId: {
      id = R.id.topicitem_view_bottomline;
      View topicitemViewBottomline = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewBottomline == null) {
        break missingId;
      }

      id = R.id.topicitem_view_bottomview;
      View topicitemViewBottomview = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewBottomview == null) {
        break missingId;
      }

      id = R.id.topicitem_view_commentcount;
      TextView topicitemViewCommentcount = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewCommentcount == null) {
        break missingId;
      }

      id = R.id.topicitem_view_etv;
      ExpandableTextView topicitemViewEtv = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewEtv == null) {
        break missingId;
      }

      id = R.id.topicitem_view_likecount;
      TextView topicitemViewLikecount = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewLikecount == null) {
        break missingId;
      }

      id = R.id.topicitem_view_likeicon;
      ImageView topicitemViewLikeicon = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewLikeicon == null) {
        break missingId;
      }

      id = R.id.topicitem_view_more;
      ImageView topicitemViewMore = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewMore == null) {
        break missingId;
      }

      id = R.id.topicitem_view_onlytext;
      ExpandableTextView topicitemViewOnlytext = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewOnlytext == null) {
        break missingId;
      }

      id = R.id.topicitem_view_photo1;
      RoundedImageView topicitemViewPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewPhoto1 == null) {
        break missingId;
      }

      id = R.id.topicitem_view_photo2;
      RoundedImageView topicitemViewPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewPhoto2 == null) {
        break missingId;
      }

      id = R.id.topicitem_view_photonum;
      TextView topicitemViewPhotonum = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewPhotonum == null) {
        break missingId;
      }

      id = R.id.topicitem_view_photorl;
      RelativeLayout topicitemViewPhotorl = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewPhotorl == null) {
        break missingId;
      }

      id = R.id.topicitem_view_rootview;
      LinearLayout topicitemViewRootview = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewRootview == null) {
        break missingId;
      }

      id = R.id.topicitem_view_title;
      TextView topicitemViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewTitle == null) {
        break missingId;
      }

      id = R.id.topicitem_view_titlell;
      LinearLayout topicitemViewTitlell = ViewBindings.findChildViewById(rootView, id);
      if (topicitemViewTitlell == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; a root view that is not a LinearLayout
      // makes this cast throw ClassCastException.
      return new MyfgTopicListItemviewBinding((LinearLayout) rootView, topicitemViewBottomline,
          topicitemViewBottomview, topicitemViewCommentcount, topicitemViewEtv,
          topicitemViewLikecount, topicitemViewLikeicon, topicitemViewMore, topicitemViewOnlytext,
          topicitemViewPhoto1, topicitemViewPhoto2, topicitemViewPhotonum, topicitemViewPhotorl,
          topicitemViewRootview, topicitemViewTitle, topicitemViewTitlell);
    }
    // Converts the failing ID to its package:type/entry resource name so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
