/*
 * Inflates or wraps the R.layout.myactivity_fragment tree and keeps non-null references to a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout under a RelativeLayout root. inflate hands
 * the new root to bind, which checks the three IDs in a fixed order and throws with the resource
 * name of the first one it cannot find. The only state is the four fields, each set once in the
 * private constructor.
 */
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyactivityFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // Looked up by R.id.interactfg_nullview, whose prefix differs from the myactivityaty_ IDs of the
  // other two views.
  @NonNull
  public final LinearLayout interactfgNullview;

  @NonNull
  public final RecyclerView myactivityatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout myactivityatyRefreshLayout;

  private MyactivityFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout interactfgNullview, @NonNull RecyclerView myactivityatyRecyclerView,
      @NonNull SmartRefreshLayout myactivityatyRefreshLayout) {
    this.rootView = rootView;
    this.interactfgNullview = interactfgNullview;
    this.myactivityatyRecyclerView = myactivityatyRecyclerView;
    this.myactivityatyRefreshLayout = myactivityatyRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyactivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyactivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater; when it is true, parent has to
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.myactivity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyactivityFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.interactfg_nullview;
      // First lookup, so a missing interactfg_nullview is the one reported even when the recycler
      // and refresh layout are also absent.
      LinearLayout interactfgNullview = ViewBindings.findChildViewById(rootView, id);
      if (interactfgNullview == null) {
        break missingId;
      }

      id = R.id.myactivityaty_recyclerView;
      RecyclerView myactivityatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myactivityatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.myactivityaty_refreshLayout;
      SmartRefreshLayout myactivityatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myactivityatyRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new MyactivityFragmentBinding((RelativeLayout) rootView, interactfgNullview,
          myactivityatyRecyclerView, myactivityatyRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
