/*
 * Gives typed access to the homefilter_aty layout: a LinearLayout root with ten views held
 * directly and one included sub-layout exposed through CommonTitlebarBinding. The inflate
 * overloads build the layout and pass its root to bind. bind checks each id in order, wraps the
 * found title-bar view in its own binding, then constructs this one. A missing required id ends
 * bind with a NullPointerException naming that id, so a returned binding has every field set.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.braberia.dating.R;

public final class HomefilterAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout homefilteratyAddressrl;

  @NonNull
  public final TextView homefilteratyAddresstv;

  /**
   * The lookup result is cast to RangeSeekBar, so the element under this id must be that widget
   * class.
   */
  @NonNull
  public final RangeSeekBar homefilteratyAgeseekbar;

  @NonNull
  public final TextView homefilteratyMaxagetv;

  @NonNull
  public final TextView homefilteratyMinagetv;

  @NonNull
  public final LinearLayout homefilteratyResultll;

  @NonNull
  public final RelativeLayout homefilteratyResultnull;

  @NonNull
  public final RecyclerView homefilteratyResultrv;

  @NonNull
  public final TextView homefilteratySearchbtn;

  /**
   * A nested binding rather than a View; its root is the view found under homefilteraty_titlebar.
   */
  @NonNull
  public final CommonTitlebarBinding homefilteratyTitlebar;

  @NonNull
  public final NestedScrollView matchfgScv;

  /**
   * Private; only bind calls this, after each view has been found and the title bar wrapped.
   */
  private HomefilterAtyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homefilteratyAddressrl, @NonNull TextView homefilteratyAddresstv,
      @NonNull RangeSeekBar homefilteratyAgeseekbar, @NonNull TextView homefilteratyMaxagetv,
      @NonNull TextView homefilteratyMinagetv, @NonNull LinearLayout homefilteratyResultll,
      @NonNull RelativeLayout homefilteratyResultnull, @NonNull RecyclerView homefilteratyResultrv,
      @NonNull TextView homefilteratySearchbtn, @NonNull CommonTitlebarBinding homefilteratyTitlebar,
      @NonNull NestedScrollView matchfgScv) {
    this.rootView = rootView;
    this.homefilteratyAddressrl = homefilteratyAddressrl;
    this.homefilteratyAddresstv = homefilteratyAddresstv;
    this.homefilteratyAgeseekbar = homefilteratyAgeseekbar;
    this.homefilteratyMaxagetv = homefilteratyMaxagetv;
    this.homefilteratyMinagetv = homefilteratyMinagetv;
    this.homefilteratyResultll = homefilteratyResultll;
    this.homefilteratyResultnull = homefilteratyResultnull;
    this.homefilteratyResultrv = homefilteratyResultrv;
    this.homefilteratySearchbtn = homefilteratySearchbtn;
    this.homefilteratyTitlebar = homefilteratyTitlebar;
    this.matchfgScv = matchfgScv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomefilterAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomefilterAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params and the
    // flag below decides attaching.
    View root = inflater.inflate(R.layout.homefilter_aty, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomefilterAtyBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below.
    int id;
    missingId: {
      // Lookups follow declaration order; if both homefilteraty_addresstv and
      // homefilteraty_searchbtn are missing, only homefilteraty_addresstv is reported.
      id = R.id.homefilteraty_addressrl;
      RelativeLayout homefilteratyAddressrl = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratyAddressrl == null) {
        break missingId;
      }

      id = R.id.homefilteraty_addresstv;
      TextView homefilteratyAddresstv = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratyAddresstv == null) {
        break missingId;
      }

      id = R.id.homefilteraty_ageseekbar;
      RangeSeekBar homefilteratyAgeseekbar = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratyAgeseekbar == null) {
        break missingId;
      }

      id = R.id.homefilteraty_maxagetv;
      TextView homefilteratyMaxagetv = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratyMaxagetv == null) {
        break missingId;
      }

      id = R.id.homefilteraty_minagetv;
      TextView homefilteratyMinagetv = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratyMinagetv == null) {
        break missingId;
      }

      id = R.id.homefilteraty_resultll;
      LinearLayout homefilteratyResultll = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratyResultll == null) {
        break missingId;
      }

      id = R.id.homefilteraty_resultnull;
      RelativeLayout homefilteratyResultnull = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratyResultnull == null) {
        break missingId;
      }

      id = R.id.homefilteraty_resultrv;
      RecyclerView homefilteratyResultrv = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratyResultrv == null) {
        break missingId;
      }

      id = R.id.homefilteraty_searchbtn;
      TextView homefilteratySearchbtn = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratySearchbtn == null) {
        break missingId;
      }

      id = R.id.homefilteraty_titlebar;
      // Looked up as a plain View, because only the nested binding needs the included layout's
      // concrete views.
      View homefilteratyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (homefilteratyTitlebar == null) {
        break missingId;
      }
      // Called only after the null check and before matchfg_scv is looked up, so anything it
      // throws surfaces from this bind ahead of a later missing-id error.
      CommonTitlebarBinding binding_homefilteratyTitlebar = CommonTitlebarBinding.bind(homefilteratyTitlebar);

      // Required like the other views; if it is missing, the message names matchfg_scv.
      id = R.id.matchfg_scv;
      NestedScrollView matchfgScv = ViewBindings.findChildViewById(rootView, id);
      if (matchfgScv == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after every lookup has succeeded.
      return new HomefilterAtyBinding((LinearLayout) rootView, homefilteratyAddressrl,
          homefilteratyAddresstv, homefilteratyAgeseekbar, homefilteratyMaxagetv,
          homefilteratyMinagetv, homefilteratyResultll, homefilteratyResultnull,
          homefilteratyResultrv, homefilteratySearchbtn, binding_homefilteratyTitlebar,
          matchfgScv);
    }
    // Example: if homefilteraty_resultrv is absent, id still holds its value and the message ends
    // with a name of the form package:id/homefilteraty_resultrv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
