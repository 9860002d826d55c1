/*
 * Binds one inflated list-item layout to typed references for fifteen of its child views plus the
 * root LinearLayout. Callers either get a binding from inflate, which always ends in bind, or call
 * bind on a view they already hold. bind resolves every ID before it builds the object, so a
 * returned instance never holds a null view field. The fields are final and set once by the
 * private constructor, so the binding keeps the view objects found at bind time for its whole
 * life.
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
import com.braberia.dating.ui.XMGridView;

public final class MyfgPvaListItemviewBinding implements ViewBinding {
  /**
   * Top-level view of the layout: the exact object passed to bind, cast to LinearLayout, and the
   * value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pvaitemViewAudioll;

  @NonNull
  public final ImageView pvaitemViewAudioplayicon;

  @NonNull
  public final TextView pvaitemViewAudiotime;

  @NonNull
  public final ImageView pvaitemViewAudiowave;

  @NonNull
  public final View pvaitemViewBottomline;

  @NonNull
  public final View pvaitemViewBottomview;

  @NonNull
  public final TextView pvaitemViewCommentcount;

  @NonNull
  public final RoundedImageView pvaitemViewCover;

  @NonNull
  public final ExpandableTextView pvaitemViewEtv;

  @NonNull
  public final TextView pvaitemViewLikecount;

  @NonNull
  public final ImageView pvaitemViewLikeiv;

  @NonNull
  public final ImageView pvaitemViewMore;

  @NonNull
  public final XMGridView pvaitemViewPhotogv;

  /**
   * Separate from rootView: this one is looked up by ID inside the root, so it can be a different
   * LinearLayout nested in the tree.
   */
  @NonNull
  public final LinearLayout pvaitemViewRootview;

  @NonNull
  public final RelativeLayout pvaitemViewVideorl;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private MyfgPvaListItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pvaitemViewAudioll, @NonNull ImageView pvaitemViewAudioplayicon,
      @NonNull TextView pvaitemViewAudiotime, @NonNull ImageView pvaitemViewAudiowave,
      @NonNull View pvaitemViewBottomline, @NonNull View pvaitemViewBottomview,
      @NonNull TextView pvaitemViewCommentcount, @NonNull RoundedImageView pvaitemViewCover,
      @NonNull ExpandableTextView pvaitemViewEtv, @NonNull TextView pvaitemViewLikecount,
      @NonNull ImageView pvaitemViewLikeiv, @NonNull ImageView pvaitemViewMore,
      @NonNull XMGridView pvaitemViewPhotogv, @NonNull LinearLayout pvaitemViewRootview,
      @NonNull RelativeLayout pvaitemViewVideorl) {
    this.rootView = rootView;
    this.pvaitemViewAudioll = pvaitemViewAudioll;
    this.pvaitemViewAudioplayicon = pvaitemViewAudioplayicon;
    this.pvaitemViewAudiotime = pvaitemViewAudiotime;
    this.pvaitemViewAudiowave = pvaitemViewAudiowave;
    this.pvaitemViewBottomline = pvaitemViewBottomline;
    this.pvaitemViewBottomview = pvaitemViewBottomview;
    this.pvaitemViewCommentcount = pvaitemViewCommentcount;
    this.pvaitemViewCover = pvaitemViewCover;
    this.pvaitemViewEtv = pvaitemViewEtv;
    this.pvaitemViewLikecount = pvaitemViewLikecount;
    this.pvaitemViewLikeiv = pvaitemViewLikeiv;
    this.pvaitemViewMore = pvaitemViewMore;
    this.pvaitemViewPhotogv = pvaitemViewPhotogv;
    this.pvaitemViewRootview = pvaitemViewRootview;
    this.pvaitemViewVideorl = pvaitemViewVideorl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, not any of the fields, so identity checks against the
    // inflated view hold.
    return rootView;
  }

  @NonNull
  public static MyfgPvaListItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build LayoutParams from, so layout_ attributes
    // on the layout's root element are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfgPvaListItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent without attaching the view. It also makes inflate return the layout's own root rather
    // than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.myfg_pva_list_itemview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfgPvaListItemviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the search, and the first null result breaks out past
    // the constructor to the throw below, which reports whatever id holds. For example, if the
    // four audio lookups succeed and the bottom-line lookup returns null, id is still
    // R.id.pvaitem_view_bottomline and the exception names that resource. Lookups run in this
    // fixed order, so when several views are missing, only the first one is reported.
    missingId: {
      id = R.id.pvaitem_view_audioll;
      LinearLayout pvaitemViewAudioll = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewAudioll == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_audioplayicon;
      ImageView pvaitemViewAudioplayicon = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewAudioplayicon == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_audiotime;
      TextView pvaitemViewAudiotime = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewAudiotime == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_audiowave;
      ImageView pvaitemViewAudiowave = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewAudiowave == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_bottomline;
      View pvaitemViewBottomline = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewBottomline == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_bottomview;
      View pvaitemViewBottomview = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewBottomview == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_commentcount;
      TextView pvaitemViewCommentcount = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewCommentcount == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_cover;
      RoundedImageView pvaitemViewCover = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewCover == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_etv;
      ExpandableTextView pvaitemViewEtv = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewEtv == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_likecount;
      TextView pvaitemViewLikecount = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewLikecount == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_likeiv;
      ImageView pvaitemViewLikeiv = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewLikeiv == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_more;
      ImageView pvaitemViewMore = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewMore == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_photogv;
      XMGridView pvaitemViewPhotogv = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewPhotogv == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_rootview;
      LinearLayout pvaitemViewRootview = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewRootview == null) {
        break missingId;
      }

      id = R.id.pvaitem_view_videorl;
      RelativeLayout pvaitemViewVideorl = ViewBindings.findChildViewById(rootView, id);
      if (pvaitemViewVideorl == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the view given to bind is not a LinearLayout.
      return new MyfgPvaListItemviewBinding((LinearLayout) rootView, pvaitemViewAudioll,
          pvaitemViewAudioplayicon, pvaitemViewAudiotime, pvaitemViewAudiowave,
          pvaitemViewBottomline, pvaitemViewBottomview, pvaitemViewCommentcount, pvaitemViewCover,
          pvaitemViewEtv, pvaitemViewLikecount, pvaitemViewLikeiv, pvaitemViewMore,
          pvaitemViewPhotogv, pvaitemViewRootview, pvaitemViewVideorl);
    }
    // id is the ID whose lookup failed, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
