/*
 * Builds the city_fragment layout and holds references to two RecyclerViews, a SmartRefreshLayout,
 * a NestedScrollView and a Banner under a LinearLayout root. The inflate overloads create the tree
 * and pass it to bind. bind checks the ids in order and either returns a fully populated binding
 * or throws. No title bar is wrapped here, so every field is a direct view reference.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class CityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cityfgIndicator and cityfgRecyclerView share the type RecyclerView and differ only by id, so
   * swapping them in the constructor call would still compile.
   */
  @NonNull
  public final RecyclerView cityfgIndicator;

  @NonNull
  public final RecyclerView cityfgRecyclerView;

  /**
   * SmartRefreshLayout and Banner come from imported libraries. The layout must declare those
   * classes, or subclasses, under these ids, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout cityfgRefreshLayout;

  @NonNull
  public final NestedScrollView cityfgScv;

  @NonNull
  public final Banner cityfgTopbanner;

  private CityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityfgIndicator, @NonNull RecyclerView cityfgRecyclerView,
      @NonNull SmartRefreshLayout cityfgRefreshLayout, @NonNull NestedScrollView cityfgScv,
      @NonNull Banner cityfgTopbanner) {
    this.rootView = rootView;
    this.cityfgIndicator = cityfgIndicator;
    this.cityfgRecyclerView = cityfgRecyclerView;
    this.cityfgRefreshLayout = cityfgRefreshLayout;
    this.cityfgScv = cityfgScv;
    this.cityfgTopbanner = cityfgTopbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only for layout params during inflation; attachment is done
   * separately so that the inflater returns the inflated root, not the parent.
   */
  @NonNull
  public static CityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cityfg_indicator;
      RecyclerView cityfgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cityfgIndicator == null) {
        break missingId;
      }

      // The id name keeps its mixed case, cityfg_recyclerView, and must match the layout's id
      // exactly for the lookup to find it.
      id = R.id.cityfg_recyclerView;
      RecyclerView cityfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.cityfg_refreshLayout;
      SmartRefreshLayout cityfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityfgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.cityfg_scv;
      NestedScrollView cityfgScv = ViewBindings.findChildViewById(rootView, id);
      if (cityfgScv == null) {
        break missingId;
      }

      // Example: if cityfg_scv and cityfg_topbanner are both absent, the scv check breaks first,
      // so only cityfg_scv is reported and the banner lookup never runs.
      id = R.id.cityfg_topbanner;
      Banner cityfgTopbanner = ViewBindings.findChildViewById(rootView, id);
      if (cityfgTopbanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CityFragmentBinding((LinearLayout) rootView, cityfgIndicator, cityfgRecyclerView,
          cityfgRefreshLayout, cityfgScv, cityfgTopbanner);
    }
    // The resource name, not the raw integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
