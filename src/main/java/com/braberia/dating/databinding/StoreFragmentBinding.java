/*
 * Binds the store_fragment layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a nested title bar. inflate and bind follow the same path as the other
 * bindings here, with one extra step. The title bar is found as a plain View and handed to
 * CommonTitlebarBinding.bind, so its field holds a nested binding rather than a view.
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

public final class StoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView storeatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout storeatyRefreshLayout;

  /**
   * A nested binding, not a view; the title bar's own children are reached through it, and its
   * root is the view found under storeaty_titlebar.
   */
  @NonNull
  public final CommonTitlebarBinding storeatyTitlebar;

  private StoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView storeatyRecyclerView,
      @NonNull SmartRefreshLayout storeatyRefreshLayout,
      @NonNull CommonTitlebarBinding storeatyTitlebar) {
    this.rootView = rootView;
    this.storeatyRecyclerView = storeatyRecyclerView;
    this.storeatyRefreshLayout = storeatyRefreshLayout;
    this.storeatyTitlebar = storeatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is attached by the explicit
   * addView below, not by the inflater.
   */
  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.storeaty_recyclerView;
      RecyclerView storeatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.storeaty_refreshLayout;
      SmartRefreshLayout storeatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeatyRefreshLayout == null) {
        break missingId;
      }

      // Found as a plain View; the nested binding below takes it as its root.
      id = R.id.storeaty_titlebar;
      View storeatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (storeatyTitlebar == null) {
        break missingId;
      }
      // Any check on the title bar's own children happens inside CommonTitlebarBinding.bind, after
      // the two lookups above have passed and before this binding is built.
      CommonTitlebarBinding binding_storeatyTitlebar = CommonTitlebarBinding.bind(storeatyTitlebar);

      return new StoreFragmentBinding((LinearLayout) rootView, storeatyRecyclerView,
          storeatyRefreshLayout, binding_storeatyTitlebar);
    }
    // Reached only from the breaks above, with id set to whichever of the three lookups failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
