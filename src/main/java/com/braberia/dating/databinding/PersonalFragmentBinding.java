/*
 * Binds the views of the personal_fragment layout to typed final fields, so callers reach them
 * without calling findViewById themselves. A binding comes from inflate, which inflates the layout
 * and passes the root to bind, or from bind directly on a root inflated elsewhere. bind looks up
 * every required id under that root. Only when all 52 are found does it call the private
 * constructor, which just stores them. A single missing id ends the process with a
 * NullPointerException that names it, and getRoot hands back the RelativeLayout the found views
 * were searched under.
 */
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
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set exactly once in the constructor, so a binding stays tied to the one
 * view tree it was built from; inflating again means making a new binding rather than updating
 * this one.
 */
public final class PersonalFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout. bind casts the given root to this type, so a layout whose root is another
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's type mirrors the class bind asks for at its id. Because the lookup result is cast
   * to that type on assignment, a view of an incompatible class at that id fails in bind with a
   * ClassCastException and never reaches a field.
   */
  @NonNull
  public final ImageView myfgAudioIv1;

  @NonNull
  public final ImageView myfgAudioIv2;

  @NonNull
  public final RelativeLayout myfgAudioRl1;

  @NonNull
  public final RelativeLayout myfgAudioRl2;

  @NonNull
  public final TextView myfgAudioTv1;

  @NonNull
  public final TextView myfgAudioTv2;

  @NonNull
  public final ImageView myfgAuthname;

  @NonNull
  public final ImageView myfgAuthphone;

  @NonNull
  public final ImageView myfgBaseinfoIv1;

  @NonNull
  public final ImageView myfgBaseinfoIv2;

  @NonNull
  public final RelativeLayout myfgBaseinfoRl1;

  @NonNull
  public final RelativeLayout myfgBaseinfoRl2;

  @NonNull
  public final TextView myfgBaseinfoTv1;

  @NonNull
  public final TextView myfgBaseinfoTv2;

  @NonNull
  public final ImageView myfgEditiconAnim;

  @NonNull
  public final RelativeLayout myfgEditrl;

  @NonNull
  public final FrameLayout myfgFl;

  @NonNull
  public final ImageView myfgHeadpic;

  @NonNull
  public final ImageView myfgLampiv;

  @NonNull
  public final LinearLayout myfgMibill;

  @NonNull
  public final TextView myfgMibitv;

  @NonNull
  public final TextView myfgOtherinfo;

  @NonNull
  public final ImageView myfgPhotoIv1;

  @NonNull
  public final ImageView myfgPhotoIv2;

  @NonNull
  public final RelativeLayout myfgPhotoRl1;

  @NonNull
  public final RelativeLayout myfgPhotoRl2;

  @NonNull
  public final TextView myfgPhotoTv1;

  @NonNull
  public final TextView myfgPhotoTv2;

  /**
   * SmartRefreshLayout is the refresh container from the smart refresh library the imports name.
   * It is bound exactly like the platform widgets, with the same null check and the same failure
   * message when absent.
   */
  @NonNull
  public final SmartRefreshLayout myfgRefreshLayout;

  /**
   * ScrollDistanceScrollView is the app's own class from its ui package; bind needs nothing from
   * it beyond being a View subclass the lookup can be cast to.
   */
  @NonNull
  public final ScrollDistanceScrollView myfgScrollview;

  /**
   * Typed only as View, so any view class placed at myfg_scrollview_statusbar satisfies the
   * lookup; the same holds for myfgStatusbar further down.
   */
  @NonNull
  public final View myfgScrollviewStatusbar;

  @NonNull
  public final ImageView myfgSendiconAnim;

  @NonNull
  public final RelativeLayout myfgSendrl;

  @NonNull
  public final ImageView myfgSet;

  @NonNull
  public final View myfgStatusbar;

  @NonNull
  public final LinearLayout myfgTabll;

  @NonNull
  public final LinearLayout myfgTitlebarll;

  @NonNull
  public final LinearLayout myfgTopTabll;

  @NonNull
  public final ImageView myfgTopicIv1;

  @NonNull
  public final ImageView myfgTopicIv2;

  @NonNull
  public final RelativeLayout myfgTopicRl1;

  @NonNull
  public final RelativeLayout myfgTopicRl2;

  @NonNull
  public final TextView myfgTopicTv1;

  @NonNull
  public final TextView myfgTopicTv2;

  @NonNull
  public final ImageView myfgTopset;

  @NonNull
  public final TextView myfgUsername;

  @NonNull
  public final ImageView myfgVideoIv1;

  @NonNull
  public final ImageView myfgVideoIv2;

  @NonNull
  public final RelativeLayout myfgVideoRl1;

  @NonNull
  public final RelativeLayout myfgVideoRl2;

  @NonNull
  public final TextView myfgVideoTv1;

  @NonNull
  public final TextView myfgVideoTv2;

  /**
   * Private so that bind is the only caller, which means every argument has already passed a null
   * check. Many parameters share a type, so a reordering here that is not mirrored at the call in
   * bind would still compile but wire views to the wrong fields.
   */
  private PersonalFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView myfgAudioIv1,
      @NonNull ImageView myfgAudioIv2, @NonNull RelativeLayout myfgAudioRl1,
      @NonNull RelativeLayout myfgAudioRl2, @NonNull TextView myfgAudioTv1,
      @NonNull TextView myfgAudioTv2, @NonNull ImageView myfgAuthname,
      @NonNull ImageView myfgAuthphone, @NonNull ImageView myfgBaseinfoIv1,
      @NonNull ImageView myfgBaseinfoIv2, @NonNull RelativeLayout myfgBaseinfoRl1,
      @NonNull RelativeLayout myfgBaseinfoRl2, @NonNull TextView myfgBaseinfoTv1,
      @NonNull TextView myfgBaseinfoTv2, @NonNull ImageView myfgEditiconAnim,
      @NonNull RelativeLayout myfgEditrl, @NonNull FrameLayout myfgFl,
      @NonNull ImageView myfgHeadpic, @NonNull ImageView myfgLampiv, @NonNull LinearLayout myfgMibill,
      @NonNull TextView myfgMibitv, @NonNull TextView myfgOtherinfo, @NonNull ImageView myfgPhotoIv1,
      @NonNull ImageView myfgPhotoIv2, @NonNull RelativeLayout myfgPhotoRl1,
      @NonNull RelativeLayout myfgPhotoRl2, @NonNull TextView myfgPhotoTv1,
      @NonNull TextView myfgPhotoTv2, @NonNull SmartRefreshLayout myfgRefreshLayout,
      @NonNull ScrollDistanceScrollView myfgScrollview, @NonNull View myfgScrollviewStatusbar,
      @NonNull ImageView myfgSendiconAnim, @NonNull RelativeLayout myfgSendrl,
      @NonNull ImageView myfgSet, @NonNull View myfgStatusbar, @NonNull LinearLayout myfgTabll,
      @NonNull LinearLayout myfgTitlebarll, @NonNull LinearLayout myfgTopTabll,
      @NonNull ImageView myfgTopicIv1, @NonNull ImageView myfgTopicIv2,
      @NonNull RelativeLayout myfgTopicRl1, @NonNull RelativeLayout myfgTopicRl2,
      @NonNull TextView myfgTopicTv1, @NonNull TextView myfgTopicTv2,
      @NonNull ImageView myfgTopset, @NonNull TextView myfgUsername,
      @NonNull ImageView myfgVideoIv1, @NonNull ImageView myfgVideoIv2,
      @NonNull RelativeLayout myfgVideoRl1, @NonNull RelativeLayout myfgVideoRl2,
      @NonNull TextView myfgVideoTv1, @NonNull TextView myfgVideoTv2) {
    this.rootView = rootView;
    this.myfgAudioIv1 = myfgAudioIv1;
    this.myfgAudioIv2 = myfgAudioIv2;
    this.myfgAudioRl1 = myfgAudioRl1;
    this.myfgAudioRl2 = myfgAudioRl2;
    this.myfgAudioTv1 = myfgAudioTv1;
    this.myfgAudioTv2 = myfgAudioTv2;
    this.myfgAuthname = myfgAuthname;
    this.myfgAuthphone = myfgAuthphone;
    this.myfgBaseinfoIv1 = myfgBaseinfoIv1;
    this.myfgBaseinfoIv2 = myfgBaseinfoIv2;
    this.myfgBaseinfoRl1 = myfgBaseinfoRl1;
    this.myfgBaseinfoRl2 = myfgBaseinfoRl2;
    this.myfgBaseinfoTv1 = myfgBaseinfoTv1;
    this.myfgBaseinfoTv2 = myfgBaseinfoTv2;
    this.myfgEditiconAnim = myfgEditiconAnim;
    this.myfgEditrl = myfgEditrl;
    this.myfgFl = myfgFl;
    this.myfgHeadpic = myfgHeadpic;
    this.myfgLampiv = myfgLampiv;
    this.myfgMibill = myfgMibill;
    this.myfgMibitv = myfgMibitv;
    this.myfgOtherinfo = myfgOtherinfo;
    this.myfgPhotoIv1 = myfgPhotoIv1;
    this.myfgPhotoIv2 = myfgPhotoIv2;
    this.myfgPhotoRl1 = myfgPhotoRl1;
    this.myfgPhotoRl2 = myfgPhotoRl2;
    this.myfgPhotoTv1 = myfgPhotoTv1;
    this.myfgPhotoTv2 = myfgPhotoTv2;
    this.myfgRefreshLayout = myfgRefreshLayout;
    this.myfgScrollview = myfgScrollview;
    this.myfgScrollviewStatusbar = myfgScrollviewStatusbar;
    this.myfgSendiconAnim = myfgSendiconAnim;
    this.myfgSendrl = myfgSendrl;
    this.myfgSet = myfgSet;
    this.myfgStatusbar = myfgStatusbar;
    this.myfgTabll = myfgTabll;
    this.myfgTitlebarll = myfgTitlebarll;
    this.myfgTopTabll = myfgTopTabll;
    this.myfgTopicIv1 = myfgTopicIv1;
    this.myfgTopicIv2 = myfgTopicIv2;
    this.myfgTopicRl1 = myfgTopicRl1;
    this.myfgTopicRl2 = myfgTopicRl2;
    this.myfgTopicTv1 = myfgTopicTv1;
    this.myfgTopicTv2 = myfgTopicTv2;
    this.myfgTopset = myfgTopset;
    this.myfgUsername = myfgUsername;
    this.myfgVideoIv1 = myfgVideoIv1;
    this.myfgVideoIv2 = myfgVideoIv2;
    this.myfgVideoRl1 = myfgVideoRl1;
    this.myfgVideoRl2 = myfgVideoRl2;
    this.myfgVideoTv1 = myfgVideoTv1;
    this.myfgVideoTv2 = myfgVideoTv2;
  }

  /**
   * Narrows the ViewBinding contract's View return type to RelativeLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind received, so adding it to or removing it from a
    // parent moves the live tree that every field points into.
    return rootView;
  }

  /**
   * Overload with no parent and no attachment: the inflater has no parent to build LayoutParams
   * for the root, so the caller must attach the returned root itself.
   */
  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // from the parent's type and still return the layout's own root. With true, inflate would
    // return the parent instead, and bind would cast and search the wrong tree.
    View root = inflater.inflate(R.layout.personal_fragment, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the caller must
    // supply a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from personal_fragment, including one inflated outside this class.
   * It does no inflating and keeps no reference apart from the binding it returns.
   */
  @NonNull
  public static PersonalFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Leaving the labeled block by break skips the constructor call. Control therefore reaches the
    // code after the block only after a failed lookup, while a complete run returns from inside
    // it.
    missingId: {
      // Lookups run in the same order as the field declarations, and that order decides which id
      // is reported when several are missing. With both myfg_set and myfg_video_tv2 absent, the
      // myfg_set check breaks first and the message names it, never reaching the later one.
      id = R.id.myfg_audio_iv1;
      // findChildViewById searches under rootView and yields null rather than throwing when
      // nothing matches, which is why each lookup is followed by its own null check. Its generic
      // result takes the declared local type through an implicit cast.
      ImageView myfgAudioIv1 = ViewBindings.findChildViewById(rootView, id);
      // One null check per view; adding a view to this binding needs a matching field, constructor
      // parameter, lookup and check, all kept in the same order.
      if (myfgAudioIv1 == null) {
        break missingId;
      }

      id = R.id.myfg_audio_iv2;
      ImageView myfgAudioIv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgAudioIv2 == null) {
        break missingId;
      }

      id = R.id.myfg_audio_rl1;
      RelativeLayout myfgAudioRl1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgAudioRl1 == null) {
        break missingId;
      }

      id = R.id.myfg_audio_rl2;
      RelativeLayout myfgAudioRl2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgAudioRl2 == null) {
        break missingId;
      }

      id = R.id.myfg_audio_tv1;
      TextView myfgAudioTv1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgAudioTv1 == null) {
        break missingId;
      }

      id = R.id.myfg_audio_tv2;
      TextView myfgAudioTv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgAudioTv2 == null) {
        break missingId;
      }

      id = R.id.myfg_authname;
      ImageView myfgAuthname = ViewBindings.findChildViewById(rootView, id);
      if (myfgAuthname == null) {
        break missingId;
      }

      id = R.id.myfg_authphone;
      ImageView myfgAuthphone = ViewBindings.findChildViewById(rootView, id);
      if (myfgAuthphone == null) {
        break missingId;
      }

      id = R.id.myfg_baseinfo_iv1;
      ImageView myfgBaseinfoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgBaseinfoIv1 == null) {
        break missingId;
      }

      id = R.id.myfg_baseinfo_iv2;
      ImageView myfgBaseinfoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgBaseinfoIv2 == null) {
        break missingId;
      }

      id = R.id.myfg_baseinfo_rl1;
      RelativeLayout myfgBaseinfoRl1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgBaseinfoRl1 == null) {
        break missingId;
      }

      id = R.id.myfg_baseinfo_rl2;
      RelativeLayout myfgBaseinfoRl2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgBaseinfoRl2 == null) {
        break missingId;
      }

      id = R.id.myfg_baseinfo_tv1;
      TextView myfgBaseinfoTv1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgBaseinfoTv1 == null) {
        break missingId;
      }

      id = R.id.myfg_baseinfo_tv2;
      TextView myfgBaseinfoTv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgBaseinfoTv2 == null) {
        break missingId;
      }

      id = R.id.myfg_editicon_anim;
      ImageView myfgEditiconAnim = ViewBindings.findChildViewById(rootView, id);
      if (myfgEditiconAnim == null) {
        break missingId;
      }

      id = R.id.myfg_editrl;
      RelativeLayout myfgEditrl = ViewBindings.findChildViewById(rootView, id);
      if (myfgEditrl == null) {
        break missingId;
      }

      // The FrameLayout is checked and stored like the other containers; nothing here depends on
      // its children, which are reached only through the view itself.
      id = R.id.myfg_fl;
      FrameLayout myfgFl = ViewBindings.findChildViewById(rootView, id);
      if (myfgFl == null) {
        break missingId;
      }

      id = R.id.myfg_headpic;
      ImageView myfgHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (myfgHeadpic == null) {
        break missingId;
      }

      id = R.id.myfg_lampiv;
      ImageView myfgLampiv = ViewBindings.findChildViewById(rootView, id);
      if (myfgLampiv == null) {
        break missingId;
      }

      id = R.id.myfg_mibill;
      LinearLayout myfgMibill = ViewBindings.findChildViewById(rootView, id);
      if (myfgMibill == null) {
        break missingId;
      }

      id = R.id.myfg_mibitv;
      TextView myfgMibitv = ViewBindings.findChildViewById(rootView, id);
      if (myfgMibitv == null) {
        break missingId;
      }

      id = R.id.myfg_otherinfo;
      TextView myfgOtherinfo = ViewBindings.findChildViewById(rootView, id);
      if (myfgOtherinfo == null) {
        break missingId;
      }

      id = R.id.myfg_photo_iv1;
      ImageView myfgPhotoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgPhotoIv1 == null) {
        break missingId;
      }

      id = R.id.myfg_photo_iv2;
      ImageView myfgPhotoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgPhotoIv2 == null) {
        break missingId;
      }

      id = R.id.myfg_photo_rl1;
      RelativeLayout myfgPhotoRl1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgPhotoRl1 == null) {
        break missingId;
      }

      id = R.id.myfg_photo_rl2;
      RelativeLayout myfgPhotoRl2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgPhotoRl2 == null) {
        break missingId;
      }

      id = R.id.myfg_photo_tv1;
      TextView myfgPhotoTv1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgPhotoTv1 == null) {
        break missingId;
      }

      id = R.id.myfg_photo_tv2;
      TextView myfgPhotoTv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgPhotoTv2 == null) {
        break missingId;
      }

      // This R constant keeps the layout id's exact spelling, including its capital L; renaming
      // the id in the layout without changing this line would make the lookup fail.
      id = R.id.myfg_refreshLayout;
      SmartRefreshLayout myfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myfgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.myfg_scrollview;
      // The custom scroll view is found through the same generic lookup, and its assignment casts
      // the result to ScrollDistanceScrollView.
      ScrollDistanceScrollView myfgScrollview = ViewBindings.findChildViewById(rootView, id);
      if (myfgScrollview == null) {
        break missingId;
      }

      id = R.id.myfg_scrollview_statusbar;
      View myfgScrollviewStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (myfgScrollviewStatusbar == null) {
        break missingId;
      }

      id = R.id.myfg_sendicon_anim;
      ImageView myfgSendiconAnim = ViewBindings.findChildViewById(rootView, id);
      if (myfgSendiconAnim == null) {
        break missingId;
      }

      id = R.id.myfg_sendrl;
      RelativeLayout myfgSendrl = ViewBindings.findChildViewById(rootView, id);
      if (myfgSendrl == null) {
        break missingId;
      }

      id = R.id.myfg_set;
      ImageView myfgSet = ViewBindings.findChildViewById(rootView, id);
      if (myfgSet == null) {
        break missingId;
      }

      id = R.id.myfg_statusbar;
      View myfgStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (myfgStatusbar == null) {
        break missingId;
      }

      id = R.id.myfg_tabll;
      LinearLayout myfgTabll = ViewBindings.findChildViewById(rootView, id);
      if (myfgTabll == null) {
        break missingId;
      }

      id = R.id.myfg_titlebarll;
      LinearLayout myfgTitlebarll = ViewBindings.findChildViewById(rootView, id);
      if (myfgTitlebarll == null) {
        break missingId;
      }

      // myfg_top_tabll is checked before the myfg_topic ids because the field myfgTopTabll sorts
      // ahead of myfgTopicIv1 (capital T before lowercase i), which keeps the order the same as
      // the field declarations.
      id = R.id.myfg_top_tabll;
      LinearLayout myfgTopTabll = ViewBindings.findChildViewById(rootView, id);
      if (myfgTopTabll == null) {
        break missingId;
      }

      id = R.id.myfg_topic_iv1;
      ImageView myfgTopicIv1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgTopicIv1 == null) {
        break missingId;
      }

      id = R.id.myfg_topic_iv2;
      ImageView myfgTopicIv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgTopicIv2 == null) {
        break missingId;
      }

      id = R.id.myfg_topic_rl1;
      RelativeLayout myfgTopicRl1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgTopicRl1 == null) {
        break missingId;
      }

      id = R.id.myfg_topic_rl2;
      RelativeLayout myfgTopicRl2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgTopicRl2 == null) {
        break missingId;
      }

      id = R.id.myfg_topic_tv1;
      TextView myfgTopicTv1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgTopicTv1 == null) {
        break missingId;
      }

      id = R.id.myfg_topic_tv2;
      TextView myfgTopicTv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgTopicTv2 == null) {
        break missingId;
      }

      // myfg_topset follows the four topic pairs and is itself followed by the username and video
      // ids, still in field order. This decides which id the message names when several of these
      // are absent.
      id = R.id.myfg_topset;
      ImageView myfgTopset = ViewBindings.findChildViewById(rootView, id);
      if (myfgTopset == null) {
        break missingId;
      }

      id = R.id.myfg_username;
      TextView myfgUsername = ViewBindings.findChildViewById(rootView, id);
      if (myfgUsername == null) {
        break missingId;
      }

      id = R.id.myfg_video_iv1;
      ImageView myfgVideoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgVideoIv1 == null) {
        break missingId;
      }

      id = R.id.myfg_video_iv2;
      ImageView myfgVideoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgVideoIv2 == null) {
        break missingId;
      }

      id = R.id.myfg_video_rl1;
      RelativeLayout myfgVideoRl1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgVideoRl1 == null) {
        break missingId;
      }

      id = R.id.myfg_video_rl2;
      RelativeLayout myfgVideoRl2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgVideoRl2 == null) {
        break missingId;
      }

      id = R.id.myfg_video_tv1;
      TextView myfgVideoTv1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgVideoTv1 == null) {
        break missingId;
      }

      id = R.id.myfg_video_tv2;
      TextView myfgVideoTv2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgVideoTv2 == null) {
        break missingId;
      }

      // Reached only after all 52 lookups returned non-null views. The cast assumes the inflated
      // root is a RelativeLayout, and the arguments follow the constructor's parameter order one
      // to one.
      return new PersonalFragmentBinding((RelativeLayout) rootView, myfgAudioIv1, myfgAudioIv2,
          myfgAudioRl1, myfgAudioRl2, myfgAudioTv1, myfgAudioTv2, myfgAuthname, myfgAuthphone,
          myfgBaseinfoIv1, myfgBaseinfoIv2, myfgBaseinfoRl1, myfgBaseinfoRl2, myfgBaseinfoTv1,
          myfgBaseinfoTv2, myfgEditiconAnim, myfgEditrl, myfgFl, myfgHeadpic, myfgLampiv,
          myfgMibill, myfgMibitv, myfgOtherinfo, myfgPhotoIv1, myfgPhotoIv2, myfgPhotoRl1,
          myfgPhotoRl2, myfgPhotoTv1, myfgPhotoTv2, myfgRefreshLayout, myfgScrollview,
          myfgScrollviewStatusbar, myfgSendiconAnim, myfgSendrl, myfgSet, myfgStatusbar, myfgTabll,
          myfgTitlebarll, myfgTopTabll, myfgTopicIv1, myfgTopicIv2, myfgTopicRl1, myfgTopicRl2,
          myfgTopicTv1, myfgTopicTv2, myfgTopset, myfgUsername, myfgVideoIv1, myfgVideoIv2,
          myfgVideoRl1, myfgVideoRl2, myfgVideoTv1, myfgVideoTv2);
    }
    // getResourceName gives the qualified "package:type/entry" form, e.g.
    // "com.braberia.dating:id/myfg_set" when myfg_set is missing. That names the absent view directly
    // in the message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is created and thrown explicitly rather than coming from a dereference, so the
    // failure surfaces inside bind, before any caller reads a field, and names the layout id that
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
