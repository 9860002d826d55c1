package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Holds the views of young_mode_aty: the young-mode state text and the button that opens the
 * password screen.
 */
public final class YoungModeAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ymatyButton;

  @NonNull
  public final TextView ymatyStatetxt;

  @NonNull
  public final CommonTitlebarBinding ymatyTitlebar;

  private YoungModeAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView ymatyButton,
      @NonNull TextView ymatyStatetxt, @NonNull CommonTitlebarBinding ymatyTitlebar) {
    this.rootView = rootView;
    this.ymatyButton = ymatyButton;
    this.ymatyStatetxt = ymatyStatetxt;
    this.ymatyTitlebar = ymatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoungModeAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoungModeAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.young_mode_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoungModeAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.ymaty_button;
      TextView ymatyButton = ViewBindings.findChildViewById(rootView, id);
      if (ymatyButton == null) {
        break missingId;
      }

      id = R.id.ymaty_statetxt;
      TextView ymatyStatetxt = ViewBindings.findChildViewById(rootView, id);
      if (ymatyStatetxt == null) {
        break missingId;
      }

      id = R.id.ymaty_titlebar;
      View ymatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (ymatyTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_ymatyTitlebar = CommonTitlebarBinding.bind(ymatyTitlebar);

      // Throws ClassCastException if the root of young_mode_aty is not a LinearLayout.
      return new YoungModeAtyBinding((LinearLayout) rootView, ymatyButton, ymatyStatetxt,
          binding_ymatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
