package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Holds the views of avatarstore_fg: the avatar preview with a frame drawn above or below it, the
 * grid of frames for sale and the buy button.
 */
public final class AvatarstoreFgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avatarstorefgBuy;

  @NonNull
  public final ImageView avatarstorefgHeadbottombg;

  @NonNull
  public final ImageView avatarstorefgHeadpic;

  @NonNull
  public final ImageView avatarstorefgHeadtopbg;

  @NonNull
  public final LinearLayout avatarstorefgNullbg;

  @NonNull
  public final RecyclerView avatarstorefgRv;

  private AvatarstoreFgBinding(@NonNull LinearLayout rootView, @NonNull TextView avatarstorefgBuy,
      @NonNull ImageView avatarstorefgHeadbottombg, @NonNull ImageView avatarstorefgHeadpic,
      @NonNull ImageView avatarstorefgHeadtopbg, @NonNull LinearLayout avatarstorefgNullbg,
      @NonNull RecyclerView avatarstorefgRv) {
    this.rootView = rootView;
    this.avatarstorefgBuy = avatarstorefgBuy;
    this.avatarstorefgHeadbottombg = avatarstorefgHeadbottombg;
    this.avatarstorefgHeadpic = avatarstorefgHeadpic;
    this.avatarstorefgHeadtopbg = avatarstorefgHeadtopbg;
    this.avatarstorefgNullbg = avatarstorefgNullbg;
    this.avatarstorefgRv = avatarstorefgRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarstoreFgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarstoreFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.avatarstore_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarstoreFgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.avatarstorefg_buy;
      TextView avatarstorefgBuy = ViewBindings.findChildViewById(rootView, id);
      if (avatarstorefgBuy == null) {
        break missingId;
      }

      id = R.id.avatarstorefg_headbottombg;
      ImageView avatarstorefgHeadbottombg = ViewBindings.findChildViewById(rootView, id);
      if (avatarstorefgHeadbottombg == null) {
        break missingId;
      }

      id = R.id.avatarstorefg_headpic;
      ImageView avatarstorefgHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (avatarstorefgHeadpic == null) {
        break missingId;
      }

      id = R.id.avatarstorefg_headtopbg;
      ImageView avatarstorefgHeadtopbg = ViewBindings.findChildViewById(rootView, id);
      if (avatarstorefgHeadtopbg == null) {
        break missingId;
      }

      id = R.id.avatarstorefg_nullbg;
      LinearLayout avatarstorefgNullbg = ViewBindings.findChildViewById(rootView, id);
      if (avatarstorefgNullbg == null) {
        break missingId;
      }

      id = R.id.avatarstorefg_rv;
      RecyclerView avatarstorefgRv = ViewBindings.findChildViewById(rootView, id);
      if (avatarstorefgRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of avatarstore_fg is not a LinearLayout.
      return new AvatarstoreFgBinding((LinearLayout) rootView, avatarstorefgBuy,
          avatarstorefgHeadbottombg, avatarstorefgHeadpic, avatarstorefgHeadtopbg,
          avatarstorefgNullbg, avatarstorefgRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
