package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.youth.banner.Banner;

/**
 * Typed access to the views of storedetail_aty: the banner with its indicator and
 * image/video tabs, the store details and web content, the latest reviews, and a top bar
 * whose background fades in with the scroll position.
 */
public final class StoredetailAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storedetailAddress;

  @NonNull
  public final ImageView storedetailBack;

  @NonNull
  public final Banner storedetailBanner;

  @NonNull
  public final WebView storedetailContent;

  @NonNull
  public final TextView storedetailCustom;

  @NonNull
  public final TextView storedetailDistance;

  @NonNull
  public final TextView storedetailImagetabtv;

  @NonNull
  public final RecyclerView storedetailIndicator;

  @NonNull
  public final TextView storedetailMore;

  @NonNull
  public final TextView storedetailName;

  @NonNull
  public final LinearLayout storedetailNullView;

  @NonNull
  public final RecyclerView storedetailRecyclerView;

  @NonNull
  public final ScrollDistanceScrollView storedetailScv;

  @NonNull
  public final ImageView storedetailShare;

  @NonNull
  public final View storedetailStatebar;

  @NonNull
  public final TextView storedetailTime;

  @NonNull
  public final TextView storedetailTitle;

  /**
   * Its background is a literal colour in the layout, so getBackground() is never null.
   */
  @NonNull
  public final View storedetailTopbgview;

  @NonNull
  public final TextView storedetailVideotabtv;

  @NonNull
  public final ImageView storefgitemPhone;

  private StoredetailAtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storedetailAddress, @NonNull ImageView storedetailBack,
      @NonNull Banner storedetailBanner, @NonNull WebView storedetailContent,
      @NonNull TextView storedetailCustom, @NonNull TextView storedetailDistance,
      @NonNull TextView storedetailImagetabtv, @NonNull RecyclerView storedetailIndicator,
      @NonNull TextView storedetailMore, @NonNull TextView storedetailName,
      @NonNull LinearLayout storedetailNullView, @NonNull RecyclerView storedetailRecyclerView,
      @NonNull ScrollDistanceScrollView storedetailScv, @NonNull ImageView storedetailShare,
      @NonNull View storedetailStatebar, @NonNull TextView storedetailTime,
      @NonNull TextView storedetailTitle, @NonNull View storedetailTopbgview,
      @NonNull TextView storedetailVideotabtv, @NonNull ImageView storefgitemPhone) {
    this.rootView = rootView;
    this.storedetailAddress = storedetailAddress;
    this.storedetailBack = storedetailBack;
    this.storedetailBanner = storedetailBanner;
    this.storedetailContent = storedetailContent;
    this.storedetailCustom = storedetailCustom;
    this.storedetailDistance = storedetailDistance;
    this.storedetailImagetabtv = storedetailImagetabtv;
    this.storedetailIndicator = storedetailIndicator;
    this.storedetailMore = storedetailMore;
    this.storedetailName = storedetailName;
    this.storedetailNullView = storedetailNullView;
    this.storedetailRecyclerView = storedetailRecyclerView;
    this.storedetailScv = storedetailScv;
    this.storedetailShare = storedetailShare;
    this.storedetailStatebar = storedetailStatebar;
    this.storedetailTime = storedetailTime;
    this.storedetailTitle = storedetailTitle;
    this.storedetailTopbgview = storedetailTopbgview;
    this.storedetailVideotabtv = storedetailVideotabtv;
    this.storefgitemPhone = storefgitemPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.storedetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredetailAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.storedetail_address;
      TextView storedetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (storedetailAddress == null) {
        break missingId;
      }

      id = R.id.storedetail_back;
      ImageView storedetailBack = ViewBindings.findChildViewById(rootView, id);
      if (storedetailBack == null) {
        break missingId;
      }

      id = R.id.storedetail_banner;
      Banner storedetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (storedetailBanner == null) {
        break missingId;
      }

      id = R.id.storedetail_content;
      WebView storedetailContent = ViewBindings.findChildViewById(rootView, id);
      if (storedetailContent == null) {
        break missingId;
      }

      id = R.id.storedetail_custom;
      TextView storedetailCustom = ViewBindings.findChildViewById(rootView, id);
      if (storedetailCustom == null) {
        break missingId;
      }

      id = R.id.storedetail_distance;
      TextView storedetailDistance = ViewBindings.findChildViewById(rootView, id);
      if (storedetailDistance == null) {
        break missingId;
      }

      id = R.id.storedetail_imagetabtv;
      TextView storedetailImagetabtv = ViewBindings.findChildViewById(rootView, id);
      if (storedetailImagetabtv == null) {
        break missingId;
      }

      id = R.id.storedetail_indicator;
      RecyclerView storedetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (storedetailIndicator == null) {
        break missingId;
      }

      id = R.id.storedetail_more;
      TextView storedetailMore = ViewBindings.findChildViewById(rootView, id);
      if (storedetailMore == null) {
        break missingId;
      }

      id = R.id.storedetail_name;
      TextView storedetailName = ViewBindings.findChildViewById(rootView, id);
      if (storedetailName == null) {
        break missingId;
      }

      id = R.id.storedetail_nullView;
      LinearLayout storedetailNullView = ViewBindings.findChildViewById(rootView, id);
      if (storedetailNullView == null) {
        break missingId;
      }

      id = R.id.storedetail_recyclerView;
      RecyclerView storedetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storedetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.storedetail_scv;
      ScrollDistanceScrollView storedetailScv = ViewBindings.findChildViewById(rootView, id);
      if (storedetailScv == null) {
        break missingId;
      }

      id = R.id.storedetail_share;
      ImageView storedetailShare = ViewBindings.findChildViewById(rootView, id);
      if (storedetailShare == null) {
        break missingId;
      }

      id = R.id.storedetail_statebar;
      View storedetailStatebar = ViewBindings.findChildViewById(rootView, id);
      if (storedetailStatebar == null) {
        break missingId;
      }

      id = R.id.storedetail_time;
      TextView storedetailTime = ViewBindings.findChildViewById(rootView, id);
      if (storedetailTime == null) {
        break missingId;
      }

      id = R.id.storedetail_title;
      TextView storedetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (storedetailTitle == null) {
        break missingId;
      }

      id = R.id.storedetail_topbgview;
      View storedetailTopbgview = ViewBindings.findChildViewById(rootView, id);
      if (storedetailTopbgview == null) {
        break missingId;
      }

      id = R.id.storedetail_videotabtv;
      TextView storedetailVideotabtv = ViewBindings.findChildViewById(rootView, id);
      if (storedetailVideotabtv == null) {
        break missingId;
      }

      id = R.id.storefgitem_phone;
      ImageView storefgitemPhone = ViewBindings.findChildViewById(rootView, id);
      if (storefgitemPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new StoredetailAtyBinding((LinearLayout) rootView, storedetailAddress, storedetailBack,
          storedetailBanner, storedetailContent, storedetailCustom, storedetailDistance,
          storedetailImagetabtv, storedetailIndicator, storedetailMore, storedetailName,
          storedetailNullView, storedetailRecyclerView, storedetailScv, storedetailShare,
          storedetailStatebar, storedetailTime, storedetailTitle, storedetailTopbgview,
          storedetailVideotabtv, storefgitemPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
