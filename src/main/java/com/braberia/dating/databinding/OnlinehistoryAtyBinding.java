package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of onlinehistory_aty: the refreshable list of past online dates and its empty
 * view.
 */
public final class OnlinehistoryAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ohatyNullview;

  @NonNull
  public final RecyclerView ohatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout ohatyRefreshLayout;

  @NonNull
  public final CommonTitlebarBinding ohatyTitlebar;

  private OnlinehistoryAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ohatyNullview, @NonNull RecyclerView ohatyRecyclerView,
      @NonNull SmartRefreshLayout ohatyRefreshLayout,
      @NonNull CommonTitlebarBinding ohatyTitlebar) {
    this.rootView = rootView;
    this.ohatyNullview = ohatyNullview;
    this.ohatyRecyclerView = ohatyRecyclerView;
    this.ohatyRefreshLayout = ohatyRefreshLayout;
    this.ohatyTitlebar = ohatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinehistoryAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinehistoryAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.onlinehistory_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinehistoryAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.ohaty_nullview;
      LinearLayout ohatyNullview = ViewBindings.findChildViewById(rootView, id);
      if (ohatyNullview == null) {
        break missingId;
      }

      id = R.id.ohaty_recycler_view;
      RecyclerView ohatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ohatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.ohaty_refresh_layout;
      SmartRefreshLayout ohatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (ohatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ohaty_titlebar;
      View ohatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (ohatyTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_ohatyTitlebar = CommonTitlebarBinding.bind(ohatyTitlebar);

      // Throws ClassCastException if the root of onlinehistory_aty is not a LinearLayout.
      return new OnlinehistoryAtyBinding((LinearLayout) rootView, ohatyNullview, ohatyRecyclerView,
          ohatyRefreshLayout, binding_ohatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
