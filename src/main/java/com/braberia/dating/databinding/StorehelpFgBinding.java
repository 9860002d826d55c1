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

/**
 * Holds the views of storehelp_fg: the refreshable list of store help requests and its empty
 * view.
 */
public final class StorehelpFgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout storehelpfgNullview;

  @NonNull
  public final RecyclerView storehelpfgRecyclerView;

  @NonNull
  public final SmartRefreshLayout storehelpfgRefreshLayout;

  private StorehelpFgBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout storehelpfgNullview, @NonNull RecyclerView storehelpfgRecyclerView,
      @NonNull SmartRefreshLayout storehelpfgRefreshLayout) {
    this.rootView = rootView;
    this.storehelpfgNullview = storehelpfgNullview;
    this.storehelpfgRecyclerView = storehelpfgRecyclerView;
    this.storehelpfgRefreshLayout = storehelpfgRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorehelpFgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorehelpFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.storehelp_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorehelpFgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.storehelpfg_nullview;
      LinearLayout storehelpfgNullview = ViewBindings.findChildViewById(rootView, id);
      if (storehelpfgNullview == null) {
        break missingId;
      }

      id = R.id.storehelpfg_recycler_view;
      RecyclerView storehelpfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storehelpfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.storehelpfg_refresh_layout;
      SmartRefreshLayout storehelpfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (storehelpfgRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of storehelp_fg is not a RelativeLayout.
      return new StorehelpFgBinding((RelativeLayout) rootView, storehelpfgNullview,
          storehelpfgRecyclerView, storehelpfgRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
