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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.ObservableNestedScrollView;

/**
 * Holds the views of userdetail_aty: the scrolling profile of another user (photo, base info,
 * MBTI, style, interest, relationship-test and red/green line lists, the inline news/vlog/story
 * tabs and their fragment frame), the bottom action bar, and the top bar whose background fades
 * in and which pins a copy of the tabs.
 */
public final class UserdetailAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout userdetailatyAddlove;

  @NonNull
  public final ImageView userdetailatyAddloveiv;

  @NonNull
  public final TextView userdetailatyAddlovetv;

  @NonNull
  public final TextView userdetailatyAgeHeight;

  @NonNull
  public final ImageView userdetailatyBack;

  @NonNull
  public final LinearLayout userdetailatyBottomll;

  @NonNull
  public final TextView userdetailatyCity;

  @NonNull
  public final RecyclerView userdetailatyFavoriterv;

  @NonNull
  public final FrameLayout userdetailatyFl;

  @NonNull
  public final ImageView userdetailatyGenderIcon;

  @NonNull
  public final RecyclerView userdetailatyGreenlinerv;

  @NonNull
  public final ImageView userdetailatyHeadpic;

  @NonNull
  public final TextView userdetailatyHelp;

  @NonNull
  public final TextView userdetailatyHelpsuc;

  @NonNull
  public final TextView userdetailatyHometown;

  @NonNull
  public final TextView userdetailatyMbti;

  @NonNull
  public final RecyclerView userdetailatyMicorerv;

  @NonNull
  public final View userdetailatyNewsline;

  @NonNull
  public final LinearLayout userdetailatyNewstab;

  @NonNull
  public final TextView userdetailatyNewstv;

  @NonNull
  public final TextView userdetailatyNickname;

  @NonNull
  public final TextView userdetailatyNofavoriteTv;

  @NonNull
  public final TextView userdetailatyNogreenlineTv;

  @NonNull
  public final TextView userdetailatyNombtiTv;

  @NonNull
  public final TextView userdetailatyNomicoreTv;

  @NonNull
  public final TextView userdetailatyNoredlineTv;

  @NonNull
  public final TextView userdetailatyNostyleTv;

  @NonNull
  public final TextView userdetailatyOnline;

  @NonNull
  public final ImageView userdetailatyOnlinestatus;

  @NonNull
  public final TextView userdetailatyRealname;

  @NonNull
  public final RecyclerView userdetailatyRedlinerv;

  @NonNull
  public final ObservableNestedScrollView userdetailatyScv;

  @NonNull
  public final View userdetailatyStatebar;

  @NonNull
  public final View userdetailatyStoryline;

  @NonNull
  public final LinearLayout userdetailatyStorytab;

  @NonNull
  public final TextView userdetailatyStorytv;

  @NonNull
  public final TextView userdetailatyStyle;

  @NonNull
  public final LinearLayout userdetailatyTabll;

  @NonNull
  public final TextView userdetailatyTitle;

  @NonNull
  public final View userdetailatyTopNewsline;

  @NonNull
  public final LinearLayout userdetailatyTopNewstab;

  @NonNull
  public final TextView userdetailatyTopNewstv;

  @NonNull
  public final View userdetailatyTopStoryline;

  @NonNull
  public final LinearLayout userdetailatyTopStorytab;

  @NonNull
  public final TextView userdetailatyTopStorytv;

  @NonNull
  public final View userdetailatyTopTabline;

  @NonNull
  public final LinearLayout userdetailatyTopTabll;

  @NonNull
  public final View userdetailatyTopVlogline;

  @NonNull
  public final LinearLayout userdetailatyTopVlogtab;

  @NonNull
  public final TextView userdetailatyTopVlogtv;

  @NonNull
  public final View userdetailatyTopbgview;

  @NonNull
  public final ImageView userdetailatyVipicon;

  @NonNull
  public final View userdetailatyVlogline;

  @NonNull
  public final LinearLayout userdetailatyVlogtab;

  @NonNull
  public final TextView userdetailatyVlogtv;

  private UserdetailAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout userdetailatyAddlove, @NonNull ImageView userdetailatyAddloveiv,
      @NonNull TextView userdetailatyAddlovetv, @NonNull TextView userdetailatyAgeHeight,
      @NonNull ImageView userdetailatyBack, @NonNull LinearLayout userdetailatyBottomll,
      @NonNull TextView userdetailatyCity, @NonNull RecyclerView userdetailatyFavoriterv,
      @NonNull FrameLayout userdetailatyFl, @NonNull ImageView userdetailatyGenderIcon,
      @NonNull RecyclerView userdetailatyGreenlinerv, @NonNull ImageView userdetailatyHeadpic,
      @NonNull TextView userdetailatyHelp, @NonNull TextView userdetailatyHelpsuc,
      @NonNull TextView userdetailatyHometown, @NonNull TextView userdetailatyMbti,
      @NonNull RecyclerView userdetailatyMicorerv, @NonNull View userdetailatyNewsline,
      @NonNull LinearLayout userdetailatyNewstab, @NonNull TextView userdetailatyNewstv,
      @NonNull TextView userdetailatyNickname, @NonNull TextView userdetailatyNofavoriteTv,
      @NonNull TextView userdetailatyNogreenlineTv, @NonNull TextView userdetailatyNombtiTv,
      @NonNull TextView userdetailatyNomicoreTv, @NonNull TextView userdetailatyNoredlineTv,
      @NonNull TextView userdetailatyNostyleTv, @NonNull TextView userdetailatyOnline,
      @NonNull ImageView userdetailatyOnlinestatus, @NonNull TextView userdetailatyRealname,
      @NonNull RecyclerView userdetailatyRedlinerv,
      @NonNull ObservableNestedScrollView userdetailatyScv, @NonNull View userdetailatyStatebar,
      @NonNull View userdetailatyStoryline, @NonNull LinearLayout userdetailatyStorytab,
      @NonNull TextView userdetailatyStorytv, @NonNull TextView userdetailatyStyle,
      @NonNull LinearLayout userdetailatyTabll, @NonNull TextView userdetailatyTitle,
      @NonNull View userdetailatyTopNewsline, @NonNull LinearLayout userdetailatyTopNewstab,
      @NonNull TextView userdetailatyTopNewstv, @NonNull View userdetailatyTopStoryline,
      @NonNull LinearLayout userdetailatyTopStorytab, @NonNull TextView userdetailatyTopStorytv,
      @NonNull View userdetailatyTopTabline, @NonNull LinearLayout userdetailatyTopTabll,
      @NonNull View userdetailatyTopVlogline, @NonNull LinearLayout userdetailatyTopVlogtab,
      @NonNull TextView userdetailatyTopVlogtv, @NonNull View userdetailatyTopbgview,
      @NonNull ImageView userdetailatyVipicon, @NonNull View userdetailatyVlogline,
      @NonNull LinearLayout userdetailatyVlogtab, @NonNull TextView userdetailatyVlogtv) {
    this.rootView = rootView;
    this.userdetailatyAddlove = userdetailatyAddlove;
    this.userdetailatyAddloveiv = userdetailatyAddloveiv;
    this.userdetailatyAddlovetv = userdetailatyAddlovetv;
    this.userdetailatyAgeHeight = userdetailatyAgeHeight;
    this.userdetailatyBack = userdetailatyBack;
    this.userdetailatyBottomll = userdetailatyBottomll;
    this.userdetailatyCity = userdetailatyCity;
    this.userdetailatyFavoriterv = userdetailatyFavoriterv;
    this.userdetailatyFl = userdetailatyFl;
    this.userdetailatyGenderIcon = userdetailatyGenderIcon;
    this.userdetailatyGreenlinerv = userdetailatyGreenlinerv;
    this.userdetailatyHeadpic = userdetailatyHeadpic;
    this.userdetailatyHelp = userdetailatyHelp;
    this.userdetailatyHelpsuc = userdetailatyHelpsuc;
    this.userdetailatyHometown = userdetailatyHometown;
    this.userdetailatyMbti = userdetailatyMbti;
    this.userdetailatyMicorerv = userdetailatyMicorerv;
    this.userdetailatyNewsline = userdetailatyNewsline;
    this.userdetailatyNewstab = userdetailatyNewstab;
    this.userdetailatyNewstv = userdetailatyNewstv;
    this.userdetailatyNickname = userdetailatyNickname;
    this.userdetailatyNofavoriteTv = userdetailatyNofavoriteTv;
    this.userdetailatyNogreenlineTv = userdetailatyNogreenlineTv;
    this.userdetailatyNombtiTv = userdetailatyNombtiTv;
    this.userdetailatyNomicoreTv = userdetailatyNomicoreTv;
    this.userdetailatyNoredlineTv = userdetailatyNoredlineTv;
    this.userdetailatyNostyleTv = userdetailatyNostyleTv;
    this.userdetailatyOnline = userdetailatyOnline;
    this.userdetailatyOnlinestatus = userdetailatyOnlinestatus;
    this.userdetailatyRealname = userdetailatyRealname;
    this.userdetailatyRedlinerv = userdetailatyRedlinerv;
    this.userdetailatyScv = userdetailatyScv;
    this.userdetailatyStatebar = userdetailatyStatebar;
    this.userdetailatyStoryline = userdetailatyStoryline;
    this.userdetailatyStorytab = userdetailatyStorytab;
    this.userdetailatyStorytv = userdetailatyStorytv;
    this.userdetailatyStyle = userdetailatyStyle;
    this.userdetailatyTabll = userdetailatyTabll;
    this.userdetailatyTitle = userdetailatyTitle;
    this.userdetailatyTopNewsline = userdetailatyTopNewsline;
    this.userdetailatyTopNewstab = userdetailatyTopNewstab;
    this.userdetailatyTopNewstv = userdetailatyTopNewstv;
    this.userdetailatyTopStoryline = userdetailatyTopStoryline;
    this.userdetailatyTopStorytab = userdetailatyTopStorytab;
    this.userdetailatyTopStorytv = userdetailatyTopStorytv;
    this.userdetailatyTopTabline = userdetailatyTopTabline;
    this.userdetailatyTopTabll = userdetailatyTopTabll;
    this.userdetailatyTopVlogline = userdetailatyTopVlogline;
    this.userdetailatyTopVlogtab = userdetailatyTopVlogtab;
    this.userdetailatyTopVlogtv = userdetailatyTopVlogtv;
    this.userdetailatyTopbgview = userdetailatyTopbgview;
    this.userdetailatyVipicon = userdetailatyVipicon;
    this.userdetailatyVlogline = userdetailatyVlogline;
    this.userdetailatyVlogtab = userdetailatyVlogtab;
    this.userdetailatyVlogtv = userdetailatyVlogtv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserdetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserdetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.userdetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserdetailAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.userdetailaty_addlove;
      LinearLayout userdetailatyAddlove = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyAddlove == null) {
        break missingId;
      }

      id = R.id.userdetailaty_addloveiv;
      ImageView userdetailatyAddloveiv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyAddloveiv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_addlovetv;
      TextView userdetailatyAddlovetv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyAddlovetv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_age_height;
      TextView userdetailatyAgeHeight = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyAgeHeight == null) {
        break missingId;
      }

      id = R.id.userdetailaty_back;
      ImageView userdetailatyBack = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyBack == null) {
        break missingId;
      }

      id = R.id.userdetailaty_bottomll;
      LinearLayout userdetailatyBottomll = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyBottomll == null) {
        break missingId;
      }

      id = R.id.userdetailaty_city;
      TextView userdetailatyCity = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyCity == null) {
        break missingId;
      }

      id = R.id.userdetailaty_favoriterv;
      RecyclerView userdetailatyFavoriterv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyFavoriterv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_fl;
      FrameLayout userdetailatyFl = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyFl == null) {
        break missingId;
      }

      id = R.id.userdetailaty_gender_icon;
      ImageView userdetailatyGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyGenderIcon == null) {
        break missingId;
      }

      id = R.id.userdetailaty_greenlinerv;
      RecyclerView userdetailatyGreenlinerv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyGreenlinerv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_headpic;
      ImageView userdetailatyHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyHeadpic == null) {
        break missingId;
      }

      id = R.id.userdetailaty_help;
      TextView userdetailatyHelp = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyHelp == null) {
        break missingId;
      }

      id = R.id.userdetailaty_helpsuc;
      TextView userdetailatyHelpsuc = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyHelpsuc == null) {
        break missingId;
      }

      id = R.id.userdetailaty_hometown;
      TextView userdetailatyHometown = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyHometown == null) {
        break missingId;
      }

      id = R.id.userdetailaty_mbti;
      TextView userdetailatyMbti = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyMbti == null) {
        break missingId;
      }

      id = R.id.userdetailaty_micorerv;
      RecyclerView userdetailatyMicorerv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyMicorerv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_newsline;
      View userdetailatyNewsline = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNewsline == null) {
        break missingId;
      }

      id = R.id.userdetailaty_newstab;
      LinearLayout userdetailatyNewstab = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNewstab == null) {
        break missingId;
      }

      id = R.id.userdetailaty_newstv;
      TextView userdetailatyNewstv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNewstv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_nickname;
      TextView userdetailatyNickname = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNickname == null) {
        break missingId;
      }

      id = R.id.userdetailaty_nofavorite_tv;
      TextView userdetailatyNofavoriteTv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNofavoriteTv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_nogreenline_tv;
      TextView userdetailatyNogreenlineTv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNogreenlineTv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_nombti_tv;
      TextView userdetailatyNombtiTv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNombtiTv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_nomicore_tv;
      TextView userdetailatyNomicoreTv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNomicoreTv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_noredline_tv;
      TextView userdetailatyNoredlineTv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNoredlineTv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_nostyle_tv;
      TextView userdetailatyNostyleTv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyNostyleTv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_online;
      TextView userdetailatyOnline = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyOnline == null) {
        break missingId;
      }

      id = R.id.userdetailaty_onlinestatus;
      ImageView userdetailatyOnlinestatus = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyOnlinestatus == null) {
        break missingId;
      }

      id = R.id.userdetailaty_realname;
      TextView userdetailatyRealname = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyRealname == null) {
        break missingId;
      }

      id = R.id.userdetailaty_redlinerv;
      RecyclerView userdetailatyRedlinerv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyRedlinerv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_scv;
      ObservableNestedScrollView userdetailatyScv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyScv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_statebar;
      View userdetailatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyStatebar == null) {
        break missingId;
      }

      id = R.id.userdetailaty_storyline;
      View userdetailatyStoryline = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyStoryline == null) {
        break missingId;
      }

      id = R.id.userdetailaty_storytab;
      LinearLayout userdetailatyStorytab = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyStorytab == null) {
        break missingId;
      }

      id = R.id.userdetailaty_storytv;
      TextView userdetailatyStorytv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyStorytv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_style;
      TextView userdetailatyStyle = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyStyle == null) {
        break missingId;
      }

      id = R.id.userdetailaty_tabll;
      LinearLayout userdetailatyTabll = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTabll == null) {
        break missingId;
      }

      id = R.id.userdetailaty_title;
      TextView userdetailatyTitle = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTitle == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_newsline;
      View userdetailatyTopNewsline = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopNewsline == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_newstab;
      LinearLayout userdetailatyTopNewstab = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopNewstab == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_newstv;
      TextView userdetailatyTopNewstv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopNewstv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_storyline;
      View userdetailatyTopStoryline = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopStoryline == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_storytab;
      LinearLayout userdetailatyTopStorytab = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopStorytab == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_storytv;
      TextView userdetailatyTopStorytv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopStorytv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_tabline;
      View userdetailatyTopTabline = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopTabline == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_tabll;
      LinearLayout userdetailatyTopTabll = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopTabll == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_vlogline;
      View userdetailatyTopVlogline = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopVlogline == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_vlogtab;
      LinearLayout userdetailatyTopVlogtab = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopVlogtab == null) {
        break missingId;
      }

      id = R.id.userdetailaty_top_vlogtv;
      TextView userdetailatyTopVlogtv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopVlogtv == null) {
        break missingId;
      }

      id = R.id.userdetailaty_topbgview;
      View userdetailatyTopbgview = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyTopbgview == null) {
        break missingId;
      }

      id = R.id.userdetailaty_vipicon;
      ImageView userdetailatyVipicon = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyVipicon == null) {
        break missingId;
      }

      id = R.id.userdetailaty_vlogline;
      View userdetailatyVlogline = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyVlogline == null) {
        break missingId;
      }

      id = R.id.userdetailaty_vlogtab;
      LinearLayout userdetailatyVlogtab = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyVlogtab == null) {
        break missingId;
      }

      id = R.id.userdetailaty_vlogtv;
      TextView userdetailatyVlogtv = ViewBindings.findChildViewById(rootView, id);
      if (userdetailatyVlogtv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of userdetail_aty is not a RelativeLayout.
      return new UserdetailAtyBinding((RelativeLayout) rootView, userdetailatyAddlove,
          userdetailatyAddloveiv, userdetailatyAddlovetv, userdetailatyAgeHeight, userdetailatyBack,
          userdetailatyBottomll, userdetailatyCity, userdetailatyFavoriterv, userdetailatyFl,
          userdetailatyGenderIcon, userdetailatyGreenlinerv, userdetailatyHeadpic,
          userdetailatyHelp, userdetailatyHelpsuc, userdetailatyHometown, userdetailatyMbti,
          userdetailatyMicorerv, userdetailatyNewsline, userdetailatyNewstab, userdetailatyNewstv,
          userdetailatyNickname, userdetailatyNofavoriteTv, userdetailatyNogreenlineTv,
          userdetailatyNombtiTv, userdetailatyNomicoreTv, userdetailatyNoredlineTv,
          userdetailatyNostyleTv, userdetailatyOnline, userdetailatyOnlinestatus,
          userdetailatyRealname, userdetailatyRedlinerv, userdetailatyScv, userdetailatyStatebar,
          userdetailatyStoryline, userdetailatyStorytab, userdetailatyStorytv, userdetailatyStyle,
          userdetailatyTabll, userdetailatyTitle, userdetailatyTopNewsline, userdetailatyTopNewstab,
          userdetailatyTopNewstv, userdetailatyTopStoryline, userdetailatyTopStorytab,
          userdetailatyTopStorytv, userdetailatyTopTabline, userdetailatyTopTabll,
          userdetailatyTopVlogline, userdetailatyTopVlogtab, userdetailatyTopVlogtv,
          userdetailatyTopbgview, userdetailatyVipicon, userdetailatyVlogline, userdetailatyVlogtab,
          userdetailatyVlogtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
