/*
 * Gives typed access to the views of the receiveroom_aty layout, whose root is a LinearLayout.
 * inflate builds the tree from that resource and passes the root to bind. bind looks up seventeen
 * descendants by ID in a fixed order, including two TUIVideoView views and a ZPanoramaTextureView.
 * For the receiveroomaty_titlebar view, bind also builds a nested CommonTitlebarBinding. All of
 * these go to the private constructor, so an instance exists only when every lookup succeeded. The
 * first missing ID stops the lookups and is reported in a NullPointerException.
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

public final class ReceiveroomAtyBinding implements ViewBinding {
  /**
   * Top of the bound tree, a LinearLayout; it is private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the descendant whose ID is its name in snake case, e.g.
   * receiveroomatyMicButton for receiveroomaty_mic_button. All are final and set once.
   */
  @NonNull
  public final ImageView receiveroomatyAcceptButton;

  @NonNull
  public final ImageView receiveroomatyBottomHeadpic;

  @NonNull
  public final TUIVideoView receiveroomatyBottomVideoview;

  @NonNull
  public final RelativeLayout receiveroomatyCallingrootview;

  @NonNull
  public final RelativeLayout receiveroomatyCallrootview;

  @NonNull
  public final ImageView receiveroomatyChangeCammerButton;

  @NonNull
  public final ImageView receiveroomatyDefaultbg;

  @NonNull
  public final ImageView receiveroomatyHangup1Button;

  @NonNull
  public final ImageView receiveroomatyHangup2Button;

  @NonNull
  public final ImageView receiveroomatyMicButton;

  @NonNull
  public final ZPanoramaTextureView receiveroomatyPanoramaview;

  @NonNull
  public final ImageView receiveroomatySpeaker2Button;

  @NonNull
  public final TextView receiveroomatyTime;

  /**
   * Unlike the other fields, this holds a binding rather than a view. bind finds the
   * receiveroomaty_titlebar view and wraps it with CommonTitlebarBinding.bind, so the title bar's
   * own children are reached through this object.
   */
  @NonNull
  public final CommonTitlebarBinding receiveroomatyTitlebar;

  @NonNull
  public final ImageView receiveroomatyTopHeadpic;

  @NonNull
  public final TextView receiveroomatyTopNickname;

  @NonNull
  public final TUIVideoView receiveroomatyTopVideoview;

  @NonNull
  public final ImageView receiveroomatyVideo2Button;

  /**
   * Only bind calls this, after every lookup succeeded and the title bar binding was built, so
   * nothing is checked here. The parameter order must match bind's call exactly, since several
   * neighbouring parameters share a type.
   */
  private ReceiveroomAtyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView receiveroomatyAcceptButton, @NonNull ImageView receiveroomatyBottomHeadpic,
      @NonNull TUIVideoView receiveroomatyBottomVideoview,
      @NonNull RelativeLayout receiveroomatyCallingrootview,
      @NonNull RelativeLayout receiveroomatyCallrootview,
      @NonNull ImageView receiveroomatyChangeCammerButton,
      @NonNull ImageView receiveroomatyDefaultbg, @NonNull ImageView receiveroomatyHangup1Button,
      @NonNull ImageView receiveroomatyHangup2Button, @NonNull ImageView receiveroomatyMicButton,
      @NonNull ZPanoramaTextureView receiveroomatyPanoramaview,
      @NonNull ImageView receiveroomatySpeaker2Button, @NonNull TextView receiveroomatyTime,
      @NonNull CommonTitlebarBinding receiveroomatyTitlebar,
      @NonNull ImageView receiveroomatyTopHeadpic, @NonNull TextView receiveroomatyTopNickname,
      @NonNull TUIVideoView receiveroomatyTopVideoview,
      @NonNull ImageView receiveroomatyVideo2Button) {
    this.rootView = rootView;
    this.receiveroomatyAcceptButton = receiveroomatyAcceptButton;
    this.receiveroomatyBottomHeadpic = receiveroomatyBottomHeadpic;
    this.receiveroomatyBottomVideoview = receiveroomatyBottomVideoview;
    this.receiveroomatyCallingrootview = receiveroomatyCallingrootview;
    this.receiveroomatyCallrootview = receiveroomatyCallrootview;
    this.receiveroomatyChangeCammerButton = receiveroomatyChangeCammerButton;
    this.receiveroomatyDefaultbg = receiveroomatyDefaultbg;
    this.receiveroomatyHangup1Button = receiveroomatyHangup1Button;
    this.receiveroomatyHangup2Button = receiveroomatyHangup2Button;
    this.receiveroomatyMicButton = receiveroomatyMicButton;
    this.receiveroomatyPanoramaview = receiveroomatyPanoramaview;
    this.receiveroomatySpeaker2Button = receiveroomatySpeaker2Button;
    this.receiveroomatyTime = receiveroomatyTime;
    this.receiveroomatyTitlebar = receiveroomatyTitlebar;
    this.receiveroomatyTopHeadpic = receiveroomatyTopHeadpic;
    this.receiveroomatyTopNickname = receiveroomatyTopNickname;
    this.receiveroomatyTopVideoview = receiveroomatyTopVideoview;
    this.receiveroomatyVideo2Button = receiveroomatyVideo2Button;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root is detached and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ReceiveroomAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveroomAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root. The
    // inflater itself never attaches here; that is done by the explicit addView below.
    View root = inflater.inflate(R.layout.receiveroom_aty, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveroomAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block, skips the return and reaches the throw
    // below, with id still holding the failed ID. Only the first failure is named: if
    // receiveroomaty_time and receiveroomaty_video2_button were both absent, the message would
    // name receiveroomaty_time.
    missingId: {
      id = R.id.receiveroomaty_accept_button;
      ImageView receiveroomatyAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyAcceptButton == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_bottom_headpic;
      ImageView receiveroomatyBottomHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyBottomHeadpic == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_bottom_videoview;
      TUIVideoView receiveroomatyBottomVideoview = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyBottomVideoview == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_callingrootview;
      RelativeLayout receiveroomatyCallingrootview = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyCallingrootview == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_callrootview;
      RelativeLayout receiveroomatyCallrootview = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyCallrootview == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_change_cammer_button;
      ImageView receiveroomatyChangeCammerButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyChangeCammerButton == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_defaultbg;
      ImageView receiveroomatyDefaultbg = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyDefaultbg == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_hangup1_button;
      ImageView receiveroomatyHangup1Button = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyHangup1Button == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_hangup2_button;
      ImageView receiveroomatyHangup2Button = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyHangup2Button == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_mic_button;
      ImageView receiveroomatyMicButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyMicButton == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_panoramaview;
      ZPanoramaTextureView receiveroomatyPanoramaview = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyPanoramaview == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_speaker2_button;
      ImageView receiveroomatySpeaker2Button = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatySpeaker2Button == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_time;
      TextView receiveroomatyTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyTime == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_titlebar;
      // The title bar is looked up as a plain View, not a specific widget type, because it is only
      // checked for presence and then handed to CommonTitlebarBinding.bind.
      View receiveroomatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyTitlebar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so CommonTitlebarBinding.bind
      // always receives a found view. Any exception it raises comes from that call, not from the
      // throw at the end of this method.
      CommonTitlebarBinding binding_receiveroomatyTitlebar = CommonTitlebarBinding.bind(receiveroomatyTitlebar);

      // id is reassigned before each lookup, so a failure from here on reports its own ID, not the
      // title bar's.
      id = R.id.receiveroomaty_top_headpic;
      ImageView receiveroomatyTopHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyTopHeadpic == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_top_nickname;
      TextView receiveroomatyTopNickname = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyTopNickname == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_top_videoview;
      TUIVideoView receiveroomatyTopVideoview = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyTopVideoview == null) {
        break missingId;
      }

      id = R.id.receiveroomaty_video2_button;
      ImageView receiveroomatyVideo2Button = ViewBindings.findChildViewById(rootView, id);
      if (receiveroomatyVideo2Button == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout or this cast throws ClassCastException. The
      // cast runs only after all seventeen lookups and the nested bind succeeded.
      return new ReceiveroomAtyBinding((LinearLayout) rootView, receiveroomatyAcceptButton,
          receiveroomatyBottomHeadpic, receiveroomatyBottomVideoview,
          receiveroomatyCallingrootview, receiveroomatyCallrootview,
          receiveroomatyChangeCammerButton, receiveroomatyDefaultbg, receiveroomatyHangup1Button,
          receiveroomatyHangup2Button, receiveroomatyMicButton, receiveroomatyPanoramaview,
          receiveroomatySpeaker2Button, receiveroomatyTime, binding_receiveroomatyTitlebar,
          receiveroomatyTopHeadpic, receiveroomatyTopNickname, receiveroomatyTopVideoview,
          receiveroomatyVideo2Button);
    }
    // Reached only through a break. The resource name of the failed ID makes the message name the
    // exact missing view, e.g. one ending in receiveroomaty_panoramaview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
