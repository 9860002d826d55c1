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
 * Typed access to the views of mbti_fragment: a RecyclerView inside a SmartRefreshLayout
 * from the refresh library.
 */
public final class MbtiFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mbtifgRecyclerView;

  @NonNull
  public final SmartRefreshLayout mbtifgRefreshLayout;

  private MbtiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mbtifgRecyclerView, @NonNull SmartRefreshLayout mbtifgRefreshLayout) {
    this.rootView = rootView;
    this.mbtifgRecyclerView = mbtifgRecyclerView;
    this.mbtifgRefreshLayout = mbtifgRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbtiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbtiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.mbti_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbtiFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.mbtifg_recyclerView;
      RecyclerView mbtifgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mbtifgRecyclerView == null) {
        break missingId;
      }

      id = R.id.mbtifg_refreshLayout;
      SmartRefreshLayout mbtifgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mbtifgRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MbtiFragmentBinding((LinearLayout) rootView, mbtifgRecyclerView,
          mbtifgRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
