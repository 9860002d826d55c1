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
 * Holds the views of mymiyin_aty: the call-minute balance with its buy button, the purchase and
 * usage tabs, and the pager holding one history page per tab.
 */
public final class MymiyinAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mymiyinatyBack;

  @NonNull
  public final LinearLayout mymiyinatyConsumeTab;

  @NonNull
  public final View mymiyinatyConsumeTabiv;

  @NonNull
  public final TextView mymiyinatyConsumeTabtv;

  @NonNull
  public final TextView mymiyinatyPayButton;

  @NonNull
  public final TextView mymiyinatyPayMibitotal;

  @NonNull
  public final LinearLayout mymiyinatyPayTab;

  @NonNull
  public final View mymiyinatyPayTabiv;

  @NonNull
  public final TextView mymiyinatyPayTabtv;

  @NonNull
  public final View mymiyinatyStatebar;

  @NonNull
  public final ViewPager2 mymiyinatyVp;

  private MymiyinAtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView mymiyinatyBack,
      @NonNull LinearLayout mymiyinatyConsumeTab, @NonNull View mymiyinatyConsumeTabiv,
      @NonNull TextView mymiyinatyConsumeTabtv, @NonNull TextView mymiyinatyPayButton,
      @NonNull TextView mymiyinatyPayMibitotal, @NonNull LinearLayout mymiyinatyPayTab,
      @NonNull View mymiyinatyPayTabiv, @NonNull TextView mymiyinatyPayTabtv,
      @NonNull View mymiyinatyStatebar, @NonNull ViewPager2 mymiyinatyVp) {
    this.rootView = rootView;
    this.mymiyinatyBack = mymiyinatyBack;
    this.mymiyinatyConsumeTab = mymiyinatyConsumeTab;
    this.mymiyinatyConsumeTabiv = mymiyinatyConsumeTabiv;
    this.mymiyinatyConsumeTabtv = mymiyinatyConsumeTabtv;
    this.mymiyinatyPayButton = mymiyinatyPayButton;
    this.mymiyinatyPayMibitotal = mymiyinatyPayMibitotal;
    this.mymiyinatyPayTab = mymiyinatyPayTab;
    this.mymiyinatyPayTabiv = mymiyinatyPayTabiv;
    this.mymiyinatyPayTabtv = mymiyinatyPayTabtv;
    this.mymiyinatyStatebar = mymiyinatyStatebar;
    this.mymiyinatyVp = mymiyinatyVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MymiyinAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymiyinAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mymiyin_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymiyinAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.mymiyinaty_back;
      ImageView mymiyinatyBack = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyBack == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_consume_tab;
      LinearLayout mymiyinatyConsumeTab = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyConsumeTab == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_consume_tabiv;
      View mymiyinatyConsumeTabiv = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyConsumeTabiv == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_consume_tabtv;
      TextView mymiyinatyConsumeTabtv = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyConsumeTabtv == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_pay_button;
      TextView mymiyinatyPayButton = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyPayButton == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_pay_mibitotal;
      TextView mymiyinatyPayMibitotal = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyPayMibitotal == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_pay_tab;
      LinearLayout mymiyinatyPayTab = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyPayTab == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_pay_tabiv;
      View mymiyinatyPayTabiv = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyPayTabiv == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_pay_tabtv;
      TextView mymiyinatyPayTabtv = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyPayTabtv == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_statebar;
      View mymiyinatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyStatebar == null) {
        break missingId;
      }

      id = R.id.mymiyinaty_vp;
      ViewPager2 mymiyinatyVp = ViewBindings.findChildViewById(rootView, id);
      if (mymiyinatyVp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of mymiyin_aty is not a LinearLayout.
      return new MymiyinAtyBinding((LinearLayout) rootView, mymiyinatyBack, mymiyinatyConsumeTab,
          mymiyinatyConsumeTabiv, mymiyinatyConsumeTabtv, mymiyinatyPayButton,
          mymiyinatyPayMibitotal, mymiyinatyPayTab, mymiyinatyPayTabiv, mymiyinatyPayTabtv,
          mymiyinatyStatebar, mymiyinatyVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
