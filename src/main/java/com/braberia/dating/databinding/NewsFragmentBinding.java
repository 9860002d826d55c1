/*
 * Binds the news tab layout: a RelativeLayout root with an ImageView, a RecyclerView, a
 * SmartRefreshLayout, a plain View and a LinearLayout. Both inflate overloads produce the view
 * tree and pass it to bind. bind confirms the five children in a fixed order, reports the first
 * missing one by resource name, and otherwise stores them in final fields.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newsfgPushbtn;

  @NonNull
  public final RecyclerView newsfgRecyclerView;

  @NonNull
  public final SmartRefreshLayout newsfgRefreshLayout;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View newsfgStatusbarview;

  @NonNull
  public final LinearLayout newsfgTopview;

  private NewsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView newsfgPushbtn,
      @NonNull RecyclerView newsfgRecyclerView,
      @NonNull SmartRefreshLayout newsfgRefreshLayout, @NonNull View newsfgStatusbarview,
      @NonNull LinearLayout newsfgTopview) {
    this.rootView = rootView;
    this.newsfgPushbtn = newsfgPushbtn;
    this.newsfgRecyclerView = newsfgRecyclerView;
    this.newsfgRefreshLayout = newsfgRefreshLayout;
    this.newsfgStatusbarview = newsfgStatusbarview;
    this.newsfgTopview = newsfgTopview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps its layout parameters, and the addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Five checks in this order. If only newsfg_topview were missing, the first four would pass
      // and id would still hold newsfg_topview when the block breaks.
      id = R.id.newsfg_pushbtn;
      ImageView newsfgPushbtn = ViewBindings.findChildViewById(rootView, id);
      if (newsfgPushbtn == null) {
        break missingId;
      }

      id = R.id.newsfg_recyclerView;
      RecyclerView newsfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsfg_refreshLayout;
      // The assignment casts to SmartRefreshLayout, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout newsfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsfgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.newsfg_statusbarview;
      View newsfgStatusbarview = ViewBindings.findChildViewById(rootView, id);
      if (newsfgStatusbarview == null) {
        break missingId;
      }

      id = R.id.newsfg_topview;
      LinearLayout newsfgTopview = ViewBindings.findChildViewById(rootView, id);
      if (newsfgTopview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException after all five
      // children are found.
      return new NewsFragmentBinding((RelativeLayout) rootView, newsfgPushbtn, newsfgRecyclerView,
          newsfgRefreshLayout, newsfgStatusbarview, newsfgTopview);
    }
    // getResourceName yields the qualified package:type/entry form used in the message, for
    // example one ending in id/newsfg_topview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
