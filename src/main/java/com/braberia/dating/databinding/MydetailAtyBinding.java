package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.ObservableNestedScrollView;

/**
 * Holds the views of mydetail_aty: the scrolling profile with its inline vlog/story tabs and
 * fragment frame, and the top bar (status bar spacer, back, pinned copy of the tabs) whose
 * background fades in while scrolling.
 */
public final class MydetailAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mydetailBack;

  @NonNull
  public final TextView mydetailEditinfo;

  @NonNull
  public final FrameLayout mydetailFl;

  @NonNull
  public final TextView mydetailMbti;

  @NonNull
  public final TextView mydetailMicore;

  @NonNull
  public final TextView mydetailMystyle;

  @NonNull
  public final TextView mydetailRedgreenline;

  @NonNull
  public final ObservableNestedScrollView mydetailScv;

  @NonNull
  public final View mydetailStatebar;

  @NonNull
  public final View mydetailStoryline;

  @NonNull
  public final LinearLayout mydetailStorytab;

  @NonNull
  public final TextView mydetailStorytv;

  @NonNull
  public final LinearLayout mydetailTabll;

  @NonNull
  public final View mydetailTopStoryline;

  @NonNull
  public final LinearLayout mydetailTopStorytab;

  @NonNull
  public final TextView mydetailTopStorytv;

  @NonNull
  public final View mydetailTopTabline;

  @NonNull
  public final LinearLayout mydetailTopTabll;

  @NonNull
  public final View mydetailTopVlogline;

  @NonNull
  public final LinearLayout mydetailTopVlogtab;

  @NonNull
  public final TextView mydetailTopVlogtv;

  @NonNull
  public final View mydetailTopbgview;

  @NonNull
  public final View mydetailVlogline;

  @NonNull
  public final LinearLayout mydetailVlogtab;

  @NonNull
  public final TextView mydetailVlogtv;

  private MydetailAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mydetailBack,
      @NonNull TextView mydetailEditinfo, @NonNull FrameLayout mydetailFl,
      @NonNull TextView mydetailMbti, @NonNull TextView mydetailMicore,
      @NonNull TextView mydetailMystyle, @NonNull TextView mydetailRedgreenline,
      @NonNull ObservableNestedScrollView mydetailScv, @NonNull View mydetailStatebar,
      @NonNull View mydetailStoryline, @NonNull LinearLayout mydetailStorytab,
      @NonNull TextView mydetailStorytv, @NonNull LinearLayout mydetailTabll,
      @NonNull View mydetailTopStoryline, @NonNull LinearLayout mydetailTopStorytab,
      @NonNull TextView mydetailTopStorytv, @NonNull View mydetailTopTabline,
      @NonNull LinearLayout mydetailTopTabll, @NonNull View mydetailTopVlogline,
      @NonNull LinearLayout mydetailTopVlogtab, @NonNull TextView mydetailTopVlogtv,
      @NonNull View mydetailTopbgview, @NonNull View mydetailVlogline,
      @NonNull LinearLayout mydetailVlogtab, @NonNull TextView mydetailVlogtv) {
    this.rootView = rootView;
    this.mydetailBack = mydetailBack;
    this.mydetailEditinfo = mydetailEditinfo;
    this.mydetailFl = mydetailFl;
    this.mydetailMbti = mydetailMbti;
    this.mydetailMicore = mydetailMicore;
    this.mydetailMystyle = mydetailMystyle;
    this.mydetailRedgreenline = mydetailRedgreenline;
    this.mydetailScv = mydetailScv;
    this.mydetailStatebar = mydetailStatebar;
    this.mydetailStoryline = mydetailStoryline;
    this.mydetailStorytab = mydetailStorytab;
    this.mydetailStorytv = mydetailStorytv;
    this.mydetailTabll = mydetailTabll;
    this.mydetailTopStoryline = mydetailTopStoryline;
    this.mydetailTopStorytab = mydetailTopStorytab;
    this.mydetailTopStorytv = mydetailTopStorytv;
    this.mydetailTopTabline = mydetailTopTabline;
    this.mydetailTopTabll = mydetailTopTabll;
    this.mydetailTopVlogline = mydetailTopVlogline;
    this.mydetailTopVlogtab = mydetailTopVlogtab;
    this.mydetailTopVlogtv = mydetailTopVlogtv;
    this.mydetailTopbgview = mydetailTopbgview;
    this.mydetailVlogline = mydetailVlogline;
    this.mydetailVlogtab = mydetailVlogtab;
    this.mydetailVlogtv = mydetailVlogtv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MydetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MydetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mydetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MydetailAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.mydetail_back;
      ImageView mydetailBack = ViewBindings.findChildViewById(rootView, id);
      if (mydetailBack == null) {
        break missingId;
      }

      id = R.id.mydetail_editinfo;
      TextView mydetailEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (mydetailEditinfo == null) {
        break missingId;
      }

      id = R.id.mydetail_fl;
      FrameLayout mydetailFl = ViewBindings.findChildViewById(rootView, id);
      if (mydetailFl == null) {
        break missingId;
      }

      id = R.id.mydetail_mbti;
      TextView mydetailMbti = ViewBindings.findChildViewById(rootView, id);
      if (mydetailMbti == null) {
        break missingId;
      }

      id = R.id.mydetail_micore;
      TextView mydetailMicore = ViewBindings.findChildViewById(rootView, id);
      if (mydetailMicore == null) {
        break missingId;
      }

      id = R.id.mydetail_mystyle;
      TextView mydetailMystyle = ViewBindings.findChildViewById(rootView, id);
      if (mydetailMystyle == null) {
        break missingId;
      }

      id = R.id.mydetail_redgreenline;
      TextView mydetailRedgreenline = ViewBindings.findChildViewById(rootView, id);
      if (mydetailRedgreenline == null) {
        break missingId;
      }

      id = R.id.mydetail_scv;
      ObservableNestedScrollView mydetailScv = ViewBindings.findChildViewById(rootView, id);
      if (mydetailScv == null) {
        break missingId;
      }

      id = R.id.mydetail_statebar;
      View mydetailStatebar = ViewBindings.findChildViewById(rootView, id);
      if (mydetailStatebar == null) {
        break missingId;
      }

      id = R.id.mydetail_storyline;
      View mydetailStoryline = ViewBindings.findChildViewById(rootView, id);
      if (mydetailStoryline == null) {
        break missingId;
      }

      id = R.id.mydetail_storytab;
      LinearLayout mydetailStorytab = ViewBindings.findChildViewById(rootView, id);
      if (mydetailStorytab == null) {
        break missingId;
      }

      id = R.id.mydetail_storytv;
      TextView mydetailStorytv = ViewBindings.findChildViewById(rootView, id);
      if (mydetailStorytv == null) {
        break missingId;
      }

      id = R.id.mydetail_tabll;
      LinearLayout mydetailTabll = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTabll == null) {
        break missingId;
      }

      id = R.id.mydetail_top_storyline;
      View mydetailTopStoryline = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTopStoryline == null) {
        break missingId;
      }

      id = R.id.mydetail_top_storytab;
      LinearLayout mydetailTopStorytab = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTopStorytab == null) {
        break missingId;
      }

      id = R.id.mydetail_top_storytv;
      TextView mydetailTopStorytv = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTopStorytv == null) {
        break missingId;
      }

      id = R.id.mydetail_top_tabline;
      View mydetailTopTabline = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTopTabline == null) {
        break missingId;
      }

      id = R.id.mydetail_top_tabll;
      LinearLayout mydetailTopTabll = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTopTabll == null) {
        break missingId;
      }

      id = R.id.mydetail_top_vlogline;
      View mydetailTopVlogline = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTopVlogline == null) {
        break missingId;
      }

      id = R.id.mydetail_top_vlogtab;
      LinearLayout mydetailTopVlogtab = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTopVlogtab == null) {
        break missingId;
      }

      id = R.id.mydetail_top_vlogtv;
      TextView mydetailTopVlogtv = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTopVlogtv == null) {
        break missingId;
      }

      id = R.id.mydetail_topbgview;
      View mydetailTopbgview = ViewBindings.findChildViewById(rootView, id);
      if (mydetailTopbgview == null) {
        break missingId;
      }

      id = R.id.mydetail_vlogline;
      View mydetailVlogline = ViewBindings.findChildViewById(rootView, id);
      if (mydetailVlogline == null) {
        break missingId;
      }

      id = R.id.mydetail_vlogtab;
      LinearLayout mydetailVlogtab = ViewBindings.findChildViewById(rootView, id);
      if (mydetailVlogtab == null) {
        break missingId;
      }

      id = R.id.mydetail_vlogtv;
      TextView mydetailVlogtv = ViewBindings.findChildViewById(rootView, id);
      if (mydetailVlogtv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of mydetail_aty is not a RelativeLayout.
      return new MydetailAtyBinding((RelativeLayout) rootView, mydetailBack, mydetailEditinfo,
          mydetailFl, mydetailMbti, mydetailMicore, mydetailMystyle, mydetailRedgreenline,
          mydetailScv, mydetailStatebar, mydetailStoryline, mydetailStorytab, mydetailStorytv,
          mydetailTabll, mydetailTopStoryline, mydetailTopStorytab, mydetailTopStorytv,
          mydetailTopTabline, mydetailTopTabll, mydetailTopVlogline, mydetailTopVlogtab,
          mydetailTopVlogtv, mydetailTopbgview, mydetailVlogline, mydetailVlogtab, mydetailVlogtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
