/*
 * Binds one dateaty_top_item layout: an icon, a name label and an inner LinearLayout under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind resolves the
 * three children in order, and either builds the binding or throws a NullPointerException with the
 * first missing id's resource name.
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

public final class DateatyTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateatyTopitemIcon;

  @NonNull
  public final TextView dateatyTopitemName;

  /**
   * A separate LinearLayout found by id under the root, not the view getRoot returns.
   */
  @NonNull
  public final LinearLayout dateatyTopitemRootView;

  /**
   * Private; bind is the sole caller and guarantees that every argument is non-null.
   */
  private DateatyTopItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dateatyTopitemIcon, @NonNull TextView dateatyTopitemName,
      @NonNull LinearLayout dateatyTopitemRootView) {
    this.rootView = rootView;
    this.dateatyTopitemIcon = dateatyTopitemIcon;
    this.dateatyTopitemName = dateatyTopitemName;
    this.dateatyTopitemRootView = dateatyTopitemRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateatyTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateatyTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dateaty_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateatyTopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dateaty_topitem_icon;
      ImageView dateatyTopitemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateatyTopitemIcon == null) {
        break missingId;
      }

      id = R.id.dateaty_topitem_name;
      TextView dateatyTopitemName = ViewBindings.findChildViewById(rootView, id);
      if (dateatyTopitemName == null) {
        break missingId;
      }

      id = R.id.dateaty_topitem_rootView;
      // Found only among the root's descendants, so this id must not be on the root element
      // itself.
      LinearLayout dateatyTopitemRootView = ViewBindings.findChildViewById(rootView, id);
      if (dateatyTopitemRootView == null) {
        break missingId;
      }

      // The root is cast only once all three children exist; a root of another type throws
      // ClassCastException here.
      return new DateatyTopItemBinding((LinearLayout) rootView, dateatyTopitemIcon,
          dateatyTopitemName, dateatyTopitemRootView);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
