/*
 * Holds typed references to the widgets of one feed item layout, so code that fills an item reads
 * fields instead of searching the view tree each time. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or hand an already built tree to bind
 * directly. bind looks up each required child id in a fixed order, stops at the first one that is
 * missing and throws, and calls the private constructor only when every lookup succeeds. The
 * object keeps no other state: every field is final and points into the same tree that getRoot
 * returns.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;

/**
 * Instances come only from bind, because the constructor is private; since every field is final,
 * an instance stays tied to the one tree it was built from.
 */
public final class TopicnewsfgItemviewBinding implements ViewBinding {
  /**
   * Outermost view of the item; bind stores this same object a second time as
   * topicnewsfgItemmRootview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topicnewsfgItemAge;

  @NonNull
  public final LinearLayout topicnewsfgItemAudioll;

  @NonNull
  public final ImageView topicnewsfgItemAudioplayicon;

  @NonNull
  public final TextView topicnewsfgItemAudiotime;

  @NonNull
  public final ImageView topicnewsfgItemAudiowave;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast; bind accepts
   * any view type that carries this id.
   */
  @NonNull
  public final View topicnewsfgItemBottomline;

  @NonNull
  public final View topicnewsfgItemBottomview;

  @NonNull
  public final TextView topicnewsfgItemCity;

  @NonNull
  public final LinearLayout topicnewsfgItemContentll;

  @NonNull
  public final RoundedImageView topicnewsfgItemCover;

  @NonNull
  public final RoundedImageView topicnewsfgItemDrawiv;

  @NonNull
  public final ExpandableTextView topicnewsfgItemEtv;

  @NonNull
  public final ImageView topicnewsfgItemGendericon;

  @NonNull
  public final LinearLayout topicnewsfgItemGenderll;

  @NonNull
  public final RoundedImageView topicnewsfgItemHeadpic;

  @NonNull
  public final ImageView topicnewsfgItemHeadpicbottombg;

  @NonNull
  public final ImageView topicnewsfgItemHeadpictopbg;

  @NonNull
  public final TextView topicnewsfgItemNickname;

  @NonNull
  public final XMGridView topicnewsfgItemPhotogv;

  @NonNull
  public final ImageView topicnewsfgItemPraiseiv;

  @NonNull
  public final LinearLayout topicnewsfgItemPraisell;

  @NonNull
  public final TextView topicnewsfgItemPraisetv;

  @NonNull
  public final TextView topicnewsfgItemRealname;

  @NonNull
  public final ImageView topicnewsfgItemReplyiv;

  @NonNull
  public final LinearLayout topicnewsfgItemReplyll;

  @NonNull
  public final TextView topicnewsfgItemReplytv;

  @NonNull
  public final ImageView topicnewsfgItemReport;

  @NonNull
  public final ImageView topicnewsfgItemShareiv;

  @NonNull
  public final LinearLayout topicnewsfgItemSharell;

  @NonNull
  public final TextView topicnewsfgItemSharetv;

  @NonNull
  public final RelativeLayout topicnewsfgItemVideorl;

  @NonNull
  public final ImageView topicnewsfgItemVip;

  /**
   * This is not a separate child: bind fills it with the root itself, so changes made through this
   * field and through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout topicnewsfgItemmRootview;

  /**
   * Parameters are positional and many share a type, so swapping two TextView or ImageView
   * arguments here or in the call inside bind still compiles but binds the wrong widgets.
   */
  private TopicnewsfgItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topicnewsfgItemAge, @NonNull LinearLayout topicnewsfgItemAudioll,
      @NonNull ImageView topicnewsfgItemAudioplayicon, @NonNull TextView topicnewsfgItemAudiotime,
      @NonNull ImageView topicnewsfgItemAudiowave, @NonNull View topicnewsfgItemBottomline,
      @NonNull View topicnewsfgItemBottomview, @NonNull TextView topicnewsfgItemCity,
      @NonNull LinearLayout topicnewsfgItemContentll,
      @NonNull RoundedImageView topicnewsfgItemCover,
      @NonNull RoundedImageView topicnewsfgItemDrawiv, @NonNull ExpandableTextView topicnewsfgItemEtv,
      @NonNull ImageView topicnewsfgItemGendericon, @NonNull LinearLayout topicnewsfgItemGenderll,
      @NonNull RoundedImageView topicnewsfgItemHeadpic,
      @NonNull ImageView topicnewsfgItemHeadpicbottombg,
      @NonNull ImageView topicnewsfgItemHeadpictopbg, @NonNull TextView topicnewsfgItemNickname,
      @NonNull XMGridView topicnewsfgItemPhotogv, @NonNull ImageView topicnewsfgItemPraiseiv,
      @NonNull LinearLayout topicnewsfgItemPraisell, @NonNull TextView topicnewsfgItemPraisetv,
      @NonNull TextView topicnewsfgItemRealname, @NonNull ImageView topicnewsfgItemReplyiv,
      @NonNull LinearLayout topicnewsfgItemReplyll, @NonNull TextView topicnewsfgItemReplytv,
      @NonNull ImageView topicnewsfgItemReport, @NonNull ImageView topicnewsfgItemShareiv,
      @NonNull LinearLayout topicnewsfgItemSharell, @NonNull TextView topicnewsfgItemSharetv,
      @NonNull RelativeLayout topicnewsfgItemVideorl, @NonNull ImageView topicnewsfgItemVip,
      @NonNull LinearLayout topicnewsfgItemmRootview) {
    // Only assignments happen here, with no lookups or checks, because bind has already shown that
    // each view is non-null.
    this.rootView = rootView;
    this.topicnewsfgItemAge = topicnewsfgItemAge;
    this.topicnewsfgItemAudioll = topicnewsfgItemAudioll;
    this.topicnewsfgItemAudioplayicon = topicnewsfgItemAudioplayicon;
    this.topicnewsfgItemAudiotime = topicnewsfgItemAudiotime;
    this.topicnewsfgItemAudiowave = topicnewsfgItemAudiowave;
    this.topicnewsfgItemBottomline = topicnewsfgItemBottomline;
    this.topicnewsfgItemBottomview = topicnewsfgItemBottomview;
    this.topicnewsfgItemCity = topicnewsfgItemCity;
    this.topicnewsfgItemContentll = topicnewsfgItemContentll;
    this.topicnewsfgItemCover = topicnewsfgItemCover;
    this.topicnewsfgItemDrawiv = topicnewsfgItemDrawiv;
    this.topicnewsfgItemEtv = topicnewsfgItemEtv;
    this.topicnewsfgItemGendericon = topicnewsfgItemGendericon;
    this.topicnewsfgItemGenderll = topicnewsfgItemGenderll;
    this.topicnewsfgItemHeadpic = topicnewsfgItemHeadpic;
    this.topicnewsfgItemHeadpicbottombg = topicnewsfgItemHeadpicbottombg;
    this.topicnewsfgItemHeadpictopbg = topicnewsfgItemHeadpictopbg;
    this.topicnewsfgItemNickname = topicnewsfgItemNickname;
    this.topicnewsfgItemPhotogv = topicnewsfgItemPhotogv;
    this.topicnewsfgItemPraiseiv = topicnewsfgItemPraiseiv;
    this.topicnewsfgItemPraisell = topicnewsfgItemPraisell;
    this.topicnewsfgItemPraisetv = topicnewsfgItemPraisetv;
    this.topicnewsfgItemRealname = topicnewsfgItemRealname;
    this.topicnewsfgItemReplyiv = topicnewsfgItemReplyiv;
    this.topicnewsfgItemReplyll = topicnewsfgItemReplyll;
    this.topicnewsfgItemReplytv = topicnewsfgItemReplytv;
    this.topicnewsfgItemReport = topicnewsfgItemReport;
    this.topicnewsfgItemShareiv = topicnewsfgItemShareiv;
    this.topicnewsfgItemSharell = topicnewsfgItemSharell;
    this.topicnewsfgItemSharetv = topicnewsfgItemSharetv;
    this.topicnewsfgItemVideorl = topicnewsfgItemVideorl;
    this.topicnewsfgItemVip = topicnewsfgItemVip;
    this.topicnewsfgItemmRootview = topicnewsfgItemmRootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind; after the one-argument inflate it has no parent
    // yet, so the caller must attach it.
    return rootView;
  }

  @NonNull
  public static TopicnewsfgItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicnewsfgItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so here the parent only supplies
    // layout parameters; the addView below does the attaching, which keeps root pointing at the
    // item's own top view rather than at the parent.
    View root = inflater.inflate(R.layout.topicnewsfg_itemview, parent, false);
    // A non-null parent is required whenever attachToParent is true; with a null parent, the
    // addView call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception comes when the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding children with the listed ids, whether
   * or not it came from inflate; a child whose id matches but whose class does not fit the local
   * variable's type fails with ClassCastException at the assignment.
   */
  @NonNull
  public static TopicnewsfgItemviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives every failed lookup a single exit; control leaves it only through
    // break, because the success path returns from inside.
    missingId: {
      // id is set before each lookup so that, when break fires, it still holds the id that was
      // just searched for and not found.
      id = R.id.topicnewsfg_item_age;
      TextView topicnewsfgItemAge = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemAge == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_audioll;
      LinearLayout topicnewsfgItemAudioll = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemAudioll == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_audioplayicon;
      ImageView topicnewsfgItemAudioplayicon = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemAudioplayicon == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_audiotime;
      TextView topicnewsfgItemAudiotime = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemAudiotime == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_audiowave;
      ImageView topicnewsfgItemAudiowave = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemAudiowave == null) {
        break missingId;
      }

      // Order decides which id is reported: if both this view and topicnewsfg_item_vip are absent,
      // the break here leaves id set to topicnewsfg_item_bottomline and the vip lookup never runs.
      id = R.id.topicnewsfg_item_bottomline;
      View topicnewsfgItemBottomline = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemBottomline == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_bottomview;
      View topicnewsfgItemBottomview = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemBottomview == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_city;
      TextView topicnewsfgItemCity = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemCity == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_contentll;
      LinearLayout topicnewsfgItemContentll = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemContentll == null) {
        break missingId;
      }

      // Cover, drawiv and headpic are typed as RoundedImageView, so a plain ImageView carrying one
      // of these ids fails at the assignment with ClassCastException.
      id = R.id.topicnewsfg_item_cover;
      RoundedImageView topicnewsfgItemCover = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemCover == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_drawiv;
      RoundedImageView topicnewsfgItemDrawiv = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemDrawiv == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_etv;
      ExpandableTextView topicnewsfgItemEtv = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemEtv == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_gendericon;
      ImageView topicnewsfgItemGendericon = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemGendericon == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_genderll;
      LinearLayout topicnewsfgItemGenderll = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemGenderll == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_headpic;
      RoundedImageView topicnewsfgItemHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemHeadpic == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_headpicbottombg;
      ImageView topicnewsfgItemHeadpicbottombg = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemHeadpicbottombg == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_headpictopbg;
      ImageView topicnewsfgItemHeadpictopbg = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemHeadpictopbg == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_nickname;
      TextView topicnewsfgItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemNickname == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_photogv;
      XMGridView topicnewsfgItemPhotogv = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemPhotogv == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_praiseiv;
      ImageView topicnewsfgItemPraiseiv = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemPraiseiv == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_praisell;
      LinearLayout topicnewsfgItemPraisell = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemPraisell == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_praisetv;
      TextView topicnewsfgItemPraisetv = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemPraisetv == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_realname;
      TextView topicnewsfgItemRealname = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemRealname == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_replyiv;
      ImageView topicnewsfgItemReplyiv = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemReplyiv == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_replyll;
      LinearLayout topicnewsfgItemReplyll = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemReplyll == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_replytv;
      TextView topicnewsfgItemReplytv = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemReplytv == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_report;
      ImageView topicnewsfgItemReport = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemReport == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_shareiv;
      ImageView topicnewsfgItemShareiv = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemShareiv == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_sharell;
      LinearLayout topicnewsfgItemSharell = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemSharell == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_sharetv;
      TextView topicnewsfgItemSharetv = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemSharetv == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_videorl;
      RelativeLayout topicnewsfgItemVideorl = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemVideorl == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_item_vip;
      ImageView topicnewsfgItemVip = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgItemVip == null) {
        break missingId;
      }

      // This field needs no lookup because the root itself is cast; a root of any other type fails
      // here with ClassCastException even after all child lookups have passed.
      LinearLayout topicnewsfgItemmRootview = (LinearLayout) rootView;

      // Reached only when all 32 lookups have succeeded; the root is cast again for the first
      // argument, so rootView and topicnewsfgItemmRootview hold the same object.
      return new TopicnewsfgItemviewBinding((LinearLayout) rootView, topicnewsfgItemAge,
          topicnewsfgItemAudioll, topicnewsfgItemAudioplayicon, topicnewsfgItemAudiotime,
          topicnewsfgItemAudiowave, topicnewsfgItemBottomline, topicnewsfgItemBottomview,
          topicnewsfgItemCity, topicnewsfgItemContentll, topicnewsfgItemCover, topicnewsfgItemDrawiv,
          topicnewsfgItemEtv, topicnewsfgItemGendericon, topicnewsfgItemGenderll,
          topicnewsfgItemHeadpic, topicnewsfgItemHeadpicbottombg, topicnewsfgItemHeadpictopbg,
          topicnewsfgItemNickname, topicnewsfgItemPhotogv, topicnewsfgItemPraiseiv,
          topicnewsfgItemPraisell, topicnewsfgItemPraisetv, topicnewsfgItemRealname,
          topicnewsfgItemReplyiv, topicnewsfgItemReplyll, topicnewsfgItemReplytv,
          topicnewsfgItemReport, topicnewsfgItemShareiv, topicnewsfgItemSharell, topicnewsfgItemSharetv,
          topicnewsfgItemVideorl, topicnewsfgItemVip, topicnewsfgItemmRootview);
    }
    // Turns the numeric id into its full resource name so the message is readable, e.g.
    // "com.braberia.dating:id/topicnewsfg_item_city".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled binding; code
    // that may meet an incomplete layout has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
