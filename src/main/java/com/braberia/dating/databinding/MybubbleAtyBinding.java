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
 * Holds the views of mybubble_aty: the title bar and the grid of chat bubbles.
 */
public final class MybubbleAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mybubbleatyRv;

  @NonNull
  public final CommonTitlebarBinding mybubbleatyTitlebar;

  private MybubbleAtyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mybubbleatyRv,
      @NonNull CommonTitlebarBinding mybubbleatyTitlebar) {
    this.rootView = rootView;
    this.mybubbleatyRv = mybubbleatyRv;
    this.mybubbleatyTitlebar = mybubbleatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybubbleAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybubbleAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mybubble_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybubbleAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.mybubbleaty_rv;
      RecyclerView mybubbleatyRv = ViewBindings.findChildViewById(rootView, id);
      if (mybubbleatyRv == null) {
        break missingId;
      }

      id = R.id.mybubbleaty_titlebar;
      View mybubbleatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mybubbleatyTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_mybubbleatyTitlebar = CommonTitlebarBinding.bind(mybubbleatyTitlebar);

      // Throws ClassCastException if the root of mybubble_aty is not a LinearLayout.
      return new MybubbleAtyBinding((LinearLayout) rootView, mybubbleatyRv,
          binding_mybubbleatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
