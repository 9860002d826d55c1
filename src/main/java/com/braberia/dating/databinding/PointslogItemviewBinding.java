/*
 * Binds the three TextViews of the pointslog_itemview row layout (count, name, time) under a
 * LinearLayout root, so a list adapter gets typed fields instead of repeated id lookups. Inflation
 * passes the new row to bind, which checks each required view in turn and throws on the first
 * missing one.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * 积分列表
 */
public final class PointslogItemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 积分数
   */
  @NonNull
  public final TextView pointslogCount;

  /**
   * 名字
   */
  @NonNull
  public final TextView pointslogName;

  /**
   * 时间
   */
  @NonNull
  public final TextView pointslogTime;

  private PointslogItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointslogCount, @NonNull TextView pointslogName,
      @NonNull TextView pointslogTime) {
    this.rootView = rootView;
    this.pointslogCount = pointslogCount;
    this.pointslogName = pointslogName;
    this.pointslogTime = pointslogTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointslogItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointslogItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually so that the layout root, not the parent, reaches bind; a
    // parent, when given, still supplies the row's layout params.
    View root = inflater.inflate(R.layout.pointslog_itemview, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointslogItemviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go count, name, time; a null result breaks out with id still set to the view that
    // failed, so a row lacking both name and time reports pointslog_name.
    missingId: {
      id = R.id.pointslog_count;
      TextView pointslogCount = ViewBindings.findChildViewById(rootView, id);
      if (pointslogCount == null) {
        break missingId;
      }

      id = R.id.pointslog_name;
      TextView pointslogName = ViewBindings.findChildViewById(rootView, id);
      if (pointslogName == null) {
        break missingId;
      }

      id = R.id.pointslog_time;
      TextView pointslogTime = ViewBindings.findChildViewById(rootView, id);
      if (pointslogTime == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new PointslogItemviewBinding((LinearLayout) rootView, pointslogCount, pointslogName,
          pointslogTime);
    }
    // Reached only on a break; the message carries the resource name rather than the bare numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
