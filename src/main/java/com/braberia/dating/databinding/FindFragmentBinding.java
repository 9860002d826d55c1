/*
 * Binds a fragment layout with three tab groups (city, find, love), each made of a RelativeLayout
 * container, a tag View and a TextView. It also has a push ImageView, a status-bar View, a top
 * LinearLayout and a ViewPager2. Both inflate overloads end in bind, which must find all thirteen
 * children. The RelativeLayout root is cast only after every lookup succeeds, and the first
 * missing id aborts with a NullPointerException that names it.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

public final class FindFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three tab groups share one pattern of container, tag view and text. They appear in the
   * same order in the fields, the constructor and bind.
   */
  @NonNull
  public final RelativeLayout findfgCitytab;

  @NonNull
  public final View findfgCitytabTag;

  @NonNull
  public final TextView findfgCitytabTv;

  @NonNull
  public final RelativeLayout findfgFindtab;

  @NonNull
  public final View findfgFindtabTag;

  @NonNull
  public final TextView findfgFindtabTv;

  @NonNull
  public final RelativeLayout findfgLovetab;

  @NonNull
  public final View findfgLovetabTag;

  @NonNull
  public final TextView findfgLovetabTv;

  @NonNull
  public final ImageView findfgPushbtn;

  /**
   * Declared as plain View, like the three tab tags, so any widget type carrying this id passes
   * the lookup.
   */
  @NonNull
  public final View findfgStatusbarview;

  @NonNull
  public final LinearLayout findfgTopview;

  @NonNull
  public final ViewPager2 findfgViewpager;

  /**
   * Takes fourteen arguments, the root plus thirteen children, and stores them unchanged. Code
   * outside the class cannot call it, so every instance comes from bind with all views present.
   */
  private FindFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout findfgCitytab, @NonNull View findfgCitytabTag,
      @NonNull TextView findfgCitytabTv, @NonNull RelativeLayout findfgFindtab,
      @NonNull View findfgFindtabTag, @NonNull TextView findfgFindtabTv,
      @NonNull RelativeLayout findfgLovetab, @NonNull View findfgLovetabTag,
      @NonNull TextView findfgLovetabTv, @NonNull ImageView findfgPushbtn,
      @NonNull View findfgStatusbarview, @NonNull LinearLayout findfgTopview,
      @NonNull ViewPager2 findfgViewpager) {
    this.rootView = rootView;
    this.findfgCitytab = findfgCitytab;
    this.findfgCitytabTag = findfgCitytabTag;
    this.findfgCitytabTv = findfgCitytabTv;
    this.findfgFindtab = findfgFindtab;
    this.findfgFindtabTag = findfgFindtabTag;
    this.findfgFindtabTv = findfgFindtabTv;
    this.findfgLovetab = findfgLovetab;
    this.findfgLovetabTag = findfgLovetabTag;
    this.findfgLovetabTv = findfgLovetabTv;
    this.findfgPushbtn = findfgPushbtn;
    this.findfgStatusbarview = findfgStatusbarview;
    this.findfgTopview = findfgTopview;
    this.findfgViewpager = findfgViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent. When attachToParent is true, the root is
    // added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.find_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // The thirteen lookups run in field order and stop at the first failure. A layout missing both
    // findfg_pushbtn and findfg_viewpager therefore reports only findfg_pushbtn.
    missingId: {
      id = R.id.findfg_citytab;
      RelativeLayout findfgCitytab = ViewBindings.findChildViewById(rootView, id);
      if (findfgCitytab == null) {
        break missingId;
      }

      id = R.id.findfg_citytab_tag;
      View findfgCitytabTag = ViewBindings.findChildViewById(rootView, id);
      if (findfgCitytabTag == null) {
        break missingId;
      }

      id = R.id.findfg_citytab_tv;
      TextView findfgCitytabTv = ViewBindings.findChildViewById(rootView, id);
      if (findfgCitytabTv == null) {
        break missingId;
      }

      id = R.id.findfg_findtab;
      RelativeLayout findfgFindtab = ViewBindings.findChildViewById(rootView, id);
      if (findfgFindtab == null) {
        break missingId;
      }

      id = R.id.findfg_findtab_tag;
      View findfgFindtabTag = ViewBindings.findChildViewById(rootView, id);
      if (findfgFindtabTag == null) {
        break missingId;
      }

      id = R.id.findfg_findtab_tv;
      TextView findfgFindtabTv = ViewBindings.findChildViewById(rootView, id);
      if (findfgFindtabTv == null) {
        break missingId;
      }

      id = R.id.findfg_lovetab;
      RelativeLayout findfgLovetab = ViewBindings.findChildViewById(rootView, id);
      if (findfgLovetab == null) {
        break missingId;
      }

      id = R.id.findfg_lovetab_tag;
      View findfgLovetabTag = ViewBindings.findChildViewById(rootView, id);
      if (findfgLovetabTag == null) {
        break missingId;
      }

      id = R.id.findfg_lovetab_tv;
      TextView findfgLovetabTv = ViewBindings.findChildViewById(rootView, id);
      if (findfgLovetabTv == null) {
        break missingId;
      }

      id = R.id.findfg_pushbtn;
      ImageView findfgPushbtn = ViewBindings.findChildViewById(rootView, id);
      if (findfgPushbtn == null) {
        break missingId;
      }

      id = R.id.findfg_statusbarview;
      View findfgStatusbarview = ViewBindings.findChildViewById(rootView, id);
      if (findfgStatusbarview == null) {
        break missingId;
      }

      id = R.id.findfg_topview;
      LinearLayout findfgTopview = ViewBindings.findChildViewById(rootView, id);
      if (findfgTopview == null) {
        break missingId;
      }

      id = R.id.findfg_viewpager;
      ViewPager2 findfgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (findfgViewpager == null) {
        break missingId;
      }

      // Several arguments share a type: three RelativeLayouts, four Views and three TextViews.
      // Their order must mirror the constructor exactly, because a swap would compile but wire the
      // wrong views.
      return new FindFragmentBinding((RelativeLayout) rootView, findfgCitytab, findfgCitytabTag,
          findfgCitytabTv, findfgFindtab, findfgFindtabTag, findfgFindtabTv, findfgLovetab,
          findfgLovetabTag, findfgLovetabTv, findfgPushbtn, findfgStatusbarview, findfgTopview,
          findfgViewpager);
    }
    // The message uses the full resource name. For example, it ends in id/findfg_lovetab_tv when
    // every view before that one in the order was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
