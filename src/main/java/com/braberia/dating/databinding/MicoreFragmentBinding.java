/*
 * Binds the micore_fragment layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, to typed fields. Each inflate overload ends in bind, which looks both views
 * up by id and reaches the private constructor only when both are found, so an instance never
 * carries a null field.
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

public final class MicoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView micorefgRecyclerView;

  @NonNull
  public final SmartRefreshLayout micorefgRefreshLayout;

  private MicoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView micorefgRecyclerView,
      @NonNull SmartRefreshLayout micorefgRefreshLayout) {
    this.rootView = rootView;
    this.micorefgRecyclerView = micorefgRecyclerView;
    this.micorefgRefreshLayout = micorefgRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.micore_fragment, parent, false);
    // Attaching happens here rather than inside the inflater; a true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicoreFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are missing the message names
      // micorefg_recyclerView and the refresh layout is never looked up.
      id = R.id.micorefg_recyclerView;
      RecyclerView micorefgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (micorefgRecyclerView == null) {
        break missingId;
      }

      id = R.id.micorefg_refreshLayout;
      // The result is cast to SmartRefreshLayout on assignment, so a view of another type under
      // this id throws ClassCastException instead of taking the missing-view path.
      SmartRefreshLayout micorefgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (micorefgRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException for any
      // other layout type.
      return new MicoreFragmentBinding((LinearLayout) rootView, micorefgRecyclerView,
          micorefgRefreshLayout);
    }
    // getResourceName gives the full name, e.g. "com.braberia.dating:id/micorefg_refreshLayout", used
    // in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
