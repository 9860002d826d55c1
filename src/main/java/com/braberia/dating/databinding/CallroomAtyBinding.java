/*
 * Builds the callroom_aty layout and keeps typed references to nineteen required children: eleven
 * ImageViews, two TUIVideoViews, two RelativeLayouts, a ZPanoramaTextureView, two TextViews and
 * the title bar wrapped in CommonTitlebarBinding. The inflate overloads create the view tree and
 * pass it to bind. bind looks up each id in a fixed sequence and either returns a binding with all
 * fields filled or throws, naming the first id it could not find. bind may also be used alone on a
 * tree inflated by other means.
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

import com.braberia.dating.R;
import com.tencent.qcloud.tuikit.TUIVideoView;
import com.zzt.panorama.ZPanoramaTextureView;

public final class CallroomAtyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; declared as LinearLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields named Top and Bottom pair up by type: TopHeadpic and BottomHeadpic are ImageViews, and
   * TopVideoview and BottomVideoview are TUIVideoViews, so each pair is told apart only by id.
   */
  @NonNull
  public final ImageView callroomatyBottomHeadpic;

  @NonNull
  public final TUIVideoView callroomatyBottomVideoview;

  /**
   * callroomatyCallingrootview and callroomatyCallrootview are two separate RelativeLayout
   * containers found under the root. Neither can be the root object itself, since bind requires
   * the root to be a LinearLayout.
   */
  @NonNull
  public final RelativeLayout callroomatyCallingrootview;

  @NonNull
  public final RelativeLayout callroomatyCallrootview;

  @NonNull
  public final ImageView callroomatyChangeCammerButton;

  @NonNull
  public final ImageView callroomatyDefaultbg;

  /**
   * The hangup, speaker and video buttons each exist twice, with suffixes 1 and 2. All six are
   * required, so removing either copy from the layout makes bind throw.
   */
  @NonNull
  public final ImageView callroomatyHangup1Button;

  @NonNull
  public final ImageView callroomatyHangup2Button;

  @NonNull
  public final ImageView callroomatyMicButton;

  /**
   * The field type is the ZPanoramaTextureView class imported from com.zzt.panorama. The view the
   * layout declares under callroomaty_panoramaview must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ZPanoramaTextureView callroomatyPanoramaview;

  @NonNull
  public final ImageView callroomatySpeaker1Button;

  @NonNull
  public final ImageView callroomatySpeaker2Button;

  @NonNull
  public final TextView callroomatyTime;

  /**
   * Holds the wrapper returned by CommonTitlebarBinding.bind rather than the raw title bar view.
   */
  @NonNull
  public final CommonTitlebarBinding callroomatyTitlebar;

  @NonNull
  public final ImageView callroomatyTopHeadpic;

  @NonNull
  public final TextView callroomatyTopNickname;

  @NonNull
  public final TUIVideoView callroomatyTopVideoview;

  @NonNull
  public final ImageView callroomatyVideo1Button;

  @NonNull
  public final ImageView callroomatyVideo2Button;

  /**
   * Private. Parameters arrive in the order bind finds them, which is the alphabetical order of
   * the ids. Most are ImageViews, so when a view is added, keep this list, the field assignments
   * and the call in bind aligned, because a swapped pair of ImageViews would compile silently.
   */
  private CallroomAtyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callroomatyBottomHeadpic,
      @NonNull TUIVideoView callroomatyBottomVideoview,
      @NonNull RelativeLayout callroomatyCallingrootview,
      @NonNull RelativeLayout callroomatyCallrootview,
      @NonNull ImageView callroomatyChangeCammerButton, @NonNull ImageView callroomatyDefaultbg,
      @NonNull ImageView callroomatyHangup1Button, @NonNull ImageView callroomatyHangup2Button,
      @NonNull ImageView callroomatyMicButton, @NonNull ZPanoramaTextureView callroomatyPanoramaview,
      @NonNull ImageView callroomatySpeaker1Button, @NonNull ImageView callroomatySpeaker2Button,
      @NonNull TextView callroomatyTime, @NonNull CommonTitlebarBinding callroomatyTitlebar,
      @NonNull ImageView callroomatyTopHeadpic, @NonNull TextView callroomatyTopNickname,
      @NonNull TUIVideoView callroomatyTopVideoview, @NonNull ImageView callroomatyVideo1Button,
      @NonNull ImageView callroomatyVideo2Button) {
    this.rootView = rootView;
    this.callroomatyBottomHeadpic = callroomatyBottomHeadpic;
    this.callroomatyBottomVideoview = callroomatyBottomVideoview;
    this.callroomatyCallingrootview = callroomatyCallingrootview;
    this.callroomatyCallrootview = callroomatyCallrootview;
    this.callroomatyChangeCammerButton = callroomatyChangeCammerButton;
    this.callroomatyDefaultbg = callroomatyDefaultbg;
    this.callroomatyHangup1Button = callroomatyHangup1Button;
    this.callroomatyHangup2Button = callroomatyHangup2Button;
    this.callroomatyMicButton = callroomatyMicButton;
    this.callroomatyPanoramaview = callroomatyPanoramaview;
    this.callroomatySpeaker1Button = callroomatySpeaker1Button;
    this.callroomatySpeaker2Button = callroomatySpeaker2Button;
    this.callroomatyTime = callroomatyTime;
    this.callroomatyTitlebar = callroomatyTitlebar;
    this.callroomatyTopHeadpic = callroomatyTopHeadpic;
    this.callroomatyTopNickname = callroomatyTopNickname;
    this.callroomatyTopVideoview = callroomatyTopVideoview;
    this.callroomatyVideo1Button = callroomatyVideo1Button;
    this.callroomatyVideo2Button = callroomatyVideo2Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static CallroomAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallroomAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root; when it is true,
    // LayoutInflater returns the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.callroom_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallroomAtyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the error code below. The
    // block always ends with a return, so execution never falls through to the throw on success.
    missingId: {
      id = R.id.callroomaty_bottom_headpic;
      ImageView callroomatyBottomHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyBottomHeadpic == null) {
        break missingId;
      }

      id = R.id.callroomaty_bottom_videoview;
      TUIVideoView callroomatyBottomVideoview = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyBottomVideoview == null) {
        break missingId;
      }

      id = R.id.callroomaty_callingrootview;
      RelativeLayout callroomatyCallingrootview = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyCallingrootview == null) {
        break missingId;
      }

      id = R.id.callroomaty_callrootview;
      RelativeLayout callroomatyCallrootview = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyCallrootview == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent. For example, if
      // callroomaty_change_cammer_button and callroomaty_time are both missing, only the
      // change_cammer_button id appears in the message, because the first failing check breaks
      // out.
      id = R.id.callroomaty_change_cammer_button;
      ImageView callroomatyChangeCammerButton = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyChangeCammerButton == null) {
        break missingId;
      }

      id = R.id.callroomaty_defaultbg;
      ImageView callroomatyDefaultbg = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyDefaultbg == null) {
        break missingId;
      }

      id = R.id.callroomaty_hangup1_button;
      ImageView callroomatyHangup1Button = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyHangup1Button == null) {
        break missingId;
      }

      id = R.id.callroomaty_hangup2_button;
      ImageView callroomatyHangup2Button = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyHangup2Button == null) {
        break missingId;
      }

      id = R.id.callroomaty_mic_button;
      ImageView callroomatyMicButton = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyMicButton == null) {
        break missingId;
      }

      id = R.id.callroomaty_panoramaview;
      ZPanoramaTextureView callroomatyPanoramaview = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyPanoramaview == null) {
        break missingId;
      }

      id = R.id.callroomaty_speaker1_button;
      ImageView callroomatySpeaker1Button = ViewBindings.findChildViewById(rootView, id);
      if (callroomatySpeaker1Button == null) {
        break missingId;
      }

      id = R.id.callroomaty_speaker2_button;
      ImageView callroomatySpeaker2Button = ViewBindings.findChildViewById(rootView, id);
      if (callroomatySpeaker2Button == null) {
        break missingId;
      }

      id = R.id.callroomaty_time;
      TextView callroomatyTime = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyTime == null) {
        break missingId;
      }

      // The title bar is found as a plain View and wrapped only after its null check; an exception
      // from CommonTitlebarBinding.bind propagates out of this method.
      id = R.id.callroomaty_titlebar;
      View callroomatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_callroomatyTitlebar = CommonTitlebarBinding.bind(callroomatyTitlebar);

      id = R.id.callroomaty_top_headpic;
      ImageView callroomatyTopHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyTopHeadpic == null) {
        break missingId;
      }

      id = R.id.callroomaty_top_nickname;
      TextView callroomatyTopNickname = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyTopNickname == null) {
        break missingId;
      }

      id = R.id.callroomaty_top_videoview;
      TUIVideoView callroomatyTopVideoview = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyTopVideoview == null) {
        break missingId;
      }

      id = R.id.callroomaty_video1_button;
      ImageView callroomatyVideo1Button = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyVideo1Button == null) {
        break missingId;
      }

      id = R.id.callroomaty_video2_button;
      ImageView callroomatyVideo2Button = ViewBindings.findChildViewById(rootView, id);
      if (callroomatyVideo2Button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new CallroomAtyBinding((LinearLayout) rootView, callroomatyBottomHeadpic,
          callroomatyBottomVideoview, callroomatyCallingrootview, callroomatyCallrootview,
          callroomatyChangeCammerButton, callroomatyDefaultbg, callroomatyHangup1Button,
          callroomatyHangup2Button, callroomatyMicButton, callroomatyPanoramaview,
          callroomatySpeaker1Button, callroomatySpeaker2Button, callroomatyTime,
          binding_callroomatyTitlebar, callroomatyTopHeadpic, callroomatyTopNickname,
          callroomatyTopVideoview, callroomatyVideo1Button, callroomatyVideo2Button);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; the failure is reported as a NullPointerException rather than a dedicated type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
