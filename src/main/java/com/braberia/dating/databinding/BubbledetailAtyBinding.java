/*
 * Builds the bubbledetail_aty layout and keeps typed references to six required children: three
 * TextViews, a RecyclerView, a LinearLayout and the title bar wrapped in CommonTitlebarBinding.
 * The inflate overloads create the tree and hand it to bind. bind checks the ids one at a time and
 * either returns a binding with every field set or throws, so no instance exists with a view
 * missing.
 */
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

public final class BubbledetailAtyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bubbledetailatyExample1;

  @NonNull
  public final TextView bubbledetailatyExample2;

  @NonNull
  public final RecyclerView bubbledetailatyHotrv;

  @NonNull
  public final CommonTitlebarBinding bubbledetailatyTitlebar;

  @NonNull
  public final LinearLayout bubbledetailatyTopll;

  @NonNull
  public final TextView bubbledetailatyUsebtn;

  /**
   * Private, so an instance can only come from bind, which supplies non-null views found under the
   * same root.
   */
  private BubbledetailAtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bubbledetailatyExample1, @NonNull TextView bubbledetailatyExample2,
      @NonNull RecyclerView bubbledetailatyHotrv,
      @NonNull CommonTitlebarBinding bubbledetailatyTitlebar,
      @NonNull LinearLayout bubbledetailatyTopll, @NonNull TextView bubbledetailatyUsebtn) {
    this.rootView = rootView;
    this.bubbledetailatyExample1 = bubbledetailatyExample1;
    this.bubbledetailatyExample2 = bubbledetailatyExample2;
    this.bubbledetailatyHotrv = bubbledetailatyHotrv;
    this.bubbledetailatyTitlebar = bubbledetailatyTitlebar;
    this.bubbledetailatyTopll = bubbledetailatyTopll;
    this.bubbledetailatyUsebtn = bubbledetailatyUsebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbledetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout size attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbledetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the inflated root, which is what bind needs;
    // the parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.bubbledetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbledetailAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubbledetailaty_example1;
      TextView bubbledetailatyExample1 = ViewBindings.findChildViewById(rootView, id);
      if (bubbledetailatyExample1 == null) {
        break missingId;
      }

      id = R.id.bubbledetailaty_example2;
      TextView bubbledetailatyExample2 = ViewBindings.findChildViewById(rootView, id);
      if (bubbledetailatyExample2 == null) {
        break missingId;
      }

      id = R.id.bubbledetailaty_hotrv;
      RecyclerView bubbledetailatyHotrv = ViewBindings.findChildViewById(rootView, id);
      if (bubbledetailatyHotrv == null) {
        break missingId;
      }

      // The title bar is found as a plain View and wrapped only after its null check, so a missing
      // titlebar id breaks out before CommonTitlebarBinding.bind runs; anything thrown by that
      // call leaves this method unchanged.
      id = R.id.bubbledetailaty_titlebar;
      View bubbledetailatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (bubbledetailatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_bubbledetailatyTitlebar = CommonTitlebarBinding.bind(bubbledetailatyTitlebar);

      id = R.id.bubbledetailaty_topll;
      LinearLayout bubbledetailatyTopll = ViewBindings.findChildViewById(rootView, id);
      if (bubbledetailatyTopll == null) {
        break missingId;
      }

      id = R.id.bubbledetailaty_usebtn;
      TextView bubbledetailatyUsebtn = ViewBindings.findChildViewById(rootView, id);
      if (bubbledetailatyUsebtn == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which is the alphabetical order of the ids; three of
      // them are TextViews, so swapping two of those would still compile.
      return new BubbledetailAtyBinding((LinearLayout) rootView, bubbledetailatyExample1,
          bubbledetailatyExample2, bubbledetailatyHotrv, binding_bubbledetailatyTitlebar,
          bubbledetailatyTopll, bubbledetailatyUsebtn);
    }
    // Example: if every view exists except bubbledetailaty_usebtn, the last check breaks with id
    // still set to R.id.bubbledetailaty_usebtn, and the message is "Missing required view with ID:
    // " followed by that resource's package:id/bubbledetailaty_usebtn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
