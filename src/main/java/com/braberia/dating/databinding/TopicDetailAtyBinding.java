/*
 * Holds typed references to the views of the topic_detail_aty layout, whose root is a
 * RelativeLayout, so callers reach them through fields instead of repeated id lookups. Callers
 * either inflate the layout with one of the two inflate methods, which both end in bind, or pass
 * an already inflated root to bind directly. bind looks up each required child by id in a fixed
 * order and builds the object only when every one is found. Otherwise it throws with the resource
 * name of the first absent id. The nested title bar is held as its own CommonTitlebarBinding
 * rather than as a plain view.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TopicDetailAtyBinding implements ViewBinding {
  /**
   * The view that bind received, kept at its RelativeLayout type; getRoot returns it, and
   * topicdetailatyRootview points at the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null once construction ends, because bind calls the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final TextView topicdetailatyAgeCity;

  @NonNull
  public final RelativeLayout topicdetailatyAudiorl;

  @NonNull
  public final TextView topicdetailatyAudiotime;

  @NonNull
  public final ImageView topicdetailatyAudiowave;

  @NonNull
  public final View topicdetailatyBgview;

  @NonNull
  public final LinearLayout topicdetailatyBottomview;

  @NonNull
  public final TextView topicdetailatyCommentcount;

  @NonNull
  public final TextView topicdetailatyCommentcount2;

  @NonNull
  public final RoundedImageView topicdetailatyCover;

  @NonNull
  public final EditText topicdetailatyEt;

  @NonNull
  public final ExpandableTextView topicdetailatyEtv;

  @NonNull
  public final ImageView topicdetailatyFacebtn;

  @NonNull
  public final FrameLayout topicdetailatyFl;

  @NonNull
  public final ImageView topicdetailatyHeadpic;

  @NonNull
  public final TextView topicdetailatyLikecount;

  @NonNull
  public final ImageView topicdetailatyLikeiv;

  @NonNull
  public final LinearLayout topicdetailatyNamecityrl;

  @NonNull
  public final TextView topicdetailatyNickname;

  @NonNull
  public final LinearLayout topicdetailatyNullbg;

  @NonNull
  public final ImageView topicdetailatyNulliv;

  @NonNull
  public final TextView topicdetailatyNulltv;

  @NonNull
  public final XMGridView topicdetailatyPhotogv;

  @NonNull
  public final ImageView topicdetailatyPlayvoice;

  @NonNull
  public final RecyclerView topicdetailatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout topicdetailatyRefreshLayout;

  @NonNull
  public final ImageView topicdetailatyReport;

  /**
   * Not found by id: bind assigns the root itself here, so this field and rootView always refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout topicdetailatyRootview;

  @NonNull
  public final NestedScrollView topicdetailatyScv;

  @NonNull
  public final TextView topicdetailatySendbtn;

  /**
   * Holds the nested binding built from the view with id topicdetailaty_titlebar, so the title
   * bar's own children are reached through it rather than through fields here.
   */
  @NonNull
  public final CommonTitlebarBinding topicdetailatyTitlebar;

  @NonNull
  public final RelativeLayout topicdetailatyTopview;

  @NonNull
  public final RelativeLayout topicdetailatyVideorl;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as TextView or
   * ImageView, so a swapped argument in bind's call would still compile but wire a view to the
   * wrong field.
   */
  private TopicDetailAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView topicdetailatyAgeCity, @NonNull RelativeLayout topicdetailatyAudiorl,
      @NonNull TextView topicdetailatyAudiotime, @NonNull ImageView topicdetailatyAudiowave,
      @NonNull View topicdetailatyBgview, @NonNull LinearLayout topicdetailatyBottomview,
      @NonNull TextView topicdetailatyCommentcount, @NonNull TextView topicdetailatyCommentcount2,
      @NonNull RoundedImageView topicdetailatyCover, @NonNull EditText topicdetailatyEt,
      @NonNull ExpandableTextView topicdetailatyEtv, @NonNull ImageView topicdetailatyFacebtn,
      @NonNull FrameLayout topicdetailatyFl, @NonNull ImageView topicdetailatyHeadpic,
      @NonNull TextView topicdetailatyLikecount, @NonNull ImageView topicdetailatyLikeiv,
      @NonNull LinearLayout topicdetailatyNamecityrl, @NonNull TextView topicdetailatyNickname,
      @NonNull LinearLayout topicdetailatyNullbg, @NonNull ImageView topicdetailatyNulliv,
      @NonNull TextView topicdetailatyNulltv, @NonNull XMGridView topicdetailatyPhotogv,
      @NonNull ImageView topicdetailatyPlayvoice, @NonNull RecyclerView topicdetailatyRecyclerView,
      @NonNull SmartRefreshLayout topicdetailatyRefreshLayout,
      @NonNull ImageView topicdetailatyReport, @NonNull RelativeLayout topicdetailatyRootview,
      @NonNull NestedScrollView topicdetailatyScv, @NonNull TextView topicdetailatySendbtn,
      @NonNull CommonTitlebarBinding topicdetailatyTitlebar,
      @NonNull RelativeLayout topicdetailatyTopview, @NonNull RelativeLayout topicdetailatyVideorl) {
    this.rootView = rootView;
    this.topicdetailatyAgeCity = topicdetailatyAgeCity;
    this.topicdetailatyAudiorl = topicdetailatyAudiorl;
    this.topicdetailatyAudiotime = topicdetailatyAudiotime;
    this.topicdetailatyAudiowave = topicdetailatyAudiowave;
    this.topicdetailatyBgview = topicdetailatyBgview;
    this.topicdetailatyBottomview = topicdetailatyBottomview;
    this.topicdetailatyCommentcount = topicdetailatyCommentcount;
    this.topicdetailatyCommentcount2 = topicdetailatyCommentcount2;
    this.topicdetailatyCover = topicdetailatyCover;
    this.topicdetailatyEt = topicdetailatyEt;
    this.topicdetailatyEtv = topicdetailatyEtv;
    this.topicdetailatyFacebtn = topicdetailatyFacebtn;
    this.topicdetailatyFl = topicdetailatyFl;
    this.topicdetailatyHeadpic = topicdetailatyHeadpic;
    this.topicdetailatyLikecount = topicdetailatyLikecount;
    this.topicdetailatyLikeiv = topicdetailatyLikeiv;
    this.topicdetailatyNamecityrl = topicdetailatyNamecityrl;
    this.topicdetailatyNickname = topicdetailatyNickname;
    this.topicdetailatyNullbg = topicdetailatyNullbg;
    this.topicdetailatyNulliv = topicdetailatyNulliv;
    this.topicdetailatyNulltv = topicdetailatyNulltv;
    this.topicdetailatyPhotogv = topicdetailatyPhotogv;
    this.topicdetailatyPlayvoice = topicdetailatyPlayvoice;
    this.topicdetailatyRecyclerView = topicdetailatyRecyclerView;
    this.topicdetailatyRefreshLayout = topicdetailatyRefreshLayout;
    this.topicdetailatyReport = topicdetailatyReport;
    this.topicdetailatyRootview = topicdetailatyRootview;
    this.topicdetailatyScv = topicdetailatyScv;
    this.topicdetailatySendbtn = topicdetailatySendbtn;
    this.topicdetailatyTitlebar = topicdetailatyTitlebar;
    this.topicdetailatyTopview = topicdetailatyTopview;
    this.topicdetailatyVideorl = topicdetailatyVideorl;
  }

  /**
   * Returns the root as RelativeLayout rather than the View the interface declares, so callers
   * need no cast to use it as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not turned into
   * layout params; the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static TopicDetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the root. If attachToParent is true, parent
   * must not be null, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static TopicDetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent, which
    // is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.topic_detail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a root inflated from topic_detail_aty and must be a RelativeLayout. The root
   * cast runs only after the first 26 lookups succeed, so one of those views being absent is
   * reported before a wrong root type would raise ClassCastException.
   */
  @NonNull
  public static TopicDetailAtyBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Every step in this block either continues or breaks out, and only the final return leaves it
    // normally, so the code after the block runs only on failure.
    missingId: {
      // Each id is stored before its lookup so the error after the block names exactly this id.
      // The lookups run in a fixed order: with both topicdetailaty_cover and topicdetailaty_report
      // absent, only topicdetailaty_cover is reported, because it is checked first.
      id = R.id.topicdetailaty_age_city;
      // The result type comes from the declared variable, so a view of another class under this id
      // fails here with ClassCastException rather than with the missing-view error.
      TextView topicdetailatyAgeCity = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyAgeCity == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_audiorl;
      RelativeLayout topicdetailatyAudiorl = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyAudiorl == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_audiotime;
      TextView topicdetailatyAudiotime = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyAudiotime == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_audiowave;
      ImageView topicdetailatyAudiowave = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyAudiowave == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_bgview;
      // Declared as plain View, so any view class under this id is accepted.
      View topicdetailatyBgview = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyBgview == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_bottomview;
      LinearLayout topicdetailatyBottomview = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyBottomview == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_commentcount;
      TextView topicdetailatyCommentcount = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyCommentcount == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_commentcount2;
      TextView topicdetailatyCommentcount2 = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyCommentcount2 == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_cover;
      RoundedImageView topicdetailatyCover = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyCover == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_et;
      EditText topicdetailatyEt = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyEt == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_etv;
      ExpandableTextView topicdetailatyEtv = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyEtv == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_facebtn;
      ImageView topicdetailatyFacebtn = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyFacebtn == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_fl;
      FrameLayout topicdetailatyFl = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyFl == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_headpic;
      ImageView topicdetailatyHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyHeadpic == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_likecount;
      TextView topicdetailatyLikecount = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyLikecount == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_likeiv;
      ImageView topicdetailatyLikeiv = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyLikeiv == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_namecityrl;
      LinearLayout topicdetailatyNamecityrl = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyNamecityrl == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_nickname;
      TextView topicdetailatyNickname = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyNickname == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_nullbg;
      LinearLayout topicdetailatyNullbg = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyNullbg == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_nulliv;
      ImageView topicdetailatyNulliv = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyNulliv == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_nulltv;
      TextView topicdetailatyNulltv = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyNulltv == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_photogv;
      XMGridView topicdetailatyPhotogv = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyPhotogv == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_playvoice;
      ImageView topicdetailatyPlayvoice = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyPlayvoice == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_recyclerView;
      RecyclerView topicdetailatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_refreshLayout;
      SmartRefreshLayout topicdetailatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_report;
      ImageView topicdetailatyReport = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyReport == null) {
        break missingId;
      }

      // The root itself fills this field instead of a lookup. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout topicdetailatyRootview = (RelativeLayout) rootView;

      id = R.id.topicdetailaty_scv;
      NestedScrollView topicdetailatyScv = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyScv == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_sendbtn;
      TextView topicdetailatySendbtn = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatySendbtn == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_titlebar;
      // Found as a plain View, because its typed children are bound by CommonTitlebarBinding on
      // the next line rather than here.
      View topicdetailatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyTitlebar == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind is not caught here, so a fault inside the title
      // bar also stops this binding from being built.
      CommonTitlebarBinding binding_topicdetailatyTitlebar = CommonTitlebarBinding.bind(topicdetailatyTitlebar);

      id = R.id.topicdetailaty_topview;
      RelativeLayout topicdetailatyTopview = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyTopview == null) {
        break missingId;
      }

      id = R.id.topicdetailaty_videorl;
      RelativeLayout topicdetailatyVideorl = ViewBindings.findChildViewById(rootView, id);
      if (topicdetailatyVideorl == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have returned views. The argument order must follow the
      // constructor's parameter list exactly.
      return new TopicDetailAtyBinding((RelativeLayout) rootView, topicdetailatyAgeCity,
          topicdetailatyAudiorl, topicdetailatyAudiotime, topicdetailatyAudiowave,
          topicdetailatyBgview, topicdetailatyBottomview, topicdetailatyCommentcount,
          topicdetailatyCommentcount2, topicdetailatyCover, topicdetailatyEt, topicdetailatyEtv,
          topicdetailatyFacebtn, topicdetailatyFl, topicdetailatyHeadpic, topicdetailatyLikecount,
          topicdetailatyLikeiv, topicdetailatyNamecityrl, topicdetailatyNickname, topicdetailatyNullbg,
          topicdetailatyNulliv, topicdetailatyNulltv, topicdetailatyPhotogv, topicdetailatyPlayvoice,
          topicdetailatyRecyclerView, topicdetailatyRefreshLayout, topicdetailatyReport,
          topicdetailatyRootview, topicdetailatyScv, topicdetailatySendbtn, binding_topicdetailatyTitlebar,
          topicdetailatyTopview, topicdetailatyVideorl);
    }
    // Turns the stored numeric id into its resource name, of the form package:id/entry, so the
    // message names the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, because the constructor never ran; callers get only
    // this exception naming the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
