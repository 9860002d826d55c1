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
 * Holds the views of other_baseinfo_fragment: the base-info rows of another user (age, height,
 * weight, city, hometown, education, work, income, interests).
 */
public final class OtherBaseinfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseinfoFgAge;

  @NonNull
  public final TextView baseinfoFgCity;

  @NonNull
  public final TextView baseinfoFgEdu;

  @NonNull
  public final TextView baseinfoFgFavorite;

  @NonNull
  public final TextView baseinfoFgHeight;

  @NonNull
  public final TextView baseinfoFgHomeaddress;

  @NonNull
  public final TextView baseinfoFgMoney;

  @NonNull
  public final TextView baseinfoFgWeight;

  @NonNull
  public final TextView baseinfoFgWork;

  private OtherBaseinfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseinfoFgAge, @NonNull TextView baseinfoFgCity,
      @NonNull TextView baseinfoFgEdu, @NonNull TextView baseinfoFgFavorite,
      @NonNull TextView baseinfoFgHeight, @NonNull TextView baseinfoFgHomeaddress,
      @NonNull TextView baseinfoFgMoney, @NonNull TextView baseinfoFgWeight,
      @NonNull TextView baseinfoFgWork) {
    this.rootView = rootView;
    this.baseinfoFgAge = baseinfoFgAge;
    this.baseinfoFgCity = baseinfoFgCity;
    this.baseinfoFgEdu = baseinfoFgEdu;
    this.baseinfoFgFavorite = baseinfoFgFavorite;
    this.baseinfoFgHeight = baseinfoFgHeight;
    this.baseinfoFgHomeaddress = baseinfoFgHomeaddress;
    this.baseinfoFgMoney = baseinfoFgMoney;
    this.baseinfoFgWeight = baseinfoFgWeight;
    this.baseinfoFgWork = baseinfoFgWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherBaseinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherBaseinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.other_baseinfo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherBaseinfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.baseinfo_fg_age;
      TextView baseinfoFgAge = ViewBindings.findChildViewById(rootView, id);
      if (baseinfoFgAge == null) {
        break missingId;
      }

      id = R.id.baseinfo_fg_city;
      TextView baseinfoFgCity = ViewBindings.findChildViewById(rootView, id);
      if (baseinfoFgCity == null) {
        break missingId;
      }

      id = R.id.baseinfo_fg_edu;
      TextView baseinfoFgEdu = ViewBindings.findChildViewById(rootView, id);
      if (baseinfoFgEdu == null) {
        break missingId;
      }

      id = R.id.baseinfo_fg_favorite;
      TextView baseinfoFgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (baseinfoFgFavorite == null) {
        break missingId;
      }

      id = R.id.baseinfo_fg_height;
      TextView baseinfoFgHeight = ViewBindings.findChildViewById(rootView, id);
      if (baseinfoFgHeight == null) {
        break missingId;
      }

      id = R.id.baseinfo_fg_homeaddress;
      TextView baseinfoFgHomeaddress = ViewBindings.findChildViewById(rootView, id);
      if (baseinfoFgHomeaddress == null) {
        break missingId;
      }

      id = R.id.baseinfo_fg_money;
      TextView baseinfoFgMoney = ViewBindings.findChildViewById(rootView, id);
      if (baseinfoFgMoney == null) {
        break missingId;
      }

      id = R.id.baseinfo_fg_weight;
      TextView baseinfoFgWeight = ViewBindings.findChildViewById(rootView, id);
      if (baseinfoFgWeight == null) {
        break missingId;
      }

      id = R.id.baseinfo_fg_work;
      TextView baseinfoFgWork = ViewBindings.findChildViewById(rootView, id);
      if (baseinfoFgWork == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of other_baseinfo_fragment is not a LinearLayout.
      return new OtherBaseinfoFragmentBinding((LinearLayout) rootView, baseinfoFgAge,
          baseinfoFgCity, baseinfoFgEdu, baseinfoFgFavorite, baseinfoFgHeight,
          baseinfoFgHomeaddress, baseinfoFgMoney, baseinfoFgWeight, baseinfoFgWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
