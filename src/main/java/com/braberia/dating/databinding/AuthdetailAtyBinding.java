/*
 * Wraps an inflated authdetail_aty layout whose root is a RelativeLayout and exposes eighteen
 * child views as typed fields: image views, text views, linear layouts, a RoundedImageView, a
 * plain View and a RelativeLayout. inflate builds the view tree and passes it to bind. bind
 * resolves the eighteen ids one after another and then calls the private constructor, so an
 * instance exists only when every view was found. All fields are final and set once in that
 * constructor, so the binding is a fixed snapshot of one inflated tree.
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

public final class AuthdetailAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authdetailBack;

  @NonNull
  public final TextView authdetailCameratip;

  @NonNull
  public final TextView authdetailCommitbtn;

  @NonNull
  public final ImageView authdetailDefaulticon;

  @NonNull
  public final ImageView authdetailDelete;

  @NonNull
  public final LinearLayout authdetailFailll;

  @NonNull
  public final LinearLayout authdetailIngll;

  @NonNull
  public final LinearLayout authdetailLlbg;

  @NonNull
  public final RoundedImageView authdetailPhoto;

  @NonNull
  public final LinearLayout authdetailReasonll;

  @NonNull
  public final TextView authdetailReasontv;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View authdetailStatebar;

  @NonNull
  public final TextView authdetailTip1;

  @NonNull
  public final TextView authdetailTip2;

  @NonNull
  public final TextView authdetailTip3;

  @NonNull
  public final TextView authdetailTip4;

  @NonNull
  public final TextView authdetailTitle;

  @NonNull
  public final RelativeLayout authdetailUppicrl;

  /**
   * Private: bind is the only caller, and it calls it only after all eighteen views were found.
   */
  private AuthdetailAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView authdetailBack,
      @NonNull TextView authdetailCameratip, @NonNull TextView authdetailCommitbtn,
      @NonNull ImageView authdetailDefaulticon, @NonNull ImageView authdetailDelete,
      @NonNull LinearLayout authdetailFailll, @NonNull LinearLayout authdetailIngll,
      @NonNull LinearLayout authdetailLlbg, @NonNull RoundedImageView authdetailPhoto,
      @NonNull LinearLayout authdetailReasonll, @NonNull TextView authdetailReasontv,
      @NonNull View authdetailStatebar, @NonNull TextView authdetailTip1,
      @NonNull TextView authdetailTip2, @NonNull TextView authdetailTip3,
      @NonNull TextView authdetailTip4, @NonNull TextView authdetailTitle,
      @NonNull RelativeLayout authdetailUppicrl) {
    this.rootView = rootView;
    this.authdetailBack = authdetailBack;
    this.authdetailCameratip = authdetailCameratip;
    this.authdetailCommitbtn = authdetailCommitbtn;
    this.authdetailDefaulticon = authdetailDefaulticon;
    this.authdetailDelete = authdetailDelete;
    this.authdetailFailll = authdetailFailll;
    this.authdetailIngll = authdetailIngll;
    this.authdetailLlbg = authdetailLlbg;
    this.authdetailPhoto = authdetailPhoto;
    this.authdetailReasonll = authdetailReasonll;
    this.authdetailReasontv = authdetailReasontv;
    this.authdetailStatebar = authdetailStatebar;
    this.authdetailTip1 = authdetailTip1;
    this.authdetailTip2 = authdetailTip2;
    this.authdetailTip3 = authdetailTip3;
    this.authdetailTip4 = authdetailTip4;
    this.authdetailTitle = authdetailTitle;
    this.authdetailUppicrl = authdetailUppicrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout given to the constructor, for callers that need the whole
    // view rather than one child.
    return rootView;
  }

  @NonNull
  public static AuthdetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthdetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.authdetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthdetailAtyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // A break anywhere in this block skips the constructor call and leaves id naming the lookup
    // that came back empty.
    missingId: {
      id = R.id.authdetail_back;
      ImageView authdetailBack = ViewBindings.findChildViewById(rootView, id);
      if (authdetailBack == null) {
        break missingId;
      }

      id = R.id.authdetail_cameratip;
      TextView authdetailCameratip = ViewBindings.findChildViewById(rootView, id);
      if (authdetailCameratip == null) {
        break missingId;
      }

      id = R.id.authdetail_commitbtn;
      TextView authdetailCommitbtn = ViewBindings.findChildViewById(rootView, id);
      if (authdetailCommitbtn == null) {
        break missingId;
      }

      id = R.id.authdetail_defaulticon;
      ImageView authdetailDefaulticon = ViewBindings.findChildViewById(rootView, id);
      if (authdetailDefaulticon == null) {
        break missingId;
      }

      id = R.id.authdetail_delete;
      ImageView authdetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (authdetailDelete == null) {
        break missingId;
      }

      id = R.id.authdetail_failll;
      LinearLayout authdetailFailll = ViewBindings.findChildViewById(rootView, id);
      if (authdetailFailll == null) {
        break missingId;
      }

      id = R.id.authdetail_ingll;
      LinearLayout authdetailIngll = ViewBindings.findChildViewById(rootView, id);
      if (authdetailIngll == null) {
        break missingId;
      }

      id = R.id.authdetail_llbg;
      LinearLayout authdetailLlbg = ViewBindings.findChildViewById(rootView, id);
      if (authdetailLlbg == null) {
        break missingId;
      }

      id = R.id.authdetail_photo;
      // The lookup result is assigned to the declared type, so a view of another class under this
      // id raises ClassCastException here instead of the missing-view error.
      RoundedImageView authdetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (authdetailPhoto == null) {
        break missingId;
      }

      id = R.id.authdetail_reasonll;
      LinearLayout authdetailReasonll = ViewBindings.findChildViewById(rootView, id);
      if (authdetailReasonll == null) {
        break missingId;
      }

      id = R.id.authdetail_reasontv;
      TextView authdetailReasontv = ViewBindings.findChildViewById(rootView, id);
      if (authdetailReasontv == null) {
        break missingId;
      }

      id = R.id.authdetail_statebar;
      View authdetailStatebar = ViewBindings.findChildViewById(rootView, id);
      if (authdetailStatebar == null) {
        break missingId;
      }

      // The four tips are looked up in numeric order; if tip1 and tip2 exist but tip3 does not, id
      // remains R.id.authdetail_tip3 and tip4, title and uppicrl are never checked.
      id = R.id.authdetail_tip1;
      TextView authdetailTip1 = ViewBindings.findChildViewById(rootView, id);
      if (authdetailTip1 == null) {
        break missingId;
      }

      id = R.id.authdetail_tip2;
      TextView authdetailTip2 = ViewBindings.findChildViewById(rootView, id);
      if (authdetailTip2 == null) {
        break missingId;
      }

      id = R.id.authdetail_tip3;
      TextView authdetailTip3 = ViewBindings.findChildViewById(rootView, id);
      if (authdetailTip3 == null) {
        break missingId;
      }

      id = R.id.authdetail_tip4;
      TextView authdetailTip4 = ViewBindings.findChildViewById(rootView, id);
      if (authdetailTip4 == null) {
        break missingId;
      }

      id = R.id.authdetail_title;
      TextView authdetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (authdetailTitle == null) {
        break missingId;
      }

      id = R.id.authdetail_uppicrl;
      RelativeLayout authdetailUppicrl = ViewBindings.findChildViewById(rootView, id);
      if (authdetailUppicrl == null) {
        break missingId;
      }

      // The constructor receives the eighteen found views in field order; the cast of rootView
      // throws ClassCastException if the root is not a RelativeLayout.
      return new AuthdetailAtyBinding((RelativeLayout) rootView, authdetailBack, authdetailCameratip,
          authdetailCommitbtn, authdetailDefaulticon, authdetailDelete, authdetailFailll,
          authdetailIngll, authdetailLlbg, authdetailPhoto, authdetailReasonll, authdetailReasontv,
          authdetailStatebar, authdetailTip1, authdetailTip2, authdetailTip3, authdetailTip4,
          authdetailTitle, authdetailUppicrl);
    }
    // getResourceName maps the stored id to its full resource name, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
