/*
 * Binds the giftdetail_aty layout, rooted in a LinearLayout, to thirteen child references, one of
 * which is itself a binding for an included title bar. inflate creates the tree and calls bind,
 * which resolves the children in a fixed order. bind wraps the title-bar view through
 * CommonTitlebarBinding.bind and passes everything to the private constructor. Any missing id
 * stops the lookups and ends in a NullPointerException naming that id, so a returned binding never
 * has a null field.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class GiftdetailAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftdetailDesc;

  @NonNull
  public final TextView giftdetailExchangebtn;

  @NonNull
  public final TextView giftdetailName;

  @NonNull
  public final LinearLayout giftdetailNomore;

  @NonNull
  public final RecyclerView giftdetailRcv;

  @NonNull
  public final TextView giftdetailRule;

  @NonNull
  public final TextView giftdetailSale;

  @NonNull
  public final TextView giftdetailScore;

  @NonNull
  public final NestedScrollView giftdetailScv;

  /**
   * Holds a nested binding rather than a View, so the title bar's children are reached through
   * this object instead of by id lookups on the root.
   */
  @NonNull
  public final CommonTitlebarBinding giftdetailTitlebar;

  @NonNull
  public final ImageView giftdetailTopimg;

  @NonNull
  public final LinearLayout giftdetailTopimgbg;

  @NonNull
  public final TextView giftdetailToprule;

  /**
   * Receives the already created title-bar binding, not its view, so construction depends on bind
   * having wrapped the included layout first.
   */
  private GiftdetailAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView giftdetailDesc,
      @NonNull TextView giftdetailExchangebtn, @NonNull TextView giftdetailName,
      @NonNull LinearLayout giftdetailNomore, @NonNull RecyclerView giftdetailRcv,
      @NonNull TextView giftdetailRule, @NonNull TextView giftdetailSale,
      @NonNull TextView giftdetailScore, @NonNull NestedScrollView giftdetailScv,
      @NonNull CommonTitlebarBinding giftdetailTitlebar, @NonNull ImageView giftdetailTopimg,
      @NonNull LinearLayout giftdetailTopimgbg, @NonNull TextView giftdetailToprule) {
    this.rootView = rootView;
    this.giftdetailDesc = giftdetailDesc;
    this.giftdetailExchangebtn = giftdetailExchangebtn;
    this.giftdetailName = giftdetailName;
    this.giftdetailNomore = giftdetailNomore;
    this.giftdetailRcv = giftdetailRcv;
    this.giftdetailRule = giftdetailRule;
    this.giftdetailSale = giftdetailSale;
    this.giftdetailScore = giftdetailScore;
    this.giftdetailScv = giftdetailScv;
    this.giftdetailTitlebar = giftdetailTitlebar;
    this.giftdetailTopimg = giftdetailTopimg;
    this.giftdetailTopimgbg = giftdetailTopimgbg;
    this.giftdetailToprule = giftdetailToprule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftdetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftdetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root comes back for bind. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.giftdetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftdetailAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftdetail_desc;
      TextView giftdetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailDesc == null) {
        break missingId;
      }

      id = R.id.giftdetail_exchangebtn;
      TextView giftdetailExchangebtn = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailExchangebtn == null) {
        break missingId;
      }

      id = R.id.giftdetail_name;
      TextView giftdetailName = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailName == null) {
        break missingId;
      }

      id = R.id.giftdetail_nomore;
      LinearLayout giftdetailNomore = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailNomore == null) {
        break missingId;
      }

      id = R.id.giftdetail_rcv;
      RecyclerView giftdetailRcv = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailRcv == null) {
        break missingId;
      }

      id = R.id.giftdetail_rule;
      TextView giftdetailRule = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailRule == null) {
        break missingId;
      }

      id = R.id.giftdetail_sale;
      TextView giftdetailSale = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailSale == null) {
        break missingId;
      }

      id = R.id.giftdetail_score;
      TextView giftdetailScore = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailScore == null) {
        break missingId;
      }

      id = R.id.giftdetail_scv;
      NestedScrollView giftdetailScv = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailScv == null) {
        break missingId;
      }

      id = R.id.giftdetail_titlebar;
      // Fetched as a plain View and null-checked like the others before being wrapped, so
      // CommonTitlebarBinding.bind is never called with null.
      View giftdetailTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailTitlebar == null) {
        break missingId;
      }
      // Runs before topimg, topimgbg and toprule are looked up, so the title-bar binding is built
      // even when one of those later views is missing and bind then throws. Any exception from
      // CommonTitlebarBinding.bind itself propagates from here, since nothing catches it.
      CommonTitlebarBinding binding_giftdetailTitlebar = CommonTitlebarBinding.bind(giftdetailTitlebar);

      id = R.id.giftdetail_topimg;
      ImageView giftdetailTopimg = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailTopimg == null) {
        break missingId;
      }

      id = R.id.giftdetail_topimgbg;
      LinearLayout giftdetailTopimgbg = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailTopimgbg == null) {
        break missingId;
      }

      id = R.id.giftdetail_toprule;
      TextView giftdetailToprule = ViewBindings.findChildViewById(rootView, id);
      if (giftdetailToprule == null) {
        break missingId;
      }

      // Passes fourteen arguments in the constructor's order: the root cast to LinearLayout, then
      // the views and the nested title-bar binding. The cast fails with ClassCastException if bind
      // was given some other root.
      return new GiftdetailAtyBinding((LinearLayout) rootView, giftdetailDesc, giftdetailExchangebtn,
          giftdetailName, giftdetailNomore, giftdetailRcv, giftdetailRule, giftdetailSale,
          giftdetailScore, giftdetailScv, binding_giftdetailTitlebar, giftdetailTopimg,
          giftdetailTopimgbg, giftdetailToprule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the title bar and all earlier views exist but giftdetail_topimg does not, id
    // was last set to that resource, and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
