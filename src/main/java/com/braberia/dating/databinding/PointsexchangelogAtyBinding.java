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
 * Typed access to the views of pointsexchangelog_aty: the refreshable exchange list and its
 * empty view under an included common_titlebar.
 */
public final class PointsexchangelogAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exchangelogatyNullview;

  @NonNull
  public final RecyclerView exchangelogatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout exchangelogatyRefreshLayout;

  @NonNull
  public final CommonTitlebarBinding exchangelogatyTitlebar;

  private PointsexchangelogAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exchangelogatyNullview,
      @NonNull RecyclerView exchangelogatyRecyclerView,
      @NonNull SmartRefreshLayout exchangelogatyRefreshLayout,
      @NonNull CommonTitlebarBinding exchangelogatyTitlebar) {
    this.rootView = rootView;
    this.exchangelogatyNullview = exchangelogatyNullview;
    this.exchangelogatyRecyclerView = exchangelogatyRecyclerView;
    this.exchangelogatyRefreshLayout = exchangelogatyRefreshLayout;
    this.exchangelogatyTitlebar = exchangelogatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsexchangelogAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsexchangelogAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.pointsexchangelog_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsexchangelogAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.exchangelogaty_nullview;
      LinearLayout exchangelogatyNullview = ViewBindings.findChildViewById(rootView, id);
      if (exchangelogatyNullview == null) {
        break missingId;
      }

      id = R.id.exchangelogaty_recyclerView;
      RecyclerView exchangelogatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exchangelogatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.exchangelogaty_refreshLayout;
      SmartRefreshLayout exchangelogatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangelogatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.exchangelogaty_titlebar;
      View exchangelogatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (exchangelogatyTitlebar == null) {
        break missingId;
      }
      // The included layout is kept as its own binding class, not as a plain View.
      CommonTitlebarBinding binding_exchangelogatyTitlebar = CommonTitlebarBinding.bind(exchangelogatyTitlebar);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PointsexchangelogAtyBinding((LinearLayout) rootView, exchangelogatyNullview,
          exchangelogatyRecyclerView, exchangelogatyRefreshLayout, binding_exchangelogatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
