package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Holds the views of mystyle_aty: the full-screen style picture, the top bar and the choose
 * button.
 */
public final class MystyleAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mystyleatyBack;

  @NonNull
  public final TextView mystyleatySelectbtn;

  @NonNull
  public final View mystyleatyStatebar;

  @NonNull
  public final ImageView mystyleatyStyleimg;

  private MystyleAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mystyleatyBack,
      @NonNull TextView mystyleatySelectbtn, @NonNull View mystyleatyStatebar,
      @NonNull ImageView mystyleatyStyleimg) {
    this.rootView = rootView;
    this.mystyleatyBack = mystyleatyBack;
    this.mystyleatySelectbtn = mystyleatySelectbtn;
    this.mystyleatyStatebar = mystyleatyStatebar;
    this.mystyleatyStyleimg = mystyleatyStyleimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MystyleAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MystyleAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mystyle_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MystyleAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.mystyleaty_back;
      ImageView mystyleatyBack = ViewBindings.findChildViewById(rootView, id);
      if (mystyleatyBack == null) {
        break missingId;
      }

      id = R.id.mystyleaty_selectbtn;
      TextView mystyleatySelectbtn = ViewBindings.findChildViewById(rootView, id);
      if (mystyleatySelectbtn == null) {
        break missingId;
      }

      id = R.id.mystyleaty_statebar;
      View mystyleatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (mystyleatyStatebar == null) {
        break missingId;
      }

      id = R.id.mystyleaty_styleimg;
      ImageView mystyleatyStyleimg = ViewBindings.findChildViewById(rootView, id);
      if (mystyleatyStyleimg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of mystyle_aty is not a RelativeLayout.
      return new MystyleAtyBinding((RelativeLayout) rootView, mystyleatyBack, mystyleatySelectbtn,
          mystyleatyStatebar, mystyleatyStyleimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
