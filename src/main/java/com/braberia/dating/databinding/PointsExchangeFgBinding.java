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

/**
 * Typed access to the views of points_exchange_fg: the gift grid and the no-more footer,
 * which starts hidden. The page has no scroll view of its own, so it can be measured at its
 * full height.
 */
public final class PointsExchangeFgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exchangefgNomore;

  @NonNull
  public final RecyclerView exchangefgRecyclerView;

  private PointsExchangeFgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exchangefgNomore, @NonNull RecyclerView exchangefgRecyclerView) {
    this.rootView = rootView;
    this.exchangefgNomore = exchangefgNomore;
    this.exchangefgRecyclerView = exchangefgRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsExchangeFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsExchangeFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.points_exchange_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsExchangeFgBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.exchangefg_nomore;
      TextView exchangefgNomore = ViewBindings.findChildViewById(rootView, id);
      if (exchangefgNomore == null) {
        break missingId;
      }

      id = R.id.exchangefg_recyclerView;
      RecyclerView exchangefgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exchangefgRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PointsExchangeFgBinding((LinearLayout) rootView, exchangefgNomore,
          exchangefgRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
