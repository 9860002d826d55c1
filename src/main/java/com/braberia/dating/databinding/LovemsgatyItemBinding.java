/*
 * Binds the lovemsgaty_item layout: twelve child views, namely text fields, a RoundedImageView,
 * several ImageViews and two LinearLayout containers, under a LinearLayout root. The inflate
 * overloads build the tree and call bind. bind resolves every id in a fixed order and passes the
 * results to the private constructor. If any lookup returns null, bind stops at that point and
 * throws a NullPointerException whose message names the missing id. The fields are final, so a
 * binding always refers to the same views it was built with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class LovemsgatyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the LinearLayout type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lovemsgatyItemAge;

  /**
   * A view class from an outside image library; bind's typed assignment fails with
   * ClassCastException if the view under this id is of another class.
   */
  @NonNull
  public final RoundedImageView lovemsgatyItemAvatar;

  @NonNull
  public final ImageView lovemsgatyItemAvatarbottom;

  @NonNull
  public final ImageView lovemsgatyItemAvatartop;

  /**
   * A container found separately from its inner ImageView and TextView; bind fetches all three by
   * their own ids and does not check how they nest.
   */
  @NonNull
  public final LinearLayout lovemsgatyItemBtn;

  @NonNull
  public final ImageView lovemsgatyItemBtniv;

  @NonNull
  public final TextView lovemsgatyItemBtntv;

  @NonNull
  public final ImageView lovemsgatyItemGendericon;

  @NonNull
  public final LinearLayout lovemsgatyItemGenderll;

  @NonNull
  public final TextView lovemsgatyItemNickname;

  @NonNull
  public final TextView lovemsgatyItemRealname;

  @NonNull
  public final ImageView lovemsgatyItemVipicon;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private LovemsgatyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lovemsgatyItemAge, @NonNull RoundedImageView lovemsgatyItemAvatar,
      @NonNull ImageView lovemsgatyItemAvatarbottom, @NonNull ImageView lovemsgatyItemAvatartop,
      @NonNull LinearLayout lovemsgatyItemBtn, @NonNull ImageView lovemsgatyItemBtniv,
      @NonNull TextView lovemsgatyItemBtntv, @NonNull ImageView lovemsgatyItemGendericon,
      @NonNull LinearLayout lovemsgatyItemGenderll, @NonNull TextView lovemsgatyItemNickname,
      @NonNull TextView lovemsgatyItemRealname, @NonNull ImageView lovemsgatyItemVipicon) {
    this.rootView = rootView;
    this.lovemsgatyItemAge = lovemsgatyItemAge;
    this.lovemsgatyItemAvatar = lovemsgatyItemAvatar;
    this.lovemsgatyItemAvatarbottom = lovemsgatyItemAvatarbottom;
    this.lovemsgatyItemAvatartop = lovemsgatyItemAvatartop;
    this.lovemsgatyItemBtn = lovemsgatyItemBtn;
    this.lovemsgatyItemBtniv = lovemsgatyItemBtniv;
    this.lovemsgatyItemBtntv = lovemsgatyItemBtntv;
    this.lovemsgatyItemGendericon = lovemsgatyItemGendericon;
    this.lovemsgatyItemGenderll = lovemsgatyItemGenderll;
    this.lovemsgatyItemNickname = lovemsgatyItemNickname;
    this.lovemsgatyItemRealname = lovemsgatyItemRealname;
    this.lovemsgatyItemVipicon = lovemsgatyItemVipicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovemsgatyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovemsgatyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root; passing a non-null parent
    // still gives it that parent's layout params.
    View root = inflater.inflate(R.layout.lovemsgaty_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovemsgatyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // For example, if lovemsgaty_item_btn is absent, the four lookups before it succeed, this one
    // returns null and breaks out, id is left as lovemsgaty_item_btn, and the seven lookups after
    // it never run.
    missingId: {
      id = R.id.lovemsgaty_item_age;
      TextView lovemsgatyItemAge = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemAge == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_avatar;
      // Assigning to RoundedImageView casts the found view, so a mismatch throws
      // ClassCastException rather than producing null.
      RoundedImageView lovemsgatyItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemAvatar == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_avatarbottom;
      ImageView lovemsgatyItemAvatarbottom = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemAvatarbottom == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_avatartop;
      ImageView lovemsgatyItemAvatartop = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemAvatartop == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_btn;
      LinearLayout lovemsgatyItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemBtn == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_btniv;
      ImageView lovemsgatyItemBtniv = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemBtniv == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_btntv;
      TextView lovemsgatyItemBtntv = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemBtntv == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_gendericon;
      ImageView lovemsgatyItemGendericon = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemGendericon == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_genderll;
      LinearLayout lovemsgatyItemGenderll = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemGenderll == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_nickname;
      TextView lovemsgatyItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemNickname == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_realname;
      TextView lovemsgatyItemRealname = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemRealname == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_item_vipicon;
      ImageView lovemsgatyItemVipicon = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyItemVipicon == null) {
        break missingId;
      }

      // All twelve lookups have succeeded here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LovemsgatyItemBinding((LinearLayout) rootView, lovemsgatyItemAge,
          lovemsgatyItemAvatar, lovemsgatyItemAvatarbottom, lovemsgatyItemAvatartop,
          lovemsgatyItemBtn, lovemsgatyItemBtniv, lovemsgatyItemBtntv, lovemsgatyItemGendericon,
          lovemsgatyItemGenderll, lovemsgatyItemNickname, lovemsgatyItemRealname,
          lovemsgatyItemVipicon);
    }
    // Looks up the name of the last id tried, which is the missing one because the only way to
    // reach this line is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
