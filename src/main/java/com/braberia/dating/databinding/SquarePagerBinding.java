/*
 * Gives typed access to the square_pager layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a plain View, each found by ID. inflate creates the tree and defers to
 * bind. bind checks the three IDs in order and throws at the first one that is absent. Otherwise
 * it returns a holder whose four references never change.
 */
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

public final class SquarePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView squarepagerRecyclerView;

  /**
   * Declared as SmartRefreshLayout, so the view at this ID must be that class or a subclass.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout squarepagerRefreshLayout;

  @NonNull
  public final View squarepagerSpaceview;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private SquarePagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView squarepagerRecyclerView,
      @NonNull SmartRefreshLayout squarepagerRefreshLayout, @NonNull View squarepagerSpaceview) {
    this.rootView = rootView;
    this.squarepagerRecyclerView = squarepagerRecyclerView;
    this.squarepagerRefreshLayout = squarepagerRefreshLayout;
    this.squarepagerSpaceview = squarepagerSpaceview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquarePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquarePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.square_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquarePagerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it holds the first ID, in this order, that
    // had no view.
    missingId: {
      id = R.id.squarepager_recyclerView;
      RecyclerView squarepagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (squarepagerRecyclerView == null) {
        break missingId;
      }

      id = R.id.squarepager_refreshLayout;
      SmartRefreshLayout squarepagerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (squarepagerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.squarepager_spaceview;
      View squarepagerSpaceview = ViewBindings.findChildViewById(rootView, id);
      if (squarepagerSpaceview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // three lookups succeed.
      return new SquarePagerBinding((LinearLayout) rootView, squarepagerRecyclerView,
          squarepagerRefreshLayout, squarepagerSpaceview);
    }
    // The exception names the view by the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
