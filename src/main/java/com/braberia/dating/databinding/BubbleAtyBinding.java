/*
 * Builds the bubble_aty layout and holds typed references to its required children. Either inflate
 * overload creates the view tree and passes it to bind. bind looks up a RecyclerView and the title
 * bar by id, wraps the title bar in CommonTitlebarBinding, and throws with the resource name of
 * the first id it cannot find. bind can also be called on its own for a tree that was inflated
 * some other way.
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

public final class BubbleAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bubbleatyHotrv;

  @NonNull
  public final CommonTitlebarBinding bubbleatyTitlebar;

  private BubbleAtyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bubbleatyHotrv, @NonNull CommonTitlebarBinding bubbleatyTitlebar) {
    this.rootView = rootView;
    this.bubbleatyHotrv = bubbleatyHotrv;
    this.bubbleatyTitlebar = bubbleatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent, and the parent only supplies layout params; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.bubble_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleAtyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first absent view in
    // lookup order.
    missingId: {
      id = R.id.bubbleaty_hotrv;
      RecyclerView bubbleatyHotrv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleatyHotrv == null) {
        break missingId;
      }

      id = R.id.bubbleaty_titlebar;
      View bubbleatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_bubbleatyTitlebar = CommonTitlebarBinding.bind(bubbleatyTitlebar);

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new BubbleAtyBinding((LinearLayout) rootView, bubbleatyHotrv,
          binding_bubbleatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
