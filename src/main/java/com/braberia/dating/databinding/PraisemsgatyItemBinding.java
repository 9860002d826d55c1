/*
 * Gives typed access to fourteen child views of the praisemsgaty_item row layout. They are text
 * views for age, author, content, nickname, real name and time, image views for the avatar top and
 * bottom and for the gender and VIP icons, two RoundedImageViews, and two inner LinearLayouts.
 * Inflation hands the new row to bind, which resolves the fourteen ids in alphabetical order and
 * throws a NullPointerException naming the first one missing. Nothing is reassigned after
 * construction, so one binding stays valid for as long as its row view exists.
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

/**
 * 点赞消息记录item
 */
public final class PraisemsgatyItemBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout returned by getRoot; distinct from praisemsgatyItemRoot, which is
   * a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 年龄
   */
  @NonNull
  public final TextView praisemsgatyItemAge;

  @NonNull
  public final TextView praisemsgatyItemAuthor;

  /**
   * 头像
   */
  @NonNull
  public final RoundedImageView praisemsgatyItemAvatar;

  /**
   * Bound separately from the avatar and from the top image, so each of the three image views near
   * the avatar is reached through its own field.
   */
  @NonNull
  public final ImageView praisemsgatyItemAvatarbottom;

  @NonNull
  public final ImageView praisemsgatyItemAvatartop;

  @NonNull
  public final TextView praisemsgatyItemContent;

  @NonNull
  public final ImageView praisemsgatyItemGendericon;

  /**
   * Bound as its own LinearLayout field apart from the gender icon, so the container and the icon
   * can be handled independently.
   */
  @NonNull
  public final LinearLayout praisemsgatyItemGenderll;

  /**
   * A second RoundedImageView with its own id; it shares the avatar's view type but is a different
   * view.
   */
  @NonNull
  public final RoundedImageView praisemsgatyItemImg;

  @NonNull
  public final TextView praisemsgatyItemNickname;

  @NonNull
  public final TextView praisemsgatyItemRealname;

  /**
   * A descendant LinearLayout, not the binding's root; both exist and are separate views.
   */
  @NonNull
  public final LinearLayout praisemsgatyItemRoot;

  /**
   * 时间
   */
  @NonNull
  public final TextView praisemsgatyItemTime;

  @NonNull
  public final ImageView praisemsgatyItemVipicon;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private PraisemsgatyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView praisemsgatyItemAge, @NonNull TextView praisemsgatyItemAuthor,
      @NonNull RoundedImageView praisemsgatyItemAvatar,
      @NonNull ImageView praisemsgatyItemAvatarbottom,
      @NonNull ImageView praisemsgatyItemAvatartop, @NonNull TextView praisemsgatyItemContent,
      @NonNull ImageView praisemsgatyItemGendericon,
      @NonNull LinearLayout praisemsgatyItemGenderll,
      @NonNull RoundedImageView praisemsgatyItemImg, @NonNull TextView praisemsgatyItemNickname,
      @NonNull TextView praisemsgatyItemRealname, @NonNull LinearLayout praisemsgatyItemRoot,
      @NonNull TextView praisemsgatyItemTime, @NonNull ImageView praisemsgatyItemVipicon) {
    this.rootView = rootView;
    this.praisemsgatyItemAge = praisemsgatyItemAge;
    this.praisemsgatyItemAuthor = praisemsgatyItemAuthor;
    this.praisemsgatyItemAvatar = praisemsgatyItemAvatar;
    this.praisemsgatyItemAvatarbottom = praisemsgatyItemAvatarbottom;
    this.praisemsgatyItemAvatartop = praisemsgatyItemAvatartop;
    this.praisemsgatyItemContent = praisemsgatyItemContent;
    this.praisemsgatyItemGendericon = praisemsgatyItemGendericon;
    this.praisemsgatyItemGenderll = praisemsgatyItemGenderll;
    this.praisemsgatyItemImg = praisemsgatyItemImg;
    this.praisemsgatyItemNickname = praisemsgatyItemNickname;
    this.praisemsgatyItemRealname = praisemsgatyItemRealname;
    this.praisemsgatyItemRoot = praisemsgatyItemRoot;
    this.praisemsgatyItemTime = praisemsgatyItemTime;
    this.praisemsgatyItemVipicon = praisemsgatyItemVipicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraisemsgatyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraisemsgatyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root itself; attaching is done afterwards so bind
    // still receives that root.
    View root = inflater.inflate(R.layout.praisemsgaty_item, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraisemsgatyItemBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the error after a break names the missing view.
    int id;
    // Checks run top to bottom and stop at the first null; if both vipicon and nickname were
    // missing, the break happens at praisemsgaty_item_nickname because it is checked first.
    missingId: {
      id = R.id.praisemsgaty_item_age;
      TextView praisemsgatyItemAge = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemAge == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_author;
      TextView praisemsgatyItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemAuthor == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_avatar;
      RoundedImageView praisemsgatyItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemAvatar == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_avatarbottom;
      ImageView praisemsgatyItemAvatarbottom = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemAvatarbottom == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_avatartop;
      ImageView praisemsgatyItemAvatartop = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemAvatartop == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_content;
      TextView praisemsgatyItemContent = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemContent == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_gendericon;
      ImageView praisemsgatyItemGendericon = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemGendericon == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_genderll;
      LinearLayout praisemsgatyItemGenderll = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemGenderll == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_img;
      RoundedImageView praisemsgatyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemImg == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_nickname;
      TextView praisemsgatyItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemNickname == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_realname;
      TextView praisemsgatyItemRealname = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemRealname == null) {
        break missingId;
      }

      // The lookup searches only beneath rootView, so this id must belong to a child view, never
      // to the outer root itself.
      id = R.id.praisemsgaty_item_root;
      LinearLayout praisemsgatyItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemRoot == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_time;
      TextView praisemsgatyItemTime = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemTime == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_item_vipicon;
      ImageView praisemsgatyItemVipicon = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyItemVipicon == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout or this cast throws ClassCastException.
      return new PraisemsgatyItemBinding((LinearLayout) rootView, praisemsgatyItemAge,
          praisemsgatyItemAuthor, praisemsgatyItemAvatar, praisemsgatyItemAvatarbottom,
          praisemsgatyItemAvatartop, praisemsgatyItemContent, praisemsgatyItemGendericon,
          praisemsgatyItemGenderll, praisemsgatyItemImg, praisemsgatyItemNickname,
          praisemsgatyItemRealname, praisemsgatyItemRoot, praisemsgatyItemTime,
          praisemsgatyItemVipicon);
    }
    // Reached only through a break; translates the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
