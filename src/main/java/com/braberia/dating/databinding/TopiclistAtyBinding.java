/*
 * Holds typed references to the views of the topiclist_aty layout, whose root is a RelativeLayout,
 * so callers avoid repeated id lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up ten views by id and throws a NullPointerException naming the first one it
 * cannot find. Only when every lookup succeeds does it call the private constructor, so each
 * public field is assigned once and is non-null afterwards, and getRoot returns the same view that
 * bind received.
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

import com.braberia.dating.R;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TopiclistAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView topiclistatyAnswer;

  @NonNull
  public final ImageView topiclistatyBack;

  @NonNull
  public final View topiclistatyBottomline;

  @NonNull
  public final RecyclerView topiclistatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout topiclistatyRefreshLayout;

  @NonNull
  public final ScrollDistanceScrollView topiclistatyScrollview;

  @NonNull
  public final View topiclistatyStatusbar;

  @NonNull
  public final LinearLayout topiclistatyTitlebarll;

  @NonNull
  public final TextView topiclistatyTitlename;

  @NonNull
  public final ImageView topiclistatyTitlenamebg;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private TopiclistAtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView topiclistatyAnswer,
      @NonNull ImageView topiclistatyBack, @NonNull View topiclistatyBottomline,
      @NonNull RecyclerView topiclistatyRecyclerView,
      @NonNull SmartRefreshLayout topiclistatyRefreshLayout,
      @NonNull ScrollDistanceScrollView topiclistatyScrollview, @NonNull View topiclistatyStatusbar,
      @NonNull LinearLayout topiclistatyTitlebarll, @NonNull TextView topiclistatyTitlename,
      @NonNull ImageView topiclistatyTitlenamebg) {
    this.rootView = rootView;
    this.topiclistatyAnswer = topiclistatyAnswer;
    this.topiclistatyBack = topiclistatyBack;
    this.topiclistatyBottomline = topiclistatyBottomline;
    this.topiclistatyRecyclerView = topiclistatyRecyclerView;
    this.topiclistatyRefreshLayout = topiclistatyRefreshLayout;
    this.topiclistatyScrollview = topiclistatyScrollview;
    this.topiclistatyStatusbar = topiclistatyStatusbar;
    this.topiclistatyTitlebarll = topiclistatyTitlebarll;
    this.topiclistatyTitlename = topiclistatyTitlename;
    this.topiclistatyTitlenamebg = topiclistatyTitlenamebg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopiclistAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopiclistAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it; parent may be null only when attachToParent is false, since
    // the next branch calls addView on it.
    View root = inflater.inflate(R.layout.topiclist_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root itself, not on parent, so the lookups stay inside this layout
    // even after attaching.
    return bind(root);
  }

  @NonNull
  public static TopiclistAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id holds the view that failed; the step
    // order decides which id is reported when several are missing, e.g. with both back and
    // titlename absent the message names topiclistaty_back.
    missingId: {
      id = R.id.topiclistaty_answer;
      TextView topiclistatyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyAnswer == null) {
        break missingId;
      }

      id = R.id.topiclistaty_back;
      ImageView topiclistatyBack = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyBack == null) {
        break missingId;
      }

      id = R.id.topiclistaty_bottomline;
      View topiclistatyBottomline = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyBottomline == null) {
        break missingId;
      }

      id = R.id.topiclistaty_recyclerView;
      RecyclerView topiclistatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.topiclistaty_refreshLayout;
      SmartRefreshLayout topiclistatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topiclistaty_scrollview;
      ScrollDistanceScrollView topiclistatyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyScrollview == null) {
        break missingId;
      }

      id = R.id.topiclistaty_statusbar;
      View topiclistatyStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyStatusbar == null) {
        break missingId;
      }

      id = R.id.topiclistaty_titlebarll;
      LinearLayout topiclistatyTitlebarll = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyTitlebarll == null) {
        break missingId;
      }

      id = R.id.topiclistaty_titlename;
      TextView topiclistatyTitlename = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyTitlename == null) {
        break missingId;
      }

      id = R.id.topiclistaty_titlenamebg;
      ImageView topiclistatyTitlenamebg = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyTitlenamebg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new TopiclistAtyBinding((RelativeLayout) rootView, topiclistatyAnswer, topiclistatyBack,
          topiclistatyBottomline, topiclistatyRecyclerView, topiclistatyRefreshLayout,
          topiclistatyScrollview, topiclistatyStatusbar, topiclistatyTitlebarll,
          topiclistatyTitlename, topiclistatyTitlenamebg);
    }
    // Runs only after a break, when id still holds the failed lookup's resource id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
