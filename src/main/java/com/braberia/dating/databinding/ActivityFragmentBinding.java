/*
 * Ties the activity list layout to typed fields: a back image, a RecyclerView inside a
 * SmartRefreshLayout, and a plain View named as a state bar. inflate creates the views from the
 * layout resource and passes the root to bind. bind checks that all four children exist before
 * building the binding, and otherwise throws with the missing view's name.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityatyBack;

  @NonNull
  public final RecyclerView activityatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout activityatyRefreshLayout;

  /**
   * Typed as plain View, so callers get only View methods such as size or visibility.
   */
  @NonNull
  public final View activityatyStatebar;

  private ActivityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityatyBack, @NonNull RecyclerView activityatyRecyclerView,
      @NonNull SmartRefreshLayout activityatyRefreshLayout, @NonNull View activityatyStatebar) {
    this.rootView = rootView;
    this.activityatyBack = activityatyBack;
    this.activityatyRecyclerView = activityatyRecyclerView;
    this.activityatyRefreshLayout = activityatyRefreshLayout;
    this.activityatyStatebar = activityatyStatebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so the parent supplies only layout parameters. The explicit
   * addView then attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as a single failure exit. Every break leaves id set to the view that
    // could not be found.
    missingId: {
      id = R.id.activityaty_back;
      ImageView activityatyBack = ViewBindings.findChildViewById(rootView, id);
      if (activityatyBack == null) {
        break missingId;
      }

      id = R.id.activityaty_recyclerView;
      RecyclerView activityatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityaty_refreshLayout;
      // SmartRefreshLayout comes from the refresh library imported above. The lookup is typed to
      // it, so the layout must use that class at this id.
      SmartRefreshLayout activityatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.activityaty_statebar;
      View activityatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (activityatyStatebar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's outer element must be a LinearLayout or a
      // ClassCastException results.
      return new ActivityFragmentBinding((LinearLayout) rootView, activityatyBack,
          activityatyRecyclerView, activityatyRefreshLayout, activityatyStatebar);
    }
    // Only reached after a break. The numeric id is turned back into its resource name so the
    // message shows which of the four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
