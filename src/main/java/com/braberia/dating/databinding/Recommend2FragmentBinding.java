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
import androidx.viewpager.widget.ViewPager;

import com.braberia.dating.R;

/**
 * Holds the views of recommend2_fragment: the pager under a top bar of five tabs, the dark band
 * shown behind the bar on the dark tabs, and the status bar spacer. The root itself is the
 * rootview field.
 */
public final class Recommend2FragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rec2fgAudiotab;

  @NonNull
  public final ImageView rec2fgAudiotabIv;

  @NonNull
  public final TextView rec2fgAudiotabTv;

  @NonNull
  public final LinearLayout rec2fgPicturetab;

  @NonNull
  public final ImageView rec2fgPicturetabIv;

  @NonNull
  public final TextView rec2fgPicturetabTv;

  @NonNull
  public final LinearLayout rec2fgRecommendtab;

  @NonNull
  public final ImageView rec2fgRecommendtabIv;

  @NonNull
  public final TextView rec2fgRecommendtabTv;

  @NonNull
  public final RelativeLayout rec2fgRootview;

  @NonNull
  public final LinearLayout rec2fgSquaretab;

  @NonNull
  public final ImageView rec2fgSquaretabIv;

  @NonNull
  public final TextView rec2fgSquaretabTv;

  @NonNull
  public final View rec2fgStatusbarview;

  @NonNull
  public final LinearLayout rec2fgTabview;

  @NonNull
  public final View rec2fgTopBlackbg;

  @NonNull
  public final LinearLayout rec2fgVideotab;

  @NonNull
  public final ImageView rec2fgVideotabIv;

  @NonNull
  public final TextView rec2fgVideotabTv;

  @NonNull
  public final ViewPager rec2fgViewpager;

  private Recommend2FragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rec2fgAudiotab, @NonNull ImageView rec2fgAudiotabIv,
      @NonNull TextView rec2fgAudiotabTv, @NonNull LinearLayout rec2fgPicturetab,
      @NonNull ImageView rec2fgPicturetabIv, @NonNull TextView rec2fgPicturetabTv,
      @NonNull LinearLayout rec2fgRecommendtab, @NonNull ImageView rec2fgRecommendtabIv,
      @NonNull TextView rec2fgRecommendtabTv, @NonNull RelativeLayout rec2fgRootview,
      @NonNull LinearLayout rec2fgSquaretab, @NonNull ImageView rec2fgSquaretabIv,
      @NonNull TextView rec2fgSquaretabTv, @NonNull View rec2fgStatusbarview,
      @NonNull LinearLayout rec2fgTabview, @NonNull View rec2fgTopBlackbg,
      @NonNull LinearLayout rec2fgVideotab, @NonNull ImageView rec2fgVideotabIv,
      @NonNull TextView rec2fgVideotabTv, @NonNull ViewPager rec2fgViewpager) {
    this.rootView = rootView;
    this.rec2fgAudiotab = rec2fgAudiotab;
    this.rec2fgAudiotabIv = rec2fgAudiotabIv;
    this.rec2fgAudiotabTv = rec2fgAudiotabTv;
    this.rec2fgPicturetab = rec2fgPicturetab;
    this.rec2fgPicturetabIv = rec2fgPicturetabIv;
    this.rec2fgPicturetabTv = rec2fgPicturetabTv;
    this.rec2fgRecommendtab = rec2fgRecommendtab;
    this.rec2fgRecommendtabIv = rec2fgRecommendtabIv;
    this.rec2fgRecommendtabTv = rec2fgRecommendtabTv;
    this.rec2fgRootview = rec2fgRootview;
    this.rec2fgSquaretab = rec2fgSquaretab;
    this.rec2fgSquaretabIv = rec2fgSquaretabIv;
    this.rec2fgSquaretabTv = rec2fgSquaretabTv;
    this.rec2fgStatusbarview = rec2fgStatusbarview;
    this.rec2fgTabview = rec2fgTabview;
    this.rec2fgTopBlackbg = rec2fgTopBlackbg;
    this.rec2fgVideotab = rec2fgVideotab;
    this.rec2fgVideotabIv = rec2fgVideotabIv;
    this.rec2fgVideotabTv = rec2fgVideotabTv;
    this.rec2fgViewpager = rec2fgViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Recommend2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Recommend2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.recommend2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Recommend2FragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.rec2fg_audiotab;
      LinearLayout rec2fgAudiotab = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgAudiotab == null) {
        break missingId;
      }

      id = R.id.rec2fg_audiotab_iv;
      ImageView rec2fgAudiotabIv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgAudiotabIv == null) {
        break missingId;
      }

      id = R.id.rec2fg_audiotab_tv;
      TextView rec2fgAudiotabTv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgAudiotabTv == null) {
        break missingId;
      }

      id = R.id.rec2fg_picturetab;
      LinearLayout rec2fgPicturetab = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgPicturetab == null) {
        break missingId;
      }

      id = R.id.rec2fg_picturetab_iv;
      ImageView rec2fgPicturetabIv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgPicturetabIv == null) {
        break missingId;
      }

      id = R.id.rec2fg_picturetab_tv;
      TextView rec2fgPicturetabTv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgPicturetabTv == null) {
        break missingId;
      }

      id = R.id.rec2fg_recommendtab;
      LinearLayout rec2fgRecommendtab = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgRecommendtab == null) {
        break missingId;
      }

      id = R.id.rec2fg_recommendtab_iv;
      ImageView rec2fgRecommendtabIv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgRecommendtabIv == null) {
        break missingId;
      }

      id = R.id.rec2fg_recommendtab_tv;
      TextView rec2fgRecommendtabTv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgRecommendtabTv == null) {
        break missingId;
      }

      // The root itself carries rec2fg_rootview, and findChildViewById never matches the view it
      // starts from, so the root is cast instead of looked up.
      RelativeLayout rec2fgRootview = (RelativeLayout) rootView;

      id = R.id.rec2fg_squaretab;
      LinearLayout rec2fgSquaretab = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgSquaretab == null) {
        break missingId;
      }

      id = R.id.rec2fg_squaretab_iv;
      ImageView rec2fgSquaretabIv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgSquaretabIv == null) {
        break missingId;
      }

      id = R.id.rec2fg_squaretab_tv;
      TextView rec2fgSquaretabTv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgSquaretabTv == null) {
        break missingId;
      }

      id = R.id.rec2fg_statusbarview;
      View rec2fgStatusbarview = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgStatusbarview == null) {
        break missingId;
      }

      id = R.id.rec2fg_tabview;
      LinearLayout rec2fgTabview = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgTabview == null) {
        break missingId;
      }

      id = R.id.rec2fg_top_blackbg;
      View rec2fgTopBlackbg = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgTopBlackbg == null) {
        break missingId;
      }

      id = R.id.rec2fg_videotab;
      LinearLayout rec2fgVideotab = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgVideotab == null) {
        break missingId;
      }

      id = R.id.rec2fg_videotab_iv;
      ImageView rec2fgVideotabIv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgVideotabIv == null) {
        break missingId;
      }

      id = R.id.rec2fg_videotab_tv;
      TextView rec2fgVideotabTv = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgVideotabTv == null) {
        break missingId;
      }

      id = R.id.rec2fg_viewpager;
      ViewPager rec2fgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (rec2fgViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of recommend2_fragment is not a RelativeLayout.
      return new Recommend2FragmentBinding((RelativeLayout) rootView, rec2fgAudiotab,
          rec2fgAudiotabIv, rec2fgAudiotabTv, rec2fgPicturetab, rec2fgPicturetabIv,
          rec2fgPicturetabTv, rec2fgRecommendtab, rec2fgRecommendtabIv, rec2fgRecommendtabTv,
          rec2fgRootview, rec2fgSquaretab, rec2fgSquaretabIv, rec2fgSquaretabTv,
          rec2fgStatusbarview, rec2fgTabview, rec2fgTopBlackbg, rec2fgVideotab, rec2fgVideotabIv,
          rec2fgVideotabTv, rec2fgViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
