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
 * Holds the views of mymibi_aty: the coin balance with its top-up button, the recharge and
 * spending tabs, and the pager holding one history page per tab.
 */
public final class MymibiAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mymibiatyBack;

  @NonNull
  public final LinearLayout mymibiatyConsumeTab;

  @NonNull
  public final View mymibiatyConsumeTabiv;

  @NonNull
  public final TextView mymibiatyConsumeTabtv;

  @NonNull
  public final TextView mymibiatyPayButton;

  @NonNull
  public final TextView mymibiatyPayMibitotal;

  @NonNull
  public final LinearLayout mymibiatyPayTab;

  @NonNull
  public final View mymibiatyPayTabiv;

  @NonNull
  public final TextView mymibiatyPayTabtv;

  @NonNull
  public final View mymibiatyStatebar;

  @NonNull
  public final ViewPager2 mymibiatyVp;

  private MymibiAtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView mymibiatyBack,
      @NonNull LinearLayout mymibiatyConsumeTab, @NonNull View mymibiatyConsumeTabiv,
      @NonNull TextView mymibiatyConsumeTabtv, @NonNull TextView mymibiatyPayButton,
      @NonNull TextView mymibiatyPayMibitotal, @NonNull LinearLayout mymibiatyPayTab,
      @NonNull View mymibiatyPayTabiv, @NonNull TextView mymibiatyPayTabtv,
      @NonNull View mymibiatyStatebar, @NonNull ViewPager2 mymibiatyVp) {
    this.rootView = rootView;
    this.mymibiatyBack = mymibiatyBack;
    this.mymibiatyConsumeTab = mymibiatyConsumeTab;
    this.mymibiatyConsumeTabiv = mymibiatyConsumeTabiv;
    this.mymibiatyConsumeTabtv = mymibiatyConsumeTabtv;
    this.mymibiatyPayButton = mymibiatyPayButton;
    this.mymibiatyPayMibitotal = mymibiatyPayMibitotal;
    this.mymibiatyPayTab = mymibiatyPayTab;
    this.mymibiatyPayTabiv = mymibiatyPayTabiv;
    this.mymibiatyPayTabtv = mymibiatyPayTabtv;
    this.mymibiatyStatebar = mymibiatyStatebar;
    this.mymibiatyVp = mymibiatyVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MymibiAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MymibiAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mymibi_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymibiAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.mymibiaty_back;
      ImageView mymibiatyBack = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyBack == null) {
        break missingId;
      }

      id = R.id.mymibiaty_consume_tab;
      LinearLayout mymibiatyConsumeTab = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyConsumeTab == null) {
        break missingId;
      }

      id = R.id.mymibiaty_consume_tabiv;
      View mymibiatyConsumeTabiv = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyConsumeTabiv == null) {
        break missingId;
      }

      id = R.id.mymibiaty_consume_tabtv;
      TextView mymibiatyConsumeTabtv = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyConsumeTabtv == null) {
        break missingId;
      }

      id = R.id.mymibiaty_pay_button;
      TextView mymibiatyPayButton = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyPayButton == null) {
        break missingId;
      }

      id = R.id.mymibiaty_pay_mibitotal;
      TextView mymibiatyPayMibitotal = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyPayMibitotal == null) {
        break missingId;
      }

      id = R.id.mymibiaty_pay_tab;
      LinearLayout mymibiatyPayTab = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyPayTab == null) {
        break missingId;
      }

      id = R.id.mymibiaty_pay_tabiv;
      View mymibiatyPayTabiv = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyPayTabiv == null) {
        break missingId;
      }

      id = R.id.mymibiaty_pay_tabtv;
      TextView mymibiatyPayTabtv = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyPayTabtv == null) {
        break missingId;
      }

      id = R.id.mymibiaty_statebar;
      View mymibiatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyStatebar == null) {
        break missingId;
      }

      id = R.id.mymibiaty_vp;
      ViewPager2 mymibiatyVp = ViewBindings.findChildViewById(rootView, id);
      if (mymibiatyVp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of mymibi_aty is not a LinearLayout.
      return new MymibiAtyBinding((LinearLayout) rootView, mymibiatyBack, mymibiatyConsumeTab,
          mymibiatyConsumeTabiv, mymibiatyConsumeTabtv, mymibiatyPayButton, mymibiatyPayMibitotal,
          mymibiatyPayTab, mymibiatyPayTabiv, mymibiatyPayTabtv, mymibiatyStatebar, mymibiatyVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
