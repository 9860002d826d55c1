/*
 * Inflates or wraps a replymsgaty_item view tree and keeps typed, final references to its child
 * views, so callers reach them without their own findViewById calls. Both inflate overloads end in
 * bind, which looks up each required id below the root in a fixed order. It then either builds the
 * object through the private constructor or throws on the first id it cannot find. Each field is
 * set once, so an instance stays tied to the one tree it was bound to, and a different tree needs
 * a new bind call.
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

public final class ReplymsgatyItemBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the tree, kept private and reached through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replymsgatyItemAge;

  @NonNull
  public final TextView replymsgatyItemAuthor;

  @NonNull
  public final RoundedImageView replymsgatyItemAvatar;

  @NonNull
  public final ImageView replymsgatyItemAvatarbottom;

  @NonNull
  public final ImageView replymsgatyItemAvatartop;

  @NonNull
  public final TextView replymsgatyItemContent;

  @NonNull
  public final ImageView replymsgatyItemGendericon;

  @NonNull
  public final LinearLayout replymsgatyItemGenderll;

  @NonNull
  public final RoundedImageView replymsgatyItemImg;

  @NonNull
  public final TextView replymsgatyItemNickname;

  @NonNull
  public final ImageView replymsgatyItemPraiseiv;

  @NonNull
  public final LinearLayout replymsgatyItemPraisell;

  @NonNull
  public final TextView replymsgatyItemRealname;

  @NonNull
  public final TextView replymsgatyItemReply;

  @NonNull
  public final LinearLayout replymsgatyItemReplyll;

  @NonNull
  public final LinearLayout replymsgatyItemRoot;

  @NonNull
  public final TextView replymsgatyItemTime;

  @NonNull
  public final ImageView replymsgatyItemVipicon;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * checks nothing, because bind has already rejected every null before calling it.
   */
  private ReplymsgatyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView replymsgatyItemAge, @NonNull TextView replymsgatyItemAuthor,
      @NonNull RoundedImageView replymsgatyItemAvatar,
      @NonNull ImageView replymsgatyItemAvatarbottom, @NonNull ImageView replymsgatyItemAvatartop,
      @NonNull TextView replymsgatyItemContent, @NonNull ImageView replymsgatyItemGendericon,
      @NonNull LinearLayout replymsgatyItemGenderll,
      @NonNull RoundedImageView replymsgatyItemImg, @NonNull TextView replymsgatyItemNickname,
      @NonNull ImageView replymsgatyItemPraiseiv, @NonNull LinearLayout replymsgatyItemPraisell,
      @NonNull TextView replymsgatyItemRealname, @NonNull TextView replymsgatyItemReply,
      @NonNull LinearLayout replymsgatyItemReplyll, @NonNull LinearLayout replymsgatyItemRoot,
      @NonNull TextView replymsgatyItemTime, @NonNull ImageView replymsgatyItemVipicon) {
    this.rootView = rootView;
    this.replymsgatyItemAge = replymsgatyItemAge;
    this.replymsgatyItemAuthor = replymsgatyItemAuthor;
    this.replymsgatyItemAvatar = replymsgatyItemAvatar;
    this.replymsgatyItemAvatarbottom = replymsgatyItemAvatarbottom;
    this.replymsgatyItemAvatartop = replymsgatyItemAvatartop;
    this.replymsgatyItemContent = replymsgatyItemContent;
    this.replymsgatyItemGendericon = replymsgatyItemGendericon;
    this.replymsgatyItemGenderll = replymsgatyItemGenderll;
    this.replymsgatyItemImg = replymsgatyItemImg;
    this.replymsgatyItemNickname = replymsgatyItemNickname;
    this.replymsgatyItemPraiseiv = replymsgatyItemPraiseiv;
    this.replymsgatyItemPraisell = replymsgatyItemPraisell;
    this.replymsgatyItemRealname = replymsgatyItemRealname;
    this.replymsgatyItemReply = replymsgatyItemReply;
    this.replymsgatyItemReplyll = replymsgatyItemReplyll;
    this.replymsgatyItemRoot = replymsgatyItemRoot;
    this.replymsgatyItemTime = replymsgatyItemTime;
    this.replymsgatyItemVipicon = replymsgatyItemVipicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, narrowing the ViewBinding return type so callers can
    // use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ReplymsgatyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no parent-derived
    // layout params and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplymsgatyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only shapes the root's layout params;
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.replymsgaty_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already added to parent before bind runs, so if bind throws, the tree is left
    // attached.
    return bind(root);
  }

  @NonNull
  public static ReplymsgatyItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup failed and the code after the block can name it.
    int id;
    // Each break skips the return and falls to the error path, and the lookups run in the listed
    // order; with both replymsgaty_item_age and replymsgaty_item_time missing, the age check
    // breaks first and only that id is reported.
    missingId: {
      id = R.id.replymsgaty_item_age;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast on assignment, so a view with the right id but a different class throws
      // ClassCastException instead of breaking out.
      TextView replymsgatyItemAge = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemAge == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_author;
      TextView replymsgatyItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemAuthor == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_avatar;
      RoundedImageView replymsgatyItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemAvatar == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_avatarbottom;
      ImageView replymsgatyItemAvatarbottom = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemAvatarbottom == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_avatartop;
      ImageView replymsgatyItemAvatartop = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemAvatartop == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_content;
      TextView replymsgatyItemContent = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemContent == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_gendericon;
      ImageView replymsgatyItemGendericon = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemGendericon == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_genderll;
      LinearLayout replymsgatyItemGenderll = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemGenderll == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_img;
      RoundedImageView replymsgatyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemImg == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_nickname;
      TextView replymsgatyItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemNickname == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_praiseiv;
      ImageView replymsgatyItemPraiseiv = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemPraiseiv == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_praisell;
      LinearLayout replymsgatyItemPraisell = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemPraisell == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_realname;
      TextView replymsgatyItemRealname = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemRealname == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_reply;
      TextView replymsgatyItemReply = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemReply == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_replyll;
      LinearLayout replymsgatyItemReplyll = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemReplyll == null) {
        break missingId;
      }

      // Looked up like every other child, so this view must be a descendant of rootView; it is a
      // separate reference from the private rootView field.
      id = R.id.replymsgaty_item_root;
      LinearLayout replymsgatyItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemRoot == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_time;
      TextView replymsgatyItemTime = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemTime == null) {
        break missingId;
      }

      id = R.id.replymsgaty_item_vipicon;
      ImageView replymsgatyItemVipicon = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyItemVipicon == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ReplymsgatyItemBinding((LinearLayout) rootView, replymsgatyItemAge,
          replymsgatyItemAuthor, replymsgatyItemAvatar, replymsgatyItemAvatarbottom,
          replymsgatyItemAvatartop, replymsgatyItemContent, replymsgatyItemGendericon,
          replymsgatyItemGenderll, replymsgatyItemImg, replymsgatyItemNickname,
          replymsgatyItemPraiseiv, replymsgatyItemPraisell, replymsgatyItemRealname,
          replymsgatyItemReply, replymsgatyItemReplyll, replymsgatyItemRoot, replymsgatyItemTime,
          replymsgatyItemVipicon);
    }
    // getResourceName gives the full name, for example "com.braberia.dating:id/replymsgaty_item_time",
    // so the message points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
