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
 * Typed access to the views of storeevaluation_aty: the refreshable review list and its
 * empty view under an included common_titlebar.
 */
public final class StoreevaluationAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout storeevaluationNullView;

  @NonNull
  public final RecyclerView storeevaluationRecyclerView;

  @NonNull
  public final SmartRefreshLayout storeevaluationRefreshLayout;

  @NonNull
  public final CommonTitlebarBinding storeevaluationTitlebar;

  private StoreevaluationAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storeevaluationNullView,
      @NonNull RecyclerView storeevaluationRecyclerView,
      @NonNull SmartRefreshLayout storeevaluationRefreshLayout,
      @NonNull CommonTitlebarBinding storeevaluationTitlebar) {
    this.rootView = rootView;
    this.storeevaluationNullView = storeevaluationNullView;
    this.storeevaluationRecyclerView = storeevaluationRecyclerView;
    this.storeevaluationRefreshLayout = storeevaluationRefreshLayout;
    this.storeevaluationTitlebar = storeevaluationTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreevaluationAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreevaluationAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.storeevaluation_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreevaluationAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.storeevaluation_nullView;
      LinearLayout storeevaluationNullView = ViewBindings.findChildViewById(rootView, id);
      if (storeevaluationNullView == null) {
        break missingId;
      }

      id = R.id.storeevaluation_recyclerView;
      RecyclerView storeevaluationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeevaluationRecyclerView == null) {
        break missingId;
      }

      id = R.id.storeevaluation_refreshLayout;
      SmartRefreshLayout storeevaluationRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeevaluationRefreshLayout == null) {
        break missingId;
      }

      id = R.id.storeevaluation_titlebar;
      View storeevaluationTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (storeevaluationTitlebar == null) {
        break missingId;
      }
      // The included layout is kept as its own binding class, not as a plain View.
      CommonTitlebarBinding binding_storeevaluationTitlebar = CommonTitlebarBinding.bind(storeevaluationTitlebar);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new StoreevaluationAtyBinding((LinearLayout) rootView, storeevaluationNullView,
          storeevaluationRecyclerView, storeevaluationRefreshLayout,
          binding_storeevaluationTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
