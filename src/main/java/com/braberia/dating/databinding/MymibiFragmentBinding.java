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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of mymibi_fragment: the refreshable coin history list and its empty view.
 */
public final class MymibiFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mymibifgNulliv;

  @NonNull
  public final TextView mymibifgNulltv;

  @NonNull
  public final LinearLayout mymibifgNullview;

  @NonNull
  public final RecyclerView mymibifgRecyclerView;

  @NonNull
  public final SmartRefreshLayout mymibifgRefreshLayout;

  private MymibiFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mymibifgNulliv,
      @NonNull TextView mymibifgNulltv, @NonNull LinearLayout mymibifgNullview,
      @NonNull RecyclerView mymibifgRecyclerView,
      @NonNull SmartRefreshLayout mymibifgRefreshLayout) {
    this.rootView = rootView;
    this.mymibifgNulliv = mymibifgNulliv;
    this.mymibifgNulltv = mymibifgNulltv;
    this.mymibifgNullview = mymibifgNullview;
    this.mymibifgRecyclerView = mymibifgRecyclerView;
    this.mymibifgRefreshLayout = mymibifgRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MymibiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymibiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mymibi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymibiFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.mymibifg_nulliv;
      ImageView mymibifgNulliv = ViewBindings.findChildViewById(rootView, id);
      if (mymibifgNulliv == null) {
        break missingId;
      }

      id = R.id.mymibifg_nulltv;
      TextView mymibifgNulltv = ViewBindings.findChildViewById(rootView, id);
      if (mymibifgNulltv == null) {
        break missingId;
      }

      id = R.id.mymibifg_nullview;
      LinearLayout mymibifgNullview = ViewBindings.findChildViewById(rootView, id);
      if (mymibifgNullview == null) {
        break missingId;
      }

      id = R.id.mymibifg_recycler_view;
      RecyclerView mymibifgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mymibifgRecyclerView == null) {
        break missingId;
      }

      id = R.id.mymibifg_refresh_layout;
      SmartRefreshLayout mymibifgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymibifgRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of mymibi_fragment is not a RelativeLayout.
      return new MymibiFragmentBinding((RelativeLayout) rootView, mymibifgNulliv, mymibifgNulltv,
          mymibifgNullview, mymibifgRecyclerView, mymibifgRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
