/*
 * Binds the wave screen layout: a RelativeLayout root holding a LinearLayout, a SmartRefreshLayout
 * and a RecyclerView, exposed as final fields. Callers either inflate the layout, optionally
 * adding it to a parent, or hand an existing root to bind. Both routes check that all three
 * children exist before the holder is built, and the fields never change afterward.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MywaveFgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mywavefgNullview;

  @NonNull
  public final SmartRefreshLayout mywavefgRefreshLayout;

  @NonNull
  public final RecyclerView mywavefgRv;

  private MywaveFgBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mywavefgNullview,
      @NonNull SmartRefreshLayout mywavefgRefreshLayout, @NonNull RecyclerView mywavefgRv) {
    this.rootView = rootView;
    this.mywavefgNullview = mywavefgNullview;
    this.mywavefgRefreshLayout = mywavefgRefreshLayout;
    this.mywavefgRv = mywavefgRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MywaveFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MywaveFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters, and
    // attaching happens only through addView below. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mywave_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MywaveFgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The three children are checked in this fixed order. For example, with both the refresh
      // layout and the list absent, id stops at mywavefg_refreshLayout and that name goes into the
      // exception.
      id = R.id.mywavefg_nullview;
      LinearLayout mywavefgNullview = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgNullview == null) {
        break missingId;
      }

      id = R.id.mywavefg_refreshLayout;
      // The lookup result is cast to the declared type, so a view under this id of another class
      // throws ClassCastException on this line rather than reaching the missing-view error.
      SmartRefreshLayout mywavefgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mywavefg_rv;
      RecyclerView mywavefgRv = ViewBindings.findChildViewById(rootView, id);
      if (mywavefgRv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new MywaveFgBinding((RelativeLayout) rootView, mywavefgNullview,
          mywavefgRefreshLayout, mywavefgRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
