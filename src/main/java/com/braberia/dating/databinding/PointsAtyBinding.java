/*
 * Inflates or wraps the points_aty layout and exposes fourteen required child views as final typed
 * fields, among them a NestedScrollView, a ViewPager2, the pointsaty_tab1/tab2 and
 * pointsaty_top_tab1/top_tab2 TextViews and several LinearLayouts. The inflate overloads produce a
 * detached root and hand it to bind, which resolves each id in a fixed order. The first lookup
 * that returns null aborts with a NullPointerException naming that id. Only after all fourteen
 * succeed is the root cast to RelativeLayout and passed with the children to the private
 * constructor. The fields are final, so a binding never re-resolves its views.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

public final class PointsAtyBinding implements ViewBinding {
  /**
   * Root of the tree bind searched; getRoot returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pointsatyBack;

  @NonNull
  public final LinearLayout pointsatyExchangelog;

  @NonNull
  public final LinearLayout pointsatyPointslog;

  @NonNull
  public final TextView pointsatyScore;

  @NonNull
  public final NestedScrollView pointsatyScv;

  @NonNull
  public final TextView pointsatyShowsucdialog;

  /**
   * Typed as plain View, so bind accepts any widget class under R.id.pointsaty_statusbarview
   * without a cast failure.
   */
  @NonNull
  public final View pointsatyStatusbarview;

  @NonNull
  public final TextView pointsatyTab1;

  @NonNull
  public final TextView pointsatyTab2;

  /**
   * pointsatyTopTab1 and pointsatyTopTab2 are separate views from pointsatyTab1 and pointsatyTab2,
   * found under their own ids, so text or state set on one pair is not reflected in the other.
   */
  @NonNull
  public final TextView pointsatyTopTab1;

  @NonNull
  public final TextView pointsatyTopTab2;

  @NonNull
  public final LinearLayout pointsatyTopTabll;

  @NonNull
  public final LinearLayout pointsatyTopbgview;

  @NonNull
  public final ViewPager2 pointsatyVp2;

  /**
   * Parameter order matches the lookup order in bind; all fourteen children plus the root are
   * required non-null.
   */
  private PointsAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pointsatyBack,
      @NonNull LinearLayout pointsatyExchangelog, @NonNull LinearLayout pointsatyPointslog,
      @NonNull TextView pointsatyScore, @NonNull NestedScrollView pointsatyScv,
      @NonNull TextView pointsatyShowsucdialog, @NonNull View pointsatyStatusbarview,
      @NonNull TextView pointsatyTab1, @NonNull TextView pointsatyTab2,
      @NonNull TextView pointsatyTopTab1, @NonNull TextView pointsatyTopTab2,
      @NonNull LinearLayout pointsatyTopTabll, @NonNull LinearLayout pointsatyTopbgview,
      @NonNull ViewPager2 pointsatyVp2) {
    this.rootView = rootView;
    this.pointsatyBack = pointsatyBack;
    this.pointsatyExchangelog = pointsatyExchangelog;
    this.pointsatyPointslog = pointsatyPointslog;
    this.pointsatyScore = pointsatyScore;
    this.pointsatyScv = pointsatyScv;
    this.pointsatyShowsucdialog = pointsatyShowsucdialog;
    this.pointsatyStatusbarview = pointsatyStatusbarview;
    this.pointsatyTab1 = pointsatyTab1;
    this.pointsatyTab2 = pointsatyTab2;
    this.pointsatyTopTab1 = pointsatyTopTab1;
    this.pointsatyTopTab2 = pointsatyTopTab2;
    this.pointsatyTopTabll = pointsatyTopTabll;
    this.pointsatyTopbgview = pointsatyTopbgview;
    this.pointsatyVp2 = pointsatyVp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that works
    // without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root; passing true would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.points_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsAtyBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Assigning id before each lookup leaves it holding the failing id after a break; e.g. if
      // pointsaty_scv is the first absent view, the message names pointsaty_scv even when later
      // ids are also absent.
      id = R.id.pointsaty_back;
      ImageView pointsatyBack = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyBack == null) {
        break missingId;
      }

      id = R.id.pointsaty_exchangelog;
      LinearLayout pointsatyExchangelog = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyExchangelog == null) {
        break missingId;
      }

      id = R.id.pointsaty_pointslog;
      LinearLayout pointsatyPointslog = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyPointslog == null) {
        break missingId;
      }

      id = R.id.pointsaty_score;
      TextView pointsatyScore = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyScore == null) {
        break missingId;
      }

      id = R.id.pointsaty_scv;
      NestedScrollView pointsatyScv = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyScv == null) {
        break missingId;
      }

      id = R.id.pointsaty_showsucdialog;
      TextView pointsatyShowsucdialog = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyShowsucdialog == null) {
        break missingId;
      }

      id = R.id.pointsaty_statusbarview;
      View pointsatyStatusbarview = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyStatusbarview == null) {
        break missingId;
      }

      id = R.id.pointsaty_tab1;
      TextView pointsatyTab1 = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyTab1 == null) {
        break missingId;
      }

      id = R.id.pointsaty_tab2;
      TextView pointsatyTab2 = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyTab2 == null) {
        break missingId;
      }

      id = R.id.pointsaty_top_tab1;
      TextView pointsatyTopTab1 = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyTopTab1 == null) {
        break missingId;
      }

      id = R.id.pointsaty_top_tab2;
      TextView pointsatyTopTab2 = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyTopTab2 == null) {
        break missingId;
      }

      id = R.id.pointsaty_top_tabll;
      LinearLayout pointsatyTopTabll = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyTopTabll == null) {
        break missingId;
      }

      id = R.id.pointsaty_topbgview;
      LinearLayout pointsatyTopbgview = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyTopbgview == null) {
        break missingId;
      }

      id = R.id.pointsaty_vp2;
      ViewPager2 pointsatyVp2 = ViewBindings.findChildViewById(rootView, id);
      if (pointsatyVp2 == null) {
        break missingId;
      }

      // Constructed only once all fourteen lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new PointsAtyBinding((RelativeLayout) rootView, pointsatyBack, pointsatyExchangelog,
          pointsatyPointslog, pointsatyScore, pointsatyScv, pointsatyShowsucdialog,
          pointsatyStatusbarview, pointsatyTab1, pointsatyTab2, pointsatyTopTab1, pointsatyTopTab2,
          pointsatyTopTabll, pointsatyTopbgview, pointsatyVp2);
    }
    // getResourceName yields the package:type/entry form, so the message gives both the resource
    // type and the entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
