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

/**
 * Typed access to the views of points_task_fg: the three task lists, the first inside a
 * container hidden when it is empty. The page has no scroll view of its own, so it can be
 * measured at its full height.
 */
public final class PointsTaskFgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView taskfgRv1;

  @NonNull
  public final LinearLayout taskfgRv1ll;

  @NonNull
  public final RecyclerView taskfgRv2;

  @NonNull
  public final RecyclerView taskfgRv3;

  private PointsTaskFgBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView taskfgRv1,
      @NonNull LinearLayout taskfgRv1ll, @NonNull RecyclerView taskfgRv2,
      @NonNull RecyclerView taskfgRv3) {
    this.rootView = rootView;
    this.taskfgRv1 = taskfgRv1;
    this.taskfgRv1ll = taskfgRv1ll;
    this.taskfgRv2 = taskfgRv2;
    this.taskfgRv3 = taskfgRv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsTaskFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsTaskFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.points_task_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsTaskFgBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.taskfg_rv1;
      RecyclerView taskfgRv1 = ViewBindings.findChildViewById(rootView, id);
      if (taskfgRv1 == null) {
        break missingId;
      }

      id = R.id.taskfg_rv1ll;
      LinearLayout taskfgRv1ll = ViewBindings.findChildViewById(rootView, id);
      if (taskfgRv1ll == null) {
        break missingId;
      }

      id = R.id.taskfg_rv2;
      RecyclerView taskfgRv2 = ViewBindings.findChildViewById(rootView, id);
      if (taskfgRv2 == null) {
        break missingId;
      }

      id = R.id.taskfg_rv3;
      RecyclerView taskfgRv3 = ViewBindings.findChildViewById(rootView, id);
      if (taskfgRv3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PointsTaskFgBinding((LinearLayout) rootView, taskfgRv1, taskfgRv1ll, taskfgRv2,
          taskfgRv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
