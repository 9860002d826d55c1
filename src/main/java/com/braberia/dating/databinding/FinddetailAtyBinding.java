/*
 * Keeps typed references to the views of the finddetail_aty layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass its root to bind. Callers that already hold
 * an inflated tree can call bind directly. bind looks up 36 child ids in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names it; otherwise it
 * passes every view to the private constructor. So any instance that exists has all its fields
 * set, and those views are the only state it holds.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.ui.ArcProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FinddetailAtyBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout only after all 36 lookups
   * succeed, so a root of another class fails there with a ClassCastException. It is kept private
   * and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout finddetailAddlove;

  @NonNull
  public final ImageView finddetailAddloveiv;

  @NonNull
  public final TextView finddetailAddlovetv;

  @NonNull
  public final RelativeLayout finddetailAudiorl;

  @NonNull
  public final ImageView finddetailBack;

  /**
   * bind only finds this Banner. Its data and adapter are left for the code using the binding to
   * set.
   */
  @NonNull
  public final Banner finddetailBanner;

  @NonNull
  public final LinearLayout finddetailBannerll;

  @NonNull
  public final TextView finddetailContent;

  @NonNull
  public final TextView finddetailCurrenttime;

  @NonNull
  public final RoundedImageView finddetailHead;

  @NonNull
  public final ImageView finddetailHeadpicbottombg;

  @NonNull
  public final ImageView finddetailHeadpictopbg;

  /**
   * This RecyclerView is only located here. Nothing in this class sets its adapter or layout
   * manager, so whoever uses the binding must configure it.
   */
  @NonNull
  public final RecyclerView finddetailIndicator;

  @NonNull
  public final ImageView finddetailMore;

  @NonNull
  public final TextView finddetailNickname;

  @NonNull
  public final LinearLayout finddetailNullbg;

  @NonNull
  public final RoundedImageView finddetailOtherimg;

  @NonNull
  public final ImageView finddetailPlaybt;

  @NonNull
  public final ImageView finddetailPraiseiv;

  @NonNull
  public final LinearLayout finddetailPraisell;

  @NonNull
  public final TextView finddetailPraisetv;

  /**
   * The ArcProgressView comes from the app's own ui package. As with every field, the layout must
   * declare this id with this class or a subclass.
   */
  @NonNull
  public final ArcProgressView finddetailProgress;

  /**
   * The SmartRefreshLayout is looked up like any other descendant. No refresh or load listener is
   * attached to it here.
   */
  @NonNull
  public final SmartRefreshLayout finddetailRefreshLayout;

  @NonNull
  public final ImageView finddetailReplyiv;

  @NonNull
  public final LinearLayout finddetailReplyll;

  @NonNull
  public final RecyclerView finddetailReplyrl;

  @NonNull
  public final TextView finddetailReplytv;

  @NonNull
  public final ImageView finddetailShareiv;

  @NonNull
  public final LinearLayout finddetailSharell;

  @NonNull
  public final TextView finddetailSharetv;

  @NonNull
  public final TextView finddetailShowinput;

  @NonNull
  public final TextView finddetailTime;

  @NonNull
  public final ExpandableTextView finddetailTopics;

  @NonNull
  public final TextView finddetailTotaltime;

  @NonNull
  public final TextView finddetailTotaltv;

  @NonNull
  public final ImageView finddetailVipicon;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It only stores each reference.
   */
  private FinddetailAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout finddetailAddlove, @NonNull ImageView finddetailAddloveiv,
      @NonNull TextView finddetailAddlovetv, @NonNull RelativeLayout finddetailAudiorl,
      @NonNull ImageView finddetailBack, @NonNull Banner finddetailBanner,
      @NonNull LinearLayout finddetailBannerll, @NonNull TextView finddetailContent,
      @NonNull TextView finddetailCurrenttime, @NonNull RoundedImageView finddetailHead,
      @NonNull ImageView finddetailHeadpicbottombg, @NonNull ImageView finddetailHeadpictopbg,
      @NonNull RecyclerView finddetailIndicator, @NonNull ImageView finddetailMore,
      @NonNull TextView finddetailNickname, @NonNull LinearLayout finddetailNullbg,
      @NonNull RoundedImageView finddetailOtherimg, @NonNull ImageView finddetailPlaybt,
      @NonNull ImageView finddetailPraiseiv, @NonNull LinearLayout finddetailPraisell,
      @NonNull TextView finddetailPraisetv, @NonNull ArcProgressView finddetailProgress,
      @NonNull SmartRefreshLayout finddetailRefreshLayout, @NonNull ImageView finddetailReplyiv,
      @NonNull LinearLayout finddetailReplyll, @NonNull RecyclerView finddetailReplyrl,
      @NonNull TextView finddetailReplytv, @NonNull ImageView finddetailShareiv,
      @NonNull LinearLayout finddetailSharell, @NonNull TextView finddetailSharetv,
      @NonNull TextView finddetailShowinput, @NonNull TextView finddetailTime,
      @NonNull ExpandableTextView finddetailTopics, @NonNull TextView finddetailTotaltime,
      @NonNull TextView finddetailTotaltv, @NonNull ImageView finddetailVipicon) {
    this.rootView = rootView;
    this.finddetailAddlove = finddetailAddlove;
    this.finddetailAddloveiv = finddetailAddloveiv;
    this.finddetailAddlovetv = finddetailAddlovetv;
    this.finddetailAudiorl = finddetailAudiorl;
    this.finddetailBack = finddetailBack;
    this.finddetailBanner = finddetailBanner;
    this.finddetailBannerll = finddetailBannerll;
    this.finddetailContent = finddetailContent;
    this.finddetailCurrenttime = finddetailCurrenttime;
    this.finddetailHead = finddetailHead;
    this.finddetailHeadpicbottombg = finddetailHeadpicbottombg;
    this.finddetailHeadpictopbg = finddetailHeadpictopbg;
    this.finddetailIndicator = finddetailIndicator;
    this.finddetailMore = finddetailMore;
    this.finddetailNickname = finddetailNickname;
    this.finddetailNullbg = finddetailNullbg;
    this.finddetailOtherimg = finddetailOtherimg;
    this.finddetailPlaybt = finddetailPlaybt;
    this.finddetailPraiseiv = finddetailPraiseiv;
    this.finddetailPraisell = finddetailPraisell;
    this.finddetailPraisetv = finddetailPraisetv;
    this.finddetailProgress = finddetailProgress;
    this.finddetailRefreshLayout = finddetailRefreshLayout;
    this.finddetailReplyiv = finddetailReplyiv;
    this.finddetailReplyll = finddetailReplyll;
    this.finddetailReplyrl = finddetailReplyrl;
    this.finddetailReplytv = finddetailReplytv;
    this.finddetailShareiv = finddetailShareiv;
    this.finddetailSharell = finddetailSharell;
    this.finddetailSharetv = finddetailSharetv;
    this.finddetailShowinput = finddetailShowinput;
    this.finddetailTime = finddetailTime;
    this.finddetailTopics = finddetailTopics;
    this.finddetailTotaltime = finddetailTotaltime;
    this.finddetailTotaltv = finddetailTotaltv;
    this.finddetailVipicon = finddetailVipicon;
  }

  /**
   * Returns the same view that was passed to bind. After the one-argument inflate it has no
   * parent, so the caller must attach it, for example through Activity.setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. With no parent, LayoutInflater builds no
   * LayoutParams from the layout attributes declared on the file's root.
   */
  @NonNull
  public static FinddetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets LayoutInflater attach, then adds the root itself when
   * attachToParent is true. Parent must therefore be non-null in that case, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FinddetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets LayoutInflater build LayoutParams for the root from the
    // parent's type, so the root keeps its declared size when it is added at the next step or
    // later.
    View root = inflater.inflate(R.layout.finddetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path. Whatever tree inflate builds is checked by bind exactly
    // as a tree a caller passes in.
    return bind(root);
  }

  /**
   * rootView must hold views with all 36 ids, each of the matching class, and must itself be a
   * LinearLayout. Each id is searched in rootView's tree with ViewBindings.findChildViewById. On
   * success the views go to the constructor; on the first failure control leaves the labeled block
   * and an exception is thrown. Nothing in the tree is modified, so binding one tree twice gives
   * two instances over the same views.
   */
  @NonNull
  public static FinddetailAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block works as a jump: break missingId skips the return and lands on the error
    // path. The label lives in a separate namespace from the String variable of the same name
    // declared after the block.
    missingId: {
      // id is assigned before each lookup, so when the block is left it still holds the id that
      // failed, never a later one.
      id = R.id.finddetail_addlove;
      LinearLayout finddetailAddlove = ViewBindings.findChildViewById(rootView, id);
      if (finddetailAddlove == null) {
        break missingId;
      }

      id = R.id.finddetail_addloveiv;
      ImageView finddetailAddloveiv = ViewBindings.findChildViewById(rootView, id);
      if (finddetailAddloveiv == null) {
        break missingId;
      }

      id = R.id.finddetail_addlovetv;
      TextView finddetailAddlovetv = ViewBindings.findChildViewById(rootView, id);
      if (finddetailAddlovetv == null) {
        break missingId;
      }

      id = R.id.finddetail_audiorl;
      RelativeLayout finddetailAudiorl = ViewBindings.findChildViewById(rootView, id);
      if (finddetailAudiorl == null) {
        break missingId;
      }

      id = R.id.finddetail_back;
      ImageView finddetailBack = ViewBindings.findChildViewById(rootView, id);
      if (finddetailBack == null) {
        break missingId;
      }

      // The search result is cast to the declared type on assignment. A view found with this id
      // but of another class throws ClassCastException here instead of breaking out, so only an
      // absent id reaches the named error.
      id = R.id.finddetail_banner;
      Banner finddetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (finddetailBanner == null) {
        break missingId;
      }

      id = R.id.finddetail_bannerll;
      LinearLayout finddetailBannerll = ViewBindings.findChildViewById(rootView, id);
      if (finddetailBannerll == null) {
        break missingId;
      }

      id = R.id.finddetail_content;
      TextView finddetailContent = ViewBindings.findChildViewById(rootView, id);
      if (finddetailContent == null) {
        break missingId;
      }

      id = R.id.finddetail_currenttime;
      TextView finddetailCurrenttime = ViewBindings.findChildViewById(rootView, id);
      if (finddetailCurrenttime == null) {
        break missingId;
      }

      id = R.id.finddetail_head;
      RoundedImageView finddetailHead = ViewBindings.findChildViewById(rootView, id);
      if (finddetailHead == null) {
        break missingId;
      }

      id = R.id.finddetail_headpicbottombg;
      ImageView finddetailHeadpicbottombg = ViewBindings.findChildViewById(rootView, id);
      if (finddetailHeadpicbottombg == null) {
        break missingId;
      }

      id = R.id.finddetail_headpictopbg;
      ImageView finddetailHeadpictopbg = ViewBindings.findChildViewById(rootView, id);
      if (finddetailHeadpictopbg == null) {
        break missingId;
      }

      id = R.id.finddetail_indicator;
      RecyclerView finddetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (finddetailIndicator == null) {
        break missingId;
      }

      id = R.id.finddetail_more;
      ImageView finddetailMore = ViewBindings.findChildViewById(rootView, id);
      if (finddetailMore == null) {
        break missingId;
      }

      id = R.id.finddetail_nickname;
      TextView finddetailNickname = ViewBindings.findChildViewById(rootView, id);
      if (finddetailNickname == null) {
        break missingId;
      }

      id = R.id.finddetail_nullbg;
      LinearLayout finddetailNullbg = ViewBindings.findChildViewById(rootView, id);
      if (finddetailNullbg == null) {
        break missingId;
      }

      id = R.id.finddetail_otherimg;
      RoundedImageView finddetailOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (finddetailOtherimg == null) {
        break missingId;
      }

      id = R.id.finddetail_playbt;
      ImageView finddetailPlaybt = ViewBindings.findChildViewById(rootView, id);
      if (finddetailPlaybt == null) {
        break missingId;
      }

      id = R.id.finddetail_praiseiv;
      ImageView finddetailPraiseiv = ViewBindings.findChildViewById(rootView, id);
      if (finddetailPraiseiv == null) {
        break missingId;
      }

      id = R.id.finddetail_praisell;
      LinearLayout finddetailPraisell = ViewBindings.findChildViewById(rootView, id);
      if (finddetailPraisell == null) {
        break missingId;
      }

      id = R.id.finddetail_praisetv;
      TextView finddetailPraisetv = ViewBindings.findChildViewById(rootView, id);
      if (finddetailPraisetv == null) {
        break missingId;
      }

      id = R.id.finddetail_progress;
      ArcProgressView finddetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (finddetailProgress == null) {
        break missingId;
      }

      id = R.id.finddetail_refreshLayout;
      SmartRefreshLayout finddetailRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (finddetailRefreshLayout == null) {
        break missingId;
      }

      id = R.id.finddetail_replyiv;
      ImageView finddetailReplyiv = ViewBindings.findChildViewById(rootView, id);
      if (finddetailReplyiv == null) {
        break missingId;
      }

      id = R.id.finddetail_replyll;
      LinearLayout finddetailReplyll = ViewBindings.findChildViewById(rootView, id);
      if (finddetailReplyll == null) {
        break missingId;
      }

      id = R.id.finddetail_replyrl;
      RecyclerView finddetailReplyrl = ViewBindings.findChildViewById(rootView, id);
      if (finddetailReplyrl == null) {
        break missingId;
      }

      id = R.id.finddetail_replytv;
      TextView finddetailReplytv = ViewBindings.findChildViewById(rootView, id);
      if (finddetailReplytv == null) {
        break missingId;
      }

      id = R.id.finddetail_shareiv;
      ImageView finddetailShareiv = ViewBindings.findChildViewById(rootView, id);
      if (finddetailShareiv == null) {
        break missingId;
      }

      id = R.id.finddetail_sharell;
      LinearLayout finddetailSharell = ViewBindings.findChildViewById(rootView, id);
      if (finddetailSharell == null) {
        break missingId;
      }

      id = R.id.finddetail_sharetv;
      TextView finddetailSharetv = ViewBindings.findChildViewById(rootView, id);
      if (finddetailSharetv == null) {
        break missingId;
      }

      id = R.id.finddetail_showinput;
      TextView finddetailShowinput = ViewBindings.findChildViewById(rootView, id);
      if (finddetailShowinput == null) {
        break missingId;
      }

      id = R.id.finddetail_time;
      TextView finddetailTime = ViewBindings.findChildViewById(rootView, id);
      if (finddetailTime == null) {
        break missingId;
      }

      id = R.id.finddetail_topics;
      ExpandableTextView finddetailTopics = ViewBindings.findChildViewById(rootView, id);
      if (finddetailTopics == null) {
        break missingId;
      }

      id = R.id.finddetail_totaltime;
      TextView finddetailTotaltime = ViewBindings.findChildViewById(rootView, id);
      if (finddetailTotaltime == null) {
        break missingId;
      }

      id = R.id.finddetail_totaltv;
      TextView finddetailTotaltv = ViewBindings.findChildViewById(rootView, id);
      if (finddetailTotaltv == null) {
        break missingId;
      }

      // This is the last lookup; getting past this check means all 36 views were found.
      id = R.id.finddetail_vipicon;
      ImageView finddetailVipicon = ViewBindings.findChildViewById(rootView, id);
      if (finddetailVipicon == null) {
        break missingId;
      }

      // This line is only reached after every null check. The arguments must follow the
      // constructor's parameter order, because many share a type, and a swap would compile yet
      // bind the wrong views.
      return new FinddetailAtyBinding((LinearLayout) rootView, finddetailAddlove, finddetailAddloveiv,
          finddetailAddlovetv, finddetailAudiorl, finddetailBack, finddetailBanner, finddetailBannerll,
          finddetailContent, finddetailCurrenttime, finddetailHead, finddetailHeadpicbottombg,
          finddetailHeadpictopbg, finddetailIndicator, finddetailMore, finddetailNickname,
          finddetailNullbg, finddetailOtherimg, finddetailPlaybt, finddetailPraiseiv, finddetailPraisell,
          finddetailPraisetv, finddetailProgress, finddetailRefreshLayout, finddetailReplyiv,
          finddetailReplyll, finddetailReplyrl, finddetailReplytv, finddetailShareiv, finddetailSharell,
          finddetailSharetv, finddetailShowinput, finddetailTime, finddetailTopics, finddetailTotaltime,
          finddetailTotaltv, finddetailVipicon);
    }
    // Example: if finddetail_addlove is found but finddetail_addloveiv is not, the block is left
    // with id = R.id.finddetail_addloveiv. getResourceName turns that into its full
    // package:id/entry name, and the message reads Missing required view with ID: followed by a
    // name ending in id/finddetail_addloveiv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise, so callers never receive a
    // partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
