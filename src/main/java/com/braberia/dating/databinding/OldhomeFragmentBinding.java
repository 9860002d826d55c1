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
 * Holds the views of oldhome_fragment: the status bar spacer, the four home tabs with their
 * indicators, and the pager.
 */
public final class OldhomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homefgCitytab;

  @NonNull
  public final ImageView homefgCitytabIv;

  @NonNull
  public final TextView homefgCitytabTv;

  @NonNull
  public final LinearLayout homefgMbtitab;

  @NonNull
  public final ImageView homefgMbtitabIv;

  @NonNull
  public final TextView homefgMbtitabTv;

  @NonNull
  public final LinearLayout homefgMicoretab;

  @NonNull
  public final ImageView homefgMicoretabIv;

  @NonNull
  public final TextView homefgMicoretabTv;

  @NonNull
  public final LinearLayout homefgNewstab;

  @NonNull
  public final ImageView homefgNewstabIv;

  @NonNull
  public final TextView homefgNewstabTv;

  @NonNull
  public final View homefgStatusbarview;

  @NonNull
  public final ViewPager2 homefgViewpager;

  private OldhomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homefgCitytab, @NonNull ImageView homefgCitytabIv,
      @NonNull TextView homefgCitytabTv, @NonNull LinearLayout homefgMbtitab,
      @NonNull ImageView homefgMbtitabIv, @NonNull TextView homefgMbtitabTv,
      @NonNull LinearLayout homefgMicoretab, @NonNull ImageView homefgMicoretabIv,
      @NonNull TextView homefgMicoretabTv, @NonNull LinearLayout homefgNewstab,
      @NonNull ImageView homefgNewstabIv, @NonNull TextView homefgNewstabTv,
      @NonNull View homefgStatusbarview, @NonNull ViewPager2 homefgViewpager) {
    this.rootView = rootView;
    this.homefgCitytab = homefgCitytab;
    this.homefgCitytabIv = homefgCitytabIv;
    this.homefgCitytabTv = homefgCitytabTv;
    this.homefgMbtitab = homefgMbtitab;
    this.homefgMbtitabIv = homefgMbtitabIv;
    this.homefgMbtitabTv = homefgMbtitabTv;
    this.homefgMicoretab = homefgMicoretab;
    this.homefgMicoretabIv = homefgMicoretabIv;
    this.homefgMicoretabTv = homefgMicoretabTv;
    this.homefgNewstab = homefgNewstab;
    this.homefgNewstabIv = homefgNewstabIv;
    this.homefgNewstabTv = homefgNewstabTv;
    this.homefgStatusbarview = homefgStatusbarview;
    this.homefgViewpager = homefgViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldhomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldhomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.oldhome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldhomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.homefg_citytab;
      LinearLayout homefgCitytab = ViewBindings.findChildViewById(rootView, id);
      if (homefgCitytab == null) {
        break missingId;
      }

      id = R.id.homefg_citytab_iv;
      ImageView homefgCitytabIv = ViewBindings.findChildViewById(rootView, id);
      if (homefgCitytabIv == null) {
        break missingId;
      }

      id = R.id.homefg_citytab_tv;
      TextView homefgCitytabTv = ViewBindings.findChildViewById(rootView, id);
      if (homefgCitytabTv == null) {
        break missingId;
      }

      id = R.id.homefg_mbtitab;
      LinearLayout homefgMbtitab = ViewBindings.findChildViewById(rootView, id);
      if (homefgMbtitab == null) {
        break missingId;
      }

      id = R.id.homefg_mbtitab_iv;
      ImageView homefgMbtitabIv = ViewBindings.findChildViewById(rootView, id);
      if (homefgMbtitabIv == null) {
        break missingId;
      }

      id = R.id.homefg_mbtitab_tv;
      TextView homefgMbtitabTv = ViewBindings.findChildViewById(rootView, id);
      if (homefgMbtitabTv == null) {
        break missingId;
      }

      id = R.id.homefg_micoretab;
      LinearLayout homefgMicoretab = ViewBindings.findChildViewById(rootView, id);
      if (homefgMicoretab == null) {
        break missingId;
      }

      id = R.id.homefg_micoretab_iv;
      ImageView homefgMicoretabIv = ViewBindings.findChildViewById(rootView, id);
      if (homefgMicoretabIv == null) {
        break missingId;
      }

      id = R.id.homefg_micoretab_tv;
      TextView homefgMicoretabTv = ViewBindings.findChildViewById(rootView, id);
      if (homefgMicoretabTv == null) {
        break missingId;
      }

      id = R.id.homefg_newstab;
      LinearLayout homefgNewstab = ViewBindings.findChildViewById(rootView, id);
      if (homefgNewstab == null) {
        break missingId;
      }

      id = R.id.homefg_newstab_iv;
      ImageView homefgNewstabIv = ViewBindings.findChildViewById(rootView, id);
      if (homefgNewstabIv == null) {
        break missingId;
      }

      id = R.id.homefg_newstab_tv;
      TextView homefgNewstabTv = ViewBindings.findChildViewById(rootView, id);
      if (homefgNewstabTv == null) {
        break missingId;
      }

      id = R.id.homefg_statusbarview;
      View homefgStatusbarview = ViewBindings.findChildViewById(rootView, id);
      if (homefgStatusbarview == null) {
        break missingId;
      }

      id = R.id.homefg_viewpager;
      ViewPager2 homefgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homefgViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of oldhome_fragment is not a LinearLayout.
      return new OldhomeFragmentBinding((LinearLayout) rootView, homefgCitytab, homefgCitytabIv,
          homefgCitytabTv, homefgMbtitab, homefgMbtitabIv, homefgMbtitabTv, homefgMicoretab,
          homefgMicoretabIv, homefgMicoretabTv, homefgNewstab, homefgNewstabIv, homefgNewstabTv,
          homefgStatusbarview, homefgViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
