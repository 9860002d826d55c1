/*
 * Binds the hottopicnews_aty layout: a RelativeLayout root and twenty-four descendant views, among
 * them the app's own scroll view, a ViewPager2, a SmartRefreshLayout and two parallel sets of tab
 * views. bind resolves all twenty-four ids one after another before calling the private
 * constructor, so an instance either has every field set or is never built. The first unresolved
 * id stops the search and is named in a NullPointerException; ids later in the order are not
 * checked at all. Both inflate overloads inflate the layout without attaching it during inflation
 * and then hand the root to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.braberia.dating.ui.ObservableNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HottopicnewsAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hottopicnewsatyBack;

  /**
   * Declared as the app's own scroll view class, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException instead of breaking out.
   */
  @NonNull
  public final ObservableNestedScrollView hottopicnewsatyScv;

  @NonNull
  public final ImageView hottopicnewsatySendbtn;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View hottopicnewsatyStatebar;

  /**
   * Tab 1 is made of three views: this container, the line view and the text view; tab 2 repeats
   * the pattern, and the top_tab fields repeat both tabs under separate ids, so each matching pair
   * is two distinct view instances.
   */
  @NonNull
  public final LinearLayout hottopicnewsatyTab1;

  @NonNull
  public final View hottopicnewsatyTab1line;

  @NonNull
  public final TextView hottopicnewsatyTab1tv;

  @NonNull
  public final LinearLayout hottopicnewsatyTab2;

  @NonNull
  public final View hottopicnewsatyTab2line;

  @NonNull
  public final TextView hottopicnewsatyTab2tv;

  /**
   * Has its own id, separate from hottopicnewsatyTopTabll, so the two rows are different views.
   */
  @NonNull
  public final LinearLayout hottopicnewsatyTabll;

  @NonNull
  public final TextView hottopicnewsatyTitle;

  @NonNull
  public final LinearLayout hottopicnewsatyTopTab1;

  @NonNull
  public final View hottopicnewsatyTopTab1line;

  @NonNull
  public final TextView hottopicnewsatyTopTab1tv;

  @NonNull
  public final LinearLayout hottopicnewsatyTopTab2;

  @NonNull
  public final View hottopicnewsatyTopTab2line;

  @NonNull
  public final TextView hottopicnewsatyTopTab2tv;

  @NonNull
  public final LinearLayout hottopicnewsatyTopTabll;

  @NonNull
  public final LinearLayout hottopicnewsatyTopbgview;

  @NonNull
  public final TextView hottopicnewsatyTopicname;

  @NonNull
  public final TextView hottopicnewsatyTotaltv;

  /**
   * Typed as ViewPager2, so the layout must declare that class under this id.
   */
  @NonNull
  public final ViewPager2 hottopicnewsatyVp;

  /**
   * Its id carries a different prefix from the other fields, but it is still searched for under
   * this layout's root like the rest.
   */
  @NonNull
  public final SmartRefreshLayout topicnewsfgRefreshLayout;

  /**
   * Only bind calls this private constructor; it stores each view as passed and performs no checks
   * of its own, relying on bind to have rejected nulls.
   */
  private HottopicnewsAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hottopicnewsatyBack,
      @NonNull ObservableNestedScrollView hottopicnewsatyScv,
      @NonNull ImageView hottopicnewsatySendbtn, @NonNull View hottopicnewsatyStatebar,
      @NonNull LinearLayout hottopicnewsatyTab1, @NonNull View hottopicnewsatyTab1line,
      @NonNull TextView hottopicnewsatyTab1tv, @NonNull LinearLayout hottopicnewsatyTab2,
      @NonNull View hottopicnewsatyTab2line, @NonNull TextView hottopicnewsatyTab2tv,
      @NonNull LinearLayout hottopicnewsatyTabll, @NonNull TextView hottopicnewsatyTitle,
      @NonNull LinearLayout hottopicnewsatyTopTab1, @NonNull View hottopicnewsatyTopTab1line,
      @NonNull TextView hottopicnewsatyTopTab1tv, @NonNull LinearLayout hottopicnewsatyTopTab2,
      @NonNull View hottopicnewsatyTopTab2line, @NonNull TextView hottopicnewsatyTopTab2tv,
      @NonNull LinearLayout hottopicnewsatyTopTabll, @NonNull LinearLayout hottopicnewsatyTopbgview,
      @NonNull TextView hottopicnewsatyTopicname, @NonNull TextView hottopicnewsatyTotaltv,
      @NonNull ViewPager2 hottopicnewsatyVp, @NonNull SmartRefreshLayout topicnewsfgRefreshLayout) {
    this.rootView = rootView;
    this.hottopicnewsatyBack = hottopicnewsatyBack;
    this.hottopicnewsatyScv = hottopicnewsatyScv;
    this.hottopicnewsatySendbtn = hottopicnewsatySendbtn;
    this.hottopicnewsatyStatebar = hottopicnewsatyStatebar;
    this.hottopicnewsatyTab1 = hottopicnewsatyTab1;
    this.hottopicnewsatyTab1line = hottopicnewsatyTab1line;
    this.hottopicnewsatyTab1tv = hottopicnewsatyTab1tv;
    this.hottopicnewsatyTab2 = hottopicnewsatyTab2;
    this.hottopicnewsatyTab2line = hottopicnewsatyTab2line;
    this.hottopicnewsatyTab2tv = hottopicnewsatyTab2tv;
    this.hottopicnewsatyTabll = hottopicnewsatyTabll;
    this.hottopicnewsatyTitle = hottopicnewsatyTitle;
    this.hottopicnewsatyTopTab1 = hottopicnewsatyTopTab1;
    this.hottopicnewsatyTopTab1line = hottopicnewsatyTopTab1line;
    this.hottopicnewsatyTopTab1tv = hottopicnewsatyTopTab1tv;
    this.hottopicnewsatyTopTab2 = hottopicnewsatyTopTab2;
    this.hottopicnewsatyTopTab2line = hottopicnewsatyTopTab2line;
    this.hottopicnewsatyTopTab2tv = hottopicnewsatyTopTab2tv;
    this.hottopicnewsatyTopTabll = hottopicnewsatyTopTabll;
    this.hottopicnewsatyTopbgview = hottopicnewsatyTopbgview;
    this.hottopicnewsatyTopicname = hottopicnewsatyTopicname;
    this.hottopicnewsatyTotaltv = hottopicnewsatyTotaltv;
    this.hottopicnewsatyVp = hottopicnewsatyVp;
    this.topicnewsfgRefreshLayout = topicnewsfgRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static HottopicnewsAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HottopicnewsAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root rather than the parent, which bind
    // needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.hottopicnews_aty, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HottopicnewsAtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id first and then looks it up; a null result breaks out with id still
      // naming that step.
      id = R.id.hottopicnewsaty_back;
      ImageView hottopicnewsatyBack = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyBack == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_scv;
      // The generic result is cast on assignment, so a view of another class here throws a
      // ClassCastException rather than reaching the missing-id path.
      ObservableNestedScrollView hottopicnewsatyScv = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyScv == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_sendbtn;
      // Third in the order: a layout missing this view never reaches the status bar or any tab
      // lookup.
      ImageView hottopicnewsatySendbtn = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatySendbtn == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_statebar;
      View hottopicnewsatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyStatebar == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_tab1;
      // The tab1 and tab2 lookups follow container, line, text order for each tab.
      LinearLayout hottopicnewsatyTab1 = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTab1 == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_tab1line;
      View hottopicnewsatyTab1line = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTab1line == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_tab1tv;
      TextView hottopicnewsatyTab1tv = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTab1tv == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_tab2;
      LinearLayout hottopicnewsatyTab2 = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTab2 == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_tab2line;
      View hottopicnewsatyTab2line = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTab2line == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_tab2tv;
      TextView hottopicnewsatyTab2tv = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTab2tv == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_tabll;
      // The row holding the first tab set is checked after both tabs' own views.
      LinearLayout hottopicnewsatyTabll = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTabll == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_title;
      TextView hottopicnewsatyTitle = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTitle == null) {
        break missingId;
      }

      // The top_tab lookups repeat the tab1/tab2 sequence under their own ids; none of them runs
      // if any earlier lookup failed.
      id = R.id.hottopicnewsaty_top_tab1;
      LinearLayout hottopicnewsatyTopTab1 = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTopTab1 == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_top_tab1line;
      View hottopicnewsatyTopTab1line = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTopTab1line == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_top_tab1tv;
      TextView hottopicnewsatyTopTab1tv = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTopTab1tv == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_top_tab2;
      LinearLayout hottopicnewsatyTopTab2 = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTopTab2 == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_top_tab2line;
      View hottopicnewsatyTopTab2line = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTopTab2line == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_top_tab2tv;
      TextView hottopicnewsatyTopTab2tv = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTopTab2tv == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_top_tabll;
      LinearLayout hottopicnewsatyTopTabll = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTopTabll == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_topbgview;
      // The three lookups after the tab sets fetch the background container and two text views,
      // each checked the same way.
      LinearLayout hottopicnewsatyTopbgview = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTopbgview == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_topicname;
      TextView hottopicnewsatyTopicname = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTopicname == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_totaltv;
      TextView hottopicnewsatyTotaltv = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyTotaltv == null) {
        break missingId;
      }

      id = R.id.hottopicnewsaty_vp;
      // Declared as ViewPager2, so a view of another class under this id fails at the cast.
      ViewPager2 hottopicnewsatyVp = ViewBindings.findChildViewById(rootView, id);
      if (hottopicnewsatyVp == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_refreshLayout;
      // Last in the order, so a layout missing only this view still performs all twenty-three
      // earlier lookups before failing.
      SmartRefreshLayout topicnewsfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgRefreshLayout == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a layout with a wrong root
      // type and a missing child reports the missing child first.
      return new HottopicnewsAtyBinding((RelativeLayout) rootView, hottopicnewsatyBack,
          hottopicnewsatyScv, hottopicnewsatySendbtn, hottopicnewsatyStatebar, hottopicnewsatyTab1,
          hottopicnewsatyTab1line, hottopicnewsatyTab1tv, hottopicnewsatyTab2,
          hottopicnewsatyTab2line, hottopicnewsatyTab2tv, hottopicnewsatyTabll,
          hottopicnewsatyTitle, hottopicnewsatyTopTab1, hottopicnewsatyTopTab1line,
          hottopicnewsatyTopTab1tv, hottopicnewsatyTopTab2, hottopicnewsatyTopTab2line,
          hottopicnewsatyTopTab2tv, hottopicnewsatyTopTabll, hottopicnewsatyTopbgview,
          hottopicnewsatyTopicname, hottopicnewsatyTotaltv, hottopicnewsatyVp,
          topicnewsfgRefreshLayout);
    }
    // Example: a layout lacking both hottopicnewsaty_sendbtn and hottopicnewsaty_vp stops at
    // sendbtn, the third lookup, so only sendbtn appears in the message, in the package:type/entry
    // form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
