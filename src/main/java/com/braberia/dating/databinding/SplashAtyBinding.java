/*
 * Gives typed access to the splash_aty layout, whose root must be a RelativeLayout containing a
 * child RelativeLayout with ID splashaty_adrl. inflate builds the tree, and bind checks for that
 * one view before building the holder.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class SplashAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout splashatyAdrl;

  private SplashAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout splashatyAdrl) {
    this.rootView = rootView;
    this.splashatyAdrl = splashatyAdrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.splash_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAtyBinding bind(@NonNull View rootView) {
    // With a single required view, both the lookup and the error message use R.id.splashaty_adrl
    // directly, so no id variable has to be tracked.
    RelativeLayout splashatyAdrl = ViewBindings.findChildViewById(rootView, R.id.splashaty_adrl);
    if (splashatyAdrl == null) {
      String missingId = rootView.getResources().getResourceName(R.id.splashaty_adrl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the view given to bind is not a RelativeLayout.
    return new SplashAtyBinding((RelativeLayout) rootView, splashatyAdrl);
  }
}
