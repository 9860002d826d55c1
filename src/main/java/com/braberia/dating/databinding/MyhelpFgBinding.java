/*
 * Binds a layout whose root is a RelativeLayout to typed references for three children: a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which
 * finds each child by ID and throws on the first one missing, so a returned binding has all three
 * fields non-null.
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

public final class MyhelpFgBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind must receive a RelativeLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myhelpfgNullview;

  @NonNull
  public final RecyclerView myhelpfgRecyclerView;

  @NonNull
  public final SmartRefreshLayout myhelpfgRefreshLayout;

  private MyhelpFgBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout myhelpfgNullview,
      @NonNull RecyclerView myhelpfgRecyclerView,
      @NonNull SmartRefreshLayout myhelpfgRefreshLayout) {
    this.rootView = rootView;
    this.myhelpfgNullview = myhelpfgNullview;
    this.myhelpfgRecyclerView = myhelpfgRecyclerView;
    this.myhelpfgRefreshLayout = myhelpfgRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyhelpFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhelpFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root, while a non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.myhelp_fg, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhelpFgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. If the first two succeed and the refresh-layout lookup returns
    // null, the break leaves id as R.id.myhelpfg_refreshLayout, and that resource name appears in
    // the exception.
    missingId: {
      id = R.id.myhelpfg_nullview;
      LinearLayout myhelpfgNullview = ViewBindings.findChildViewById(rootView, id);
      if (myhelpfgNullview == null) {
        break missingId;
      }

      id = R.id.myhelpfg_recyclerView;
      RecyclerView myhelpfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myhelpfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.myhelpfg_refreshLayout;
      SmartRefreshLayout myhelpfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myhelpfgRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new MyhelpFgBinding((RelativeLayout) rootView, myhelpfgNullview, myhelpfgRecyclerView,
          myhelpfgRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
