package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

/**
 * Typed access to the views of mbtihome_aty: the 28- and 93-question switches, the
 * ViewPager2 with one page per test, and the three entries below it.
 */
public final class MbtihomeAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mbtihomeaty28btn;

  @NonNull
  public final ImageView mbtihomeaty93btn;

  @NonNull
  public final TextView mbtihomeatyAnalysis;

  @NonNull
  public final ImageView mbtihomeatyBack;

  @NonNull
  public final TextView mbtihomeatyEffect;

  @NonNull
  public final TextView mbtihomeatyUnderstand;

  @NonNull
  public final ViewPager2 mbtihomeatyVp;

  private MbtihomeAtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView mbtihomeaty28btn,
      @NonNull ImageView mbtihomeaty93btn, @NonNull TextView mbtihomeatyAnalysis,
      @NonNull ImageView mbtihomeatyBack, @NonNull TextView mbtihomeatyEffect,
      @NonNull TextView mbtihomeatyUnderstand, @NonNull ViewPager2 mbtihomeatyVp) {
    this.rootView = rootView;
    this.mbtihomeaty28btn = mbtihomeaty28btn;
    this.mbtihomeaty93btn = mbtihomeaty93btn;
    this.mbtihomeatyAnalysis = mbtihomeatyAnalysis;
    this.mbtihomeatyBack = mbtihomeatyBack;
    this.mbtihomeatyEffect = mbtihomeatyEffect;
    this.mbtihomeatyUnderstand = mbtihomeatyUnderstand;
    this.mbtihomeatyVp = mbtihomeatyVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbtihomeAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbtihomeAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.mbtihome_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbtihomeAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.mbtihomeaty_28btn;
      ImageView mbtihomeaty28btn = ViewBindings.findChildViewById(rootView, id);
      if (mbtihomeaty28btn == null) {
        break missingId;
      }

      id = R.id.mbtihomeaty_93btn;
      ImageView mbtihomeaty93btn = ViewBindings.findChildViewById(rootView, id);
      if (mbtihomeaty93btn == null) {
        break missingId;
      }

      id = R.id.mbtihomeaty_analysis;
      TextView mbtihomeatyAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (mbtihomeatyAnalysis == null) {
        break missingId;
      }

      id = R.id.mbtihomeaty_back;
      ImageView mbtihomeatyBack = ViewBindings.findChildViewById(rootView, id);
      if (mbtihomeatyBack == null) {
        break missingId;
      }

      id = R.id.mbtihomeaty_effect;
      TextView mbtihomeatyEffect = ViewBindings.findChildViewById(rootView, id);
      if (mbtihomeatyEffect == null) {
        break missingId;
      }

      id = R.id.mbtihomeaty_understand;
      TextView mbtihomeatyUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (mbtihomeatyUnderstand == null) {
        break missingId;
      }

      id = R.id.mbtihomeaty_vp;
      ViewPager2 mbtihomeatyVp = ViewBindings.findChildViewById(rootView, id);
      if (mbtihomeatyVp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MbtihomeAtyBinding((LinearLayout) rootView, mbtihomeaty28btn, mbtihomeaty93btn,
          mbtihomeatyAnalysis, mbtihomeatyBack, mbtihomeatyEffect, mbtihomeatyUnderstand,
          mbtihomeatyVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
