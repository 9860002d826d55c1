/*
 * Binds the views of the match_fg layout to typed fields, so callers reach them without repeated
 * lookups. inflate expands the layout, optionally attaches it to a parent, then hands the root to
 * bind. bind finds each of the eighteen child views by id in a fixed order and builds the binding
 * only when every one is present. The first absent view stops the search and is reported through a
 * NullPointerException naming its resource. The constructor is private, so bind is the only way to
 * get an instance, and its fields never change afterwards.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and non-null once bind has returned.
 */
public final class MatchFgBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to RelativeLayout only after all child lookups
   * succeed, so a root of another type fails at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchfgAi1view;

  @NonNull
  public final ImageView matchfgAi2view;

  @NonNull
  public final ImageView matchfgAi3view;

  @NonNull
  public final LinearLayout matchfgAill;

  @NonNull
  public final TextView matchfgAimore;

  /**
   * findChildViewById returns its generic type unchecked, so if the view at this id were not a
   * Banner, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final Banner matchfgBanner;

  @NonNull
  public final ImageView matchfgCitymatch;

  @NonNull
  public final ImageView matchfgCorematch;

  @NonNull
  public final RecyclerView matchfgIndicator;

  @NonNull
  public final ImageView matchfgInterestmatch;

  @NonNull
  public final ImageView matchfgLinematch;

  @NonNull
  public final TextView matchfgMatchnumtv;

  @NonNull
  public final ImageView matchfgMbtimatch;

  @NonNull
  public final RecyclerView matchfgRecyclerView;

  /**
   * The refresh layout and its footer are looked up independently under the root, so bind does not
   * depend on how they are nested in the layout.
   */
  @NonNull
  public final SmartRefreshLayout matchfgRefreshLayout;

  @NonNull
  public final ClassicsFooter matchfgRefreshfooter;

  @NonNull
  public final NestedScrollView matchfgScv;

  @NonNull
  public final ImageView matchfgStylematch;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null
   * when it runs.
   */
  private MatchFgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView matchfgAi1view,
      @NonNull ImageView matchfgAi2view, @NonNull ImageView matchfgAi3view,
      @NonNull LinearLayout matchfgAill, @NonNull TextView matchfgAimore,
      @NonNull Banner matchfgBanner, @NonNull ImageView matchfgCitymatch,
      @NonNull ImageView matchfgCorematch, @NonNull RecyclerView matchfgIndicator,
      @NonNull ImageView matchfgInterestmatch, @NonNull ImageView matchfgLinematch,
      @NonNull TextView matchfgMatchnumtv, @NonNull ImageView matchfgMbtimatch,
      @NonNull RecyclerView matchfgRecyclerView, @NonNull SmartRefreshLayout matchfgRefreshLayout,
      @NonNull ClassicsFooter matchfgRefreshfooter, @NonNull NestedScrollView matchfgScv,
      @NonNull ImageView matchfgStylematch) {
    this.rootView = rootView;
    this.matchfgAi1view = matchfgAi1view;
    this.matchfgAi2view = matchfgAi2view;
    this.matchfgAi3view = matchfgAi3view;
    this.matchfgAill = matchfgAill;
    this.matchfgAimore = matchfgAimore;
    this.matchfgBanner = matchfgBanner;
    this.matchfgCitymatch = matchfgCitymatch;
    this.matchfgCorematch = matchfgCorematch;
    this.matchfgIndicator = matchfgIndicator;
    this.matchfgInterestmatch = matchfgInterestmatch;
    this.matchfgLinematch = matchfgLinematch;
    this.matchfgMatchnumtv = matchfgMatchnumtv;
    this.matchfgMbtimatch = matchfgMbtimatch;
    this.matchfgRecyclerView = matchfgRecyclerView;
    this.matchfgRefreshLayout = matchfgRefreshLayout;
    this.matchfgRefreshfooter = matchfgRefreshfooter;
    this.matchfgScv = matchfgScv;
    this.matchfgStylematch = matchfgStylematch;
  }

  /**
   * Returns the narrower RelativeLayout type instead of View, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; with no parent, the root's layout_ attributes
   * produce no LayoutParams, so whoever adds the view later must supply them.
   */
  @NonNull
  public static MatchFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is left to the next step, so the inflater can build
    // LayoutParams for the root from the parent without adding it.
    View root = inflater.inflate(R.layout.match_fg, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root goes through the same bind checks.
    return bind(root);
  }

  @NonNull
  public static MatchFgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below, so
    // reaching the return means all eighteen lookups succeeded.
    missingId: {
      // Lookups run in this order, so only the first absent view is named: if matchfg_banner were
      // missing, the five earlier lookups would succeed, id would stay at matchfg_banner, and the
      // twelve later lookups would never run.
      id = R.id.matchfg_ai1view;
      // Returns null when rootView is not a ViewGroup or when no child subtree holds the id; the
      // root itself is never matched.
      ImageView matchfgAi1view = ViewBindings.findChildViewById(rootView, id);
      if (matchfgAi1view == null) {
        break missingId;
      }

      id = R.id.matchfg_ai2view;
      ImageView matchfgAi2view = ViewBindings.findChildViewById(rootView, id);
      if (matchfgAi2view == null) {
        break missingId;
      }

      id = R.id.matchfg_ai3view;
      ImageView matchfgAi3view = ViewBindings.findChildViewById(rootView, id);
      if (matchfgAi3view == null) {
        break missingId;
      }

      id = R.id.matchfg_aill;
      LinearLayout matchfgAill = ViewBindings.findChildViewById(rootView, id);
      if (matchfgAill == null) {
        break missingId;
      }

      id = R.id.matchfg_aimore;
      TextView matchfgAimore = ViewBindings.findChildViewById(rootView, id);
      if (matchfgAimore == null) {
        break missingId;
      }

      id = R.id.matchfg_banner;
      Banner matchfgBanner = ViewBindings.findChildViewById(rootView, id);
      if (matchfgBanner == null) {
        break missingId;
      }

      id = R.id.matchfg_citymatch;
      ImageView matchfgCitymatch = ViewBindings.findChildViewById(rootView, id);
      if (matchfgCitymatch == null) {
        break missingId;
      }

      id = R.id.matchfg_corematch;
      ImageView matchfgCorematch = ViewBindings.findChildViewById(rootView, id);
      if (matchfgCorematch == null) {
        break missingId;
      }

      id = R.id.matchfg_indicator;
      RecyclerView matchfgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (matchfgIndicator == null) {
        break missingId;
      }

      id = R.id.matchfg_interestmatch;
      ImageView matchfgInterestmatch = ViewBindings.findChildViewById(rootView, id);
      if (matchfgInterestmatch == null) {
        break missingId;
      }

      id = R.id.matchfg_linematch;
      ImageView matchfgLinematch = ViewBindings.findChildViewById(rootView, id);
      if (matchfgLinematch == null) {
        break missingId;
      }

      id = R.id.matchfg_matchnumtv;
      TextView matchfgMatchnumtv = ViewBindings.findChildViewById(rootView, id);
      if (matchfgMatchnumtv == null) {
        break missingId;
      }

      id = R.id.matchfg_mbtimatch;
      ImageView matchfgMbtimatch = ViewBindings.findChildViewById(rootView, id);
      if (matchfgMbtimatch == null) {
        break missingId;
      }

      id = R.id.matchfg_recyclerView;
      RecyclerView matchfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.matchfg_refreshLayout;
      SmartRefreshLayout matchfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchfgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.matchfg_refreshfooter;
      ClassicsFooter matchfgRefreshfooter = ViewBindings.findChildViewById(rootView, id);
      if (matchfgRefreshfooter == null) {
        break missingId;
      }

      id = R.id.matchfg_scv;
      NestedScrollView matchfgScv = ViewBindings.findChildViewById(rootView, id);
      if (matchfgScv == null) {
        break missingId;
      }

      id = R.id.matchfg_stylematch;
      ImageView matchfgStylematch = ViewBindings.findChildViewById(rootView, id);
      if (matchfgStylematch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new MatchFgBinding((RelativeLayout) rootView, matchfgAi1view, matchfgAi2view,
          matchfgAi3view, matchfgAill, matchfgAimore, matchfgBanner, matchfgCitymatch,
          matchfgCorematch, matchfgIndicator, matchfgInterestmatch, matchfgLinematch,
          matchfgMatchnumtv, matchfgMbtimatch, matchfgRecyclerView, matchfgRefreshLayout,
          matchfgRefreshfooter, matchfgScv, matchfgStylematch);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name from the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the throw is in bind, a layout lacking a required view fails when the binding is
    // made, not later when a field is first read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
