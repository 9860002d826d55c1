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
 * Holds the views of mymiyin_fragment: the refreshable call-minute history list and its empty
 * view.
 */
public final class MymiyinFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mymiyinfgNulliv;

  @NonNull
  public final TextView mymiyinfgNulltv;

  @NonNull
  public final LinearLayout mymiyinfgNullview;

  @NonNull
  public final RecyclerView mymiyinfgRecyclerView;

  @NonNull
  public final SmartRefreshLayout mymiyinfgRefreshLayout;

  private MymiyinFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mymiyinfgNulliv, @NonNull TextView mymiyinfgNulltv,
      @NonNull LinearLayout mymiyinfgNullview, @NonNull RecyclerView mymiyinfgRecyclerView,
      @NonNull SmartRefreshLayout mymiyinfgRefreshLayout) {
    this.rootView = rootView;
    this.mymiyinfgNulliv = mymiyinfgNulliv;
    this.mymiyinfgNulltv = mymiyinfgNulltv;
    this.mymiyinfgNullview = mymiyinfgNullview;
    this.mymiyinfgRecyclerView = mymiyinfgRecyclerView;
    this.mymiyinfgRefreshLayout = mymiyinfgRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MymiyinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymiyinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mymiyin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymiyinFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.mymiyinfg_nulliv;
      ImageView mymiyinfgNulliv = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinfgNulliv == null) {
        break missingId;
      }

      id = R.id.mymiyinfg_nulltv;
      TextView mymiyinfgNulltv = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinfgNulltv == null) {
        break missingId;
      }

      id = R.id.mymiyinfg_nullview;
      LinearLayout mymiyinfgNullview = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinfgNullview == null) {
        break missingId;
      }

      id = R.id.mymiyinfg_recycler_view;
      RecyclerView mymiyinfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.mymiyinfg_refresh_layout;
      SmartRefreshLayout mymiyinfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinfgRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of mymiyin_fragment is not a RelativeLayout.
      return new MymiyinFragmentBinding((RelativeLayout) rootView, mymiyinfgNulliv, mymiyinfgNulltv,
          mymiyinfgNullview, mymiyinfgRecyclerView, mymiyinfgRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
