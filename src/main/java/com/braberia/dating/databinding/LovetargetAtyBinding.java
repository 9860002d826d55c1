/*
 * Binds the lovetarget_aty layout: a back ImageView, a LinearLayout, a TextView, a RecyclerView
 * and a plain View, under a LinearLayout root. Both inflate overloads create the tree and delegate
 * to bind. bind looks up the five ids in a fixed order and constructs the object only if all are
 * found. Otherwise it throws a NullPointerException naming the first id that returned null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class LovetargetAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lovetargetatyBack;

  @NonNull
  public final LinearLayout lovetargetatyBgview;

  @NonNull
  public final TextView lovetargetatyOkbtn;

  @NonNull
  public final RecyclerView lovetargetatyRv;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup and no narrowing
   * cast can fail for it.
   */
  @NonNull
  public final View lovetargetatyStatebar;

  private LovetargetAtyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lovetargetatyBack, @NonNull LinearLayout lovetargetatyBgview,
      @NonNull TextView lovetargetatyOkbtn, @NonNull RecyclerView lovetargetatyRv,
      @NonNull View lovetargetatyStatebar) {
    this.rootView = rootView;
    this.lovetargetatyBack = lovetargetatyBack;
    this.lovetargetatyBgview = lovetargetatyBgview;
    this.lovetargetatyOkbtn = lovetargetatyOkbtn;
    this.lovetargetatyRv = lovetargetatyRv;
    this.lovetargetatyStatebar = lovetargetatyStatebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovetargetAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovetargetAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.lovetarget_aty, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, as addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovetargetAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block and skips the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.lovetargetaty_back;
      ImageView lovetargetatyBack = ViewBindings.findChildViewById(rootView, id);
      if (lovetargetatyBack == null) {
        break missingId;
      }

      id = R.id.lovetargetaty_bgview;
      LinearLayout lovetargetatyBgview = ViewBindings.findChildViewById(rootView, id);
      if (lovetargetatyBgview == null) {
        break missingId;
      }

      id = R.id.lovetargetaty_okbtn;
      TextView lovetargetatyOkbtn = ViewBindings.findChildViewById(rootView, id);
      if (lovetargetatyOkbtn == null) {
        break missingId;
      }

      id = R.id.lovetargetaty_rv;
      RecyclerView lovetargetatyRv = ViewBindings.findChildViewById(rootView, id);
      if (lovetargetatyRv == null) {
        break missingId;
      }

      id = R.id.lovetargetaty_statebar;
      // Last lookup; if only this view is absent, the four before it are still found and the
      // message names lovetargetaty_statebar.
      View lovetargetatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (lovetargetatyStatebar == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LovetargetAtyBinding((LinearLayout) rootView, lovetargetatyBack,
          lovetargetatyBgview, lovetargetatyOkbtn, lovetargetatyRv, lovetargetatyStatebar);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
