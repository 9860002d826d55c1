/*
 * Binds the home pager page layout: a LinearLayout root with two TextViews, two ImageViews and a
 * plain View, plus the root exposed a second time as a public field. bind looks the children up in
 * a fixed order and fails on the first absent one. The inflate overloads differ only in whether a
 * parent supplies layout parameters and then receives the new view.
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

import com.braberia.dating.R;

public final class NewhomepagerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newhomepagerfgDesc;

  @NonNull
  public final ImageView newhomepagerfgImage;

  /**
   * Refers to the same object as rootView, giving public-field access to what getRoot returns.
   */
  @NonNull
  public final LinearLayout newhomepagerfgRootview;

  /**
   * Any View class under this id satisfies the binding.
   */
  @NonNull
  public final View newhomepagerfgStatusbarview;

  @NonNull
  public final TextView newhomepagerfgTitle;

  @NonNull
  public final ImageView newhomepagerfgTitlebg;

  private NewhomepagerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newhomepagerfgDesc, @NonNull ImageView newhomepagerfgImage,
      @NonNull LinearLayout newhomepagerfgRootview, @NonNull View newhomepagerfgStatusbarview,
      @NonNull TextView newhomepagerfgTitle, @NonNull ImageView newhomepagerfgTitlebg) {
    this.rootView = rootView;
    this.newhomepagerfgDesc = newhomepagerfgDesc;
    this.newhomepagerfgImage = newhomepagerfgImage;
    this.newhomepagerfgRootview = newhomepagerfgRootview;
    this.newhomepagerfgStatusbarview = newhomepagerfgStatusbarview;
    this.newhomepagerfgTitle = newhomepagerfgTitle;
    this.newhomepagerfgTitlebg = newhomepagerfgTitlebg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhomepagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhomepagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.newhomepager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhomepagerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order decides the message: with both desc and title missing, the first check breaks out
      // and newhomepagerfg_desc is reported.
      id = R.id.newhomepagerfg_desc;
      TextView newhomepagerfgDesc = ViewBindings.findChildViewById(rootView, id);
      if (newhomepagerfgDesc == null) {
        break missingId;
      }

      id = R.id.newhomepagerfg_image;
      ImageView newhomepagerfgImage = ViewBindings.findChildViewById(rootView, id);
      if (newhomepagerfgImage == null) {
        break missingId;
      }

      // Not looked up, because this child is the root itself, so this step cannot break out of the
      // block. A root that is not a LinearLayout throws ClassCastException here, before the later
      // lookups run.
      LinearLayout newhomepagerfgRootview = (LinearLayout) rootView;

      id = R.id.newhomepagerfg_statusbarview;
      View newhomepagerfgStatusbarview = ViewBindings.findChildViewById(rootView, id);
      if (newhomepagerfgStatusbarview == null) {
        break missingId;
      }

      id = R.id.newhomepagerfg_title;
      TextView newhomepagerfgTitle = ViewBindings.findChildViewById(rootView, id);
      if (newhomepagerfgTitle == null) {
        break missingId;
      }

      id = R.id.newhomepagerfg_titlebg;
      ImageView newhomepagerfgTitlebg = ViewBindings.findChildViewById(rootView, id);
      if (newhomepagerfgTitlebg == null) {
        break missingId;
      }

      // Both rootView and newhomepagerfgRootview end up referencing the one root object.
      return new NewhomepagerFragmentBinding((LinearLayout) rootView, newhomepagerfgDesc,
          newhomepagerfgImage, newhomepagerfgRootview, newhomepagerfgStatusbarview,
          newhomepagerfgTitle, newhomepagerfgTitlebg);
    }
    // getResourceName gives the qualified package:type/entry form, for example one ending in
    // id/newhomepagerfg_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
