/*
 * Binds the privacyaty_numberrv_item layout: a RelativeLayout root wrapping one
 * NonScrollableRecyclerView, a view class from the app's ui package. Inflation passes the root to
 * bind, which finds that single required view directly and throws a NullPointerException with its
 * resource name when it is missing.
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
import com.braberia.dating.ui.NonScrollableRecyclerView;

public final class PrivacyatyNumberrvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NonScrollableRecyclerView privacyRvitemRv;

  private PrivacyatyNumberrvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NonScrollableRecyclerView privacyRvitemRv) {
    this.rootView = rootView;
    this.privacyRvitemRv = privacyRvitemRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyatyNumberrvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyatyNumberrvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind needs; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.privacyaty_numberrv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyatyNumberrvItemBinding bind(@NonNull View rootView) {
    // The lookup's result is cast to the declared type on assignment, so a view with this id but
    // another class throws ClassCastException here.
    NonScrollableRecyclerView privacyRvitemRv = ViewBindings.findChildViewById(rootView, R.id.privacy_rvitem_rv);
    if (privacyRvitemRv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.privacy_rvitem_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new PrivacyatyNumberrvItemBinding((RelativeLayout) rootView, privacyRvitemRv);
  }
}
