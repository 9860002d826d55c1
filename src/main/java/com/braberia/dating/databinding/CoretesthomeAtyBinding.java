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
 * Typed access to the views of coretesthome_aty. The title bar is an included
 * common_titlebar, held as its own CommonTitlebarBinding.
 */
public final class CoretesthomeAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coretesthomeatyNext;

  @NonNull
  public final RecyclerView coretesthomeatyRecyclerView;

  @NonNull
  public final CommonTitlebarBinding coretesthomeatyTitlebar;

  private CoretesthomeAtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coretesthomeatyNext, @NonNull RecyclerView coretesthomeatyRecyclerView,
      @NonNull CommonTitlebarBinding coretesthomeatyTitlebar) {
    this.rootView = rootView;
    this.coretesthomeatyNext = coretesthomeatyNext;
    this.coretesthomeatyRecyclerView = coretesthomeatyRecyclerView;
    this.coretesthomeatyTitlebar = coretesthomeatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoretesthomeAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoretesthomeAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.coretesthome_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoretesthomeAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.coretesthomeaty_next;
      TextView coretesthomeatyNext = ViewBindings.findChildViewById(rootView, id);
      if (coretesthomeatyNext == null) {
        break missingId;
      }

      id = R.id.coretesthomeaty_recyclerView;
      RecyclerView coretesthomeatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coretesthomeatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.coretesthomeaty_titlebar;
      View coretesthomeatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (coretesthomeatyTitlebar == null) {
        break missingId;
      }
      // The included layout is kept as its own binding class, not as a plain View.
      CommonTitlebarBinding binding_coretesthomeatyTitlebar = CommonTitlebarBinding.bind(coretesthomeatyTitlebar);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CoretesthomeAtyBinding((LinearLayout) rootView, coretesthomeatyNext,
          coretesthomeatyRecyclerView, binding_coretesthomeatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
