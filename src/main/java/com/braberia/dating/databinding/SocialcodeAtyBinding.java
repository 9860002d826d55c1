/*
 * Gives typed access to the views of the socialcode_aty layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up five child views by ID in a fixed order and throws at the first one that is absent. Once
 * built, the holder never changes its references, and each one points at a view inside the
 * inflated hierarchy.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class SocialcodeAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView socialcodeatyBack;

  @NonNull
  public final ImageView socialcodeatyImg;

  @NonNull
  public final TextView socialcodeatySave;

  @NonNull
  public final TextView socialcodeatyScan;

  @NonNull
  public final View socialcodeatyStatebar;

  /**
   * Private, so an instance can only come from inflate or bind, and bind has already checked every
   * argument for null.
   */
  private SocialcodeAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView socialcodeatyBack, @NonNull ImageView socialcodeatyImg,
      @NonNull TextView socialcodeatySave, @NonNull TextView socialcodeatyScan,
      @NonNull View socialcodeatyStatebar) {
    this.rootView = rootView;
    this.socialcodeatyBack = socialcodeatyBack;
    this.socialcodeatyImg = socialcodeatyImg;
    this.socialcodeatySave = socialcodeatySave;
    this.socialcodeatyScan = socialcodeatyScan;
    this.socialcodeatyStatebar = socialcodeatyStatebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialcodeAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialcodeAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to work out layout params, and attaching happens below, so a
    // single root is returned either way. Calling with attachToParent true and a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.socialcode_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialcodeAtyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.socialcodeaty_back;
      ImageView socialcodeatyBack = ViewBindings.findChildViewById(rootView, id);
      if (socialcodeatyBack == null) {
        break missingId;
      }

      id = R.id.socialcodeaty_img;
      ImageView socialcodeatyImg = ViewBindings.findChildViewById(rootView, id);
      if (socialcodeatyImg == null) {
        break missingId;
      }

      id = R.id.socialcodeaty_save;
      TextView socialcodeatySave = ViewBindings.findChildViewById(rootView, id);
      if (socialcodeatySave == null) {
        break missingId;
      }

      id = R.id.socialcodeaty_scan;
      TextView socialcodeatyScan = ViewBindings.findChildViewById(rootView, id);
      if (socialcodeatyScan == null) {
        break missingId;
      }

      id = R.id.socialcodeaty_statebar;
      View socialcodeatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (socialcodeatyStatebar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new SocialcodeAtyBinding((RelativeLayout) rootView, socialcodeatyBack, socialcodeatyImg,
          socialcodeatySave, socialcodeatyScan, socialcodeatyStatebar);
    }
    // Converts the failing ID into its resource name, so the exception message names the view by
    // its resource name and not by its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
