/*
 * Gives typed access to the views of the pointslog_aty layout: a LinearLayout root holding an
 * empty-state LinearLayout, a RecyclerView, a SmartRefreshLayout, a shared title bar and a total
 * TextView. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required child by id and throws a NullPointerException naming the first id it cannot find.
 * Every field is final, so a binding stays tied to the one tree it was built from.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 积分记录界面
 */
public final class PointslogAtyBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot so the caller can place the whole tree in a window or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pointslogatyNullview;

  @NonNull
  public final RecyclerView pointslogatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout pointslogatyRefreshLayout;

  /**
   * Holds the nested binding for the included title bar rather than its raw view, so the title
   * bar's own children are reached through that binding.
   */
  @NonNull
  public final CommonTitlebarBinding pointslogatyTitlebar;

  @NonNull
  public final TextView pointslogatyTotal;

  private PointslogAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pointslogatyNullview,
      @NonNull RecyclerView pointslogatyRecyclerView,
      @NonNull SmartRefreshLayout pointslogatyRefreshLayout,
      @NonNull CommonTitlebarBinding pointslogatyTitlebar, @NonNull TextView pointslogatyTotal) {
    this.rootView = rootView;
    this.pointslogatyNullview = pointslogatyNullview;
    this.pointslogatyRecyclerView = pointslogatyRecyclerView;
    this.pointslogatyRefreshLayout = pointslogatyRefreshLayout;
    this.pointslogatyTitlebar = pointslogatyTitlebar;
    this.pointslogatyTotal = pointslogatyTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointslogAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointslogAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the call returns the
    // layout root itself rather than the parent, and bind receives the view it expects; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.pointslog_aty, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointslogAtyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each null lookup breaks out of this block, and the lookups run in a fixed order, so only the
    // first missing id is reported; if both the recycler and total views are absent, the error
    // names pointslogaty_recyclerView.
    missingId: {
      id = R.id.pointslogaty_nullview;
      LinearLayout pointslogatyNullview = ViewBindings.findChildViewById(rootView, id);
      if (pointslogatyNullview == null) {
        break missingId;
      }

      id = R.id.pointslogaty_recyclerView;
      RecyclerView pointslogatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointslogatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.pointslogaty_refreshLayout;
      SmartRefreshLayout pointslogatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointslogatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pointslogaty_titlebar;
      View pointslogatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (pointslogatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_pointslogatyTitlebar = CommonTitlebarBinding.bind(pointslogatyTitlebar);

      id = R.id.pointslogaty_total;
      TextView pointslogatyTotal = ViewBindings.findChildViewById(rootView, id);
      if (pointslogatyTotal == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PointslogAtyBinding((LinearLayout) rootView, pointslogatyNullview,
          pointslogatyRecyclerView, pointslogatyRefreshLayout, binding_pointslogatyTitlebar,
          pointslogatyTotal);
    }
    // Reached only after a break; converts the numeric id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
