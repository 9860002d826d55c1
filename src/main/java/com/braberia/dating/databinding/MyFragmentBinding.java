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
import com.braberia.dating.ui.ScrollDistanceScrollView;

/**
 * Holds the views of my_fragment: the profile header (avatar with its frame above or below, name,
 * counters, VIP state), the entry rows, and the top bar whose background fades in as the page
 * scrolls.
 */
public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myfgAccount;

  @NonNull
  public final TextView myfgActivity;

  @NonNull
  public final TextView myfgAlbum;

  @NonNull
  public final TextView myfgAuth;

  @NonNull
  public final TextView myfgBlacklist;

  @NonNull
  public final TextView myfgCoin;

  @NonNull
  public final TextView myfgDate;

  @NonNull
  public final TextView myfgEdituserinfo;

  @NonNull
  public final ImageView myfgGenderiv;

  @NonNull
  public final TextView myfgHeadbtn;

  @NonNull
  public final ImageView myfgHeadpic;

  @NonNull
  public final ImageView myfgHeadpicbottombg;

  @NonNull
  public final ImageView myfgHeadpictopbg;

  @NonNull
  public final TextView myfgHelp;

  @NonNull
  public final TextView myfgLogout;

  @NonNull
  public final LinearLayout myfgLookmell;

  @NonNull
  public final TextView myfgLookmenum;

  @NonNull
  public final LinearLayout myfgLovemell;

  @NonNull
  public final TextView myfgLovemenum;

  @NonNull
  public final TextView myfgMedia;

  @NonNull
  public final TextView myfgMiyin;

  @NonNull
  public final TextView myfgNews;

  @NonNull
  public final LinearLayout myfgOnlinell;

  @NonNull
  public final TextView myfgOnlinenum;

  @NonNull
  public final TextView myfgOtherinfo;

  @NonNull
  public final TextView myfgPoints;

  @NonNull
  public final LinearLayout myfgPraisell;

  @NonNull
  public final TextView myfgPraisenum;

  @NonNull
  public final ScrollDistanceScrollView myfgScrollview;

  @NonNull
  public final LinearLayout myfgService;

  @NonNull
  public final TextView myfgServiceUnread;

  @NonNull
  public final TextView myfgSet;

  @NonNull
  public final TextView myfgShareapp;

  @NonNull
  public final View myfgStatusbarview1;

  @NonNull
  public final View myfgStatusbarview2;

  @NonNull
  public final TextView myfgTable;

  @NonNull
  public final TextView myfgTarget;

  @NonNull
  public final View myfgTopbgview;

  @NonNull
  public final TextView myfgUsername;

  @NonNull
  public final ImageView myfgVipicon;

  @NonNull
  public final LinearLayout myfgVipll;

  @NonNull
  public final TextView myfgVipstate;

  @NonNull
  public final TextView myfgViptime;

  @NonNull
  public final TextView myfgYoungmode;

  private MyFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView myfgAccount,
      @NonNull TextView myfgActivity, @NonNull TextView myfgAlbum, @NonNull TextView myfgAuth,
      @NonNull TextView myfgBlacklist, @NonNull TextView myfgCoin, @NonNull TextView myfgDate,
      @NonNull TextView myfgEdituserinfo, @NonNull ImageView myfgGenderiv,
      @NonNull TextView myfgHeadbtn, @NonNull ImageView myfgHeadpic,
      @NonNull ImageView myfgHeadpicbottombg, @NonNull ImageView myfgHeadpictopbg,
      @NonNull TextView myfgHelp, @NonNull TextView myfgLogout, @NonNull LinearLayout myfgLookmell,
      @NonNull TextView myfgLookmenum, @NonNull LinearLayout myfgLovemell,
      @NonNull TextView myfgLovemenum, @NonNull TextView myfgMedia, @NonNull TextView myfgMiyin,
      @NonNull TextView myfgNews, @NonNull LinearLayout myfgOnlinell,
      @NonNull TextView myfgOnlinenum, @NonNull TextView myfgOtherinfo,
      @NonNull TextView myfgPoints, @NonNull LinearLayout myfgPraisell,
      @NonNull TextView myfgPraisenum, @NonNull ScrollDistanceScrollView myfgScrollview,
      @NonNull LinearLayout myfgService, @NonNull TextView myfgServiceUnread,
      @NonNull TextView myfgSet, @NonNull TextView myfgShareapp, @NonNull View myfgStatusbarview1,
      @NonNull View myfgStatusbarview2, @NonNull TextView myfgTable, @NonNull TextView myfgTarget,
      @NonNull View myfgTopbgview, @NonNull TextView myfgUsername, @NonNull ImageView myfgVipicon,
      @NonNull LinearLayout myfgVipll, @NonNull TextView myfgVipstate,
      @NonNull TextView myfgViptime, @NonNull TextView myfgYoungmode) {
    this.rootView = rootView;
    this.myfgAccount = myfgAccount;
    this.myfgActivity = myfgActivity;
    this.myfgAlbum = myfgAlbum;
    this.myfgAuth = myfgAuth;
    this.myfgBlacklist = myfgBlacklist;
    this.myfgCoin = myfgCoin;
    this.myfgDate = myfgDate;
    this.myfgEdituserinfo = myfgEdituserinfo;
    this.myfgGenderiv = myfgGenderiv;
    this.myfgHeadbtn = myfgHeadbtn;
    this.myfgHeadpic = myfgHeadpic;
    this.myfgHeadpicbottombg = myfgHeadpicbottombg;
    this.myfgHeadpictopbg = myfgHeadpictopbg;
    this.myfgHelp = myfgHelp;
    this.myfgLogout = myfgLogout;
    this.myfgLookmell = myfgLookmell;
    this.myfgLookmenum = myfgLookmenum;
    this.myfgLovemell = myfgLovemell;
    this.myfgLovemenum = myfgLovemenum;
    this.myfgMedia = myfgMedia;
    this.myfgMiyin = myfgMiyin;
    this.myfgNews = myfgNews;
    this.myfgOnlinell = myfgOnlinell;
    this.myfgOnlinenum = myfgOnlinenum;
    this.myfgOtherinfo = myfgOtherinfo;
    this.myfgPoints = myfgPoints;
    this.myfgPraisell = myfgPraisell;
    this.myfgPraisenum = myfgPraisenum;
    this.myfgScrollview = myfgScrollview;
    this.myfgService = myfgService;
    this.myfgServiceUnread = myfgServiceUnread;
    this.myfgSet = myfgSet;
    this.myfgShareapp = myfgShareapp;
    this.myfgStatusbarview1 = myfgStatusbarview1;
    this.myfgStatusbarview2 = myfgStatusbarview2;
    this.myfgTable = myfgTable;
    this.myfgTarget = myfgTarget;
    this.myfgTopbgview = myfgTopbgview;
    this.myfgUsername = myfgUsername;
    this.myfgVipicon = myfgVipicon;
    this.myfgVipll = myfgVipll;
    this.myfgVipstate = myfgVipstate;
    this.myfgViptime = myfgViptime;
    this.myfgYoungmode = myfgYoungmode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.myfg_account;
      TextView myfgAccount = ViewBindings.findChildViewById(rootView, id);
      if (myfgAccount == null) {
        break missingId;
      }

      id = R.id.myfg_activity;
      TextView myfgActivity = ViewBindings.findChildViewById(rootView, id);
      if (myfgActivity == null) {
        break missingId;
      }

      id = R.id.myfg_album;
      TextView myfgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (myfgAlbum == null) {
        break missingId;
      }

      id = R.id.myfg_auth;
      TextView myfgAuth = ViewBindings.findChildViewById(rootView, id);
      if (myfgAuth == null) {
        break missingId;
      }

      id = R.id.myfg_blacklist;
      TextView myfgBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (myfgBlacklist == null) {
        break missingId;
      }

      id = R.id.myfg_coin;
      TextView myfgCoin = ViewBindings.findChildViewById(rootView, id);
      if (myfgCoin == null) {
        break missingId;
      }

      id = R.id.myfg_date;
      TextView myfgDate = ViewBindings.findChildViewById(rootView, id);
      if (myfgDate == null) {
        break missingId;
      }

      id = R.id.myfg_edituserinfo;
      TextView myfgEdituserinfo = ViewBindings.findChildViewById(rootView, id);
      if (myfgEdituserinfo == null) {
        break missingId;
      }

      id = R.id.myfg_genderiv;
      ImageView myfgGenderiv = ViewBindings.findChildViewById(rootView, id);
      if (myfgGenderiv == null) {
        break missingId;
      }

      id = R.id.myfg_headbtn;
      TextView myfgHeadbtn = ViewBindings.findChildViewById(rootView, id);
      if (myfgHeadbtn == null) {
        break missingId;
      }

      id = R.id.myfg_headpic;
      ImageView myfgHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (myfgHeadpic == null) {
        break missingId;
      }

      id = R.id.myfg_headpicbottombg;
      ImageView myfgHeadpicbottombg = ViewBindings.findChildViewById(rootView, id);
      if (myfgHeadpicbottombg == null) {
        break missingId;
      }

      id = R.id.myfg_headpictopbg;
      ImageView myfgHeadpictopbg = ViewBindings.findChildViewById(rootView, id);
      if (myfgHeadpictopbg == null) {
        break missingId;
      }

      id = R.id.myfg_help;
      TextView myfgHelp = ViewBindings.findChildViewById(rootView, id);
      if (myfgHelp == null) {
        break missingId;
      }

      id = R.id.myfg_logout;
      TextView myfgLogout = ViewBindings.findChildViewById(rootView, id);
      if (myfgLogout == null) {
        break missingId;
      }

      id = R.id.myfg_lookmell;
      LinearLayout myfgLookmell = ViewBindings.findChildViewById(rootView, id);
      if (myfgLookmell == null) {
        break missingId;
      }

      id = R.id.myfg_lookmenum;
      TextView myfgLookmenum = ViewBindings.findChildViewById(rootView, id);
      if (myfgLookmenum == null) {
        break missingId;
      }

      id = R.id.myfg_lovemell;
      LinearLayout myfgLovemell = ViewBindings.findChildViewById(rootView, id);
      if (myfgLovemell == null) {
        break missingId;
      }

      id = R.id.myfg_lovemenum;
      TextView myfgLovemenum = ViewBindings.findChildViewById(rootView, id);
      if (myfgLovemenum == null) {
        break missingId;
      }

      id = R.id.myfg_media;
      TextView myfgMedia = ViewBindings.findChildViewById(rootView, id);
      if (myfgMedia == null) {
        break missingId;
      }

      id = R.id.myfg_miyin;
      TextView myfgMiyin = ViewBindings.findChildViewById(rootView, id);
      if (myfgMiyin == null) {
        break missingId;
      }

      id = R.id.myfg_news;
      TextView myfgNews = ViewBindings.findChildViewById(rootView, id);
      if (myfgNews == null) {
        break missingId;
      }

      id = R.id.myfg_onlinell;
      LinearLayout myfgOnlinell = ViewBindings.findChildViewById(rootView, id);
      if (myfgOnlinell == null) {
        break missingId;
      }

      id = R.id.myfg_onlinenum;
      TextView myfgOnlinenum = ViewBindings.findChildViewById(rootView, id);
      if (myfgOnlinenum == null) {
        break missingId;
      }

      id = R.id.myfg_otherinfo;
      TextView myfgOtherinfo = ViewBindings.findChildViewById(rootView, id);
      if (myfgOtherinfo == null) {
        break missingId;
      }

      id = R.id.myfg_points;
      TextView myfgPoints = ViewBindings.findChildViewById(rootView, id);
      if (myfgPoints == null) {
        break missingId;
      }

      id = R.id.myfg_praisell;
      LinearLayout myfgPraisell = ViewBindings.findChildViewById(rootView, id);
      if (myfgPraisell == null) {
        break missingId;
      }

      id = R.id.myfg_praisenum;
      TextView myfgPraisenum = ViewBindings.findChildViewById(rootView, id);
      if (myfgPraisenum == null) {
        break missingId;
      }

      id = R.id.myfg_scrollview;
      ScrollDistanceScrollView myfgScrollview = ViewBindings.findChildViewById(rootView, id);
      if (myfgScrollview == null) {
        break missingId;
      }

      id = R.id.myfg_service;
      LinearLayout myfgService = ViewBindings.findChildViewById(rootView, id);
      if (myfgService == null) {
        break missingId;
      }

      id = R.id.myfg_service_unread;
      TextView myfgServiceUnread = ViewBindings.findChildViewById(rootView, id);
      if (myfgServiceUnread == null) {
        break missingId;
      }

      id = R.id.myfg_set;
      TextView myfgSet = ViewBindings.findChildViewById(rootView, id);
      if (myfgSet == null) {
        break missingId;
      }

      id = R.id.myfg_shareapp;
      TextView myfgShareapp = ViewBindings.findChildViewById(rootView, id);
      if (myfgShareapp == null) {
        break missingId;
      }

      id = R.id.myfg_statusbarview1;
      View myfgStatusbarview1 = ViewBindings.findChildViewById(rootView, id);
      if (myfgStatusbarview1 == null) {
        break missingId;
      }

      id = R.id.myfg_statusbarview2;
      View myfgStatusbarview2 = ViewBindings.findChildViewById(rootView, id);
      if (myfgStatusbarview2 == null) {
        break missingId;
      }

      id = R.id.myfg_table;
      TextView myfgTable = ViewBindings.findChildViewById(rootView, id);
      if (myfgTable == null) {
        break missingId;
      }

      id = R.id.myfg_target;
      TextView myfgTarget = ViewBindings.findChildViewById(rootView, id);
      if (myfgTarget == null) {
        break missingId;
      }

      id = R.id.myfg_topbgview;
      View myfgTopbgview = ViewBindings.findChildViewById(rootView, id);
      if (myfgTopbgview == null) {
        break missingId;
      }

      id = R.id.myfg_username;
      TextView myfgUsername = ViewBindings.findChildViewById(rootView, id);
      if (myfgUsername == null) {
        break missingId;
      }

      id = R.id.myfg_vipicon;
      ImageView myfgVipicon = ViewBindings.findChildViewById(rootView, id);
      if (myfgVipicon == null) {
        break missingId;
      }

      id = R.id.myfg_vipll;
      LinearLayout myfgVipll = ViewBindings.findChildViewById(rootView, id);
      if (myfgVipll == null) {
        break missingId;
      }

      id = R.id.myfg_vipstate;
      TextView myfgVipstate = ViewBindings.findChildViewById(rootView, id);
      if (myfgVipstate == null) {
        break missingId;
      }

      id = R.id.myfg_viptime;
      TextView myfgViptime = ViewBindings.findChildViewById(rootView, id);
      if (myfgViptime == null) {
        break missingId;
      }

      id = R.id.myfg_youngmode;
      TextView myfgYoungmode = ViewBindings.findChildViewById(rootView, id);
      if (myfgYoungmode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of my_fragment is not a RelativeLayout.
      return new MyFragmentBinding((RelativeLayout) rootView, myfgAccount, myfgActivity, myfgAlbum,
          myfgAuth, myfgBlacklist, myfgCoin, myfgDate, myfgEdituserinfo, myfgGenderiv, myfgHeadbtn,
          myfgHeadpic, myfgHeadpicbottombg, myfgHeadpictopbg, myfgHelp, myfgLogout, myfgLookmell,
          myfgLookmenum, myfgLovemell, myfgLovemenum, myfgMedia, myfgMiyin, myfgNews, myfgOnlinell,
          myfgOnlinenum, myfgOtherinfo, myfgPoints, myfgPraisell, myfgPraisenum, myfgScrollview,
          myfgService, myfgServiceUnread, myfgSet, myfgShareapp, myfgStatusbarview1,
          myfgStatusbarview2, myfgTable, myfgTarget, myfgTopbgview, myfgUsername, myfgVipicon,
          myfgVipll, myfgVipstate, myfgViptime, myfgYoungmode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
