/*
 * Binds the privacy_aty layout, whose root is a RelativeLayout. It holds an agreement image, a
 * heart image, a LinearLayout, a next-step TextView, a RecyclerView, text views keyed web_1 and
 * web_2, and a WeChat login image. Inflation feeds the tree's root to bind, which looks up the
 * eight ids in a fixed order and stops at the first missing one with a NullPointerException
 * carrying its resource name. Here getRoot returns a RelativeLayout, so code that places the root
 * must expect that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * 隐私请求界面
 */
public final class PrivacyAtyBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root; getRoot exposes this narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 单选按钮
   */
  @NonNull
  public final ImageView privacyAgreeiv;

  @NonNull
  public final ImageView privacyHeartimg;

  @NonNull
  public final LinearLayout privacyLl;

  /**
   * 下一步 按钮
   */
  @NonNull
  public final TextView privacyNext;

  @NonNull
  public final RecyclerView privacyRv;

  @NonNull
  public final TextView privacyWeb1;

  @NonNull
  public final TextView privacyWeb2;

  /**
   * 微信登录
   */
  @NonNull
  public final ImageView privacyWechatlogin;

  /**
   * Private, so only bind creates instances, after each view has been found.
   */
  private PrivacyAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView privacyAgreeiv,
      @NonNull ImageView privacyHeartimg, @NonNull LinearLayout privacyLl,
      @NonNull TextView privacyNext, @NonNull RecyclerView privacyRv,
      @NonNull TextView privacyWeb1, @NonNull TextView privacyWeb2,
      @NonNull ImageView privacyWechatlogin) {
    this.rootView = rootView;
    this.privacyAgreeiv = privacyAgreeiv;
    this.privacyHeartimg = privacyHeartimg;
    this.privacyLl = privacyLl;
    this.privacyNext = privacyNext;
    this.privacyRv = privacyRv;
    this.privacyWeb1 = privacyWeb1;
    this.privacyWeb2 = privacyWeb2;
    this.privacyWechatlogin = privacyWechatlogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which is what bind must receive;
    // attaching is done afterwards.
    View root = inflater.inflate(R.layout.privacy_aty, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAtyBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the failure message can name it.
    int id;
    // privacy_agreeiv is checked first and privacy_wechatlogin last, so a tree missing both
    // reports privacy_agreeiv.
    missingId: {
      id = R.id.privacy_agreeiv;
      ImageView privacyAgreeiv = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreeiv == null) {
        break missingId;
      }

      id = R.id.privacy_heartimg;
      ImageView privacyHeartimg = ViewBindings.findChildViewById(rootView, id);
      if (privacyHeartimg == null) {
        break missingId;
      }

      id = R.id.privacy_ll;
      LinearLayout privacyLl = ViewBindings.findChildViewById(rootView, id);
      if (privacyLl == null) {
        break missingId;
      }

      id = R.id.privacy_next;
      TextView privacyNext = ViewBindings.findChildViewById(rootView, id);
      if (privacyNext == null) {
        break missingId;
      }

      id = R.id.privacy_rv;
      RecyclerView privacyRv = ViewBindings.findChildViewById(rootView, id);
      if (privacyRv == null) {
        break missingId;
      }

      // The layout ids put an underscore before the digit (privacy_web_1) while the fields drop it
      // (privacyWeb1); search for the id form in layouts and the field form in code.
      id = R.id.privacy_web_1;
      TextView privacyWeb1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWeb1 == null) {
        break missingId;
      }

      id = R.id.privacy_web_2;
      TextView privacyWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyWeb2 == null) {
        break missingId;
      }

      id = R.id.privacy_wechatlogin;
      ImageView privacyWechatlogin = ViewBindings.findChildViewById(rootView, id);
      if (privacyWechatlogin == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PrivacyAtyBinding((RelativeLayout) rootView, privacyAgreeiv, privacyHeartimg,
          privacyLl, privacyNext, privacyRv, privacyWeb1, privacyWeb2, privacyWechatlogin);
    }
    // Reached only after a break; turns the stored id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
