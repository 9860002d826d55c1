/*
 * Binds the news activity layout: a LinearLayout root with a LinearLayout, an ImageView, a
 * RecyclerView, a SmartRefreshLayout and an included title bar. bind resolves the four plain
 * children in order. It then finds the title bar's root view and wraps it in a
 * CommonTitlebarBinding, so the bar's own children are reached through that nested holder rather
 * than through fields here.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newsatyNullView;

  @NonNull
  public final ImageView newsatyPushbtn;

  @NonNull
  public final RecyclerView newsatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout newsatyRefreshLayout;

  /**
   * Holds the binding built from the view under newsaty_titlebar, not that view itself.
   */
  @NonNull
  public final CommonTitlebarBinding newsatyTitlebar;

  private NewsAtyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout newsatyNullView,
      @NonNull ImageView newsatyPushbtn, @NonNull RecyclerView newsatyRecyclerView,
      @NonNull SmartRefreshLayout newsatyRefreshLayout,
      @NonNull CommonTitlebarBinding newsatyTitlebar) {
    this.rootView = rootView;
    this.newsatyNullView = newsatyNullView;
    this.newsatyPushbtn = newsatyPushbtn;
    this.newsatyRecyclerView = newsatyRecyclerView;
    this.newsatyRefreshLayout = newsatyRefreshLayout;
    this.newsatyTitlebar = newsatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout parameters at this point. The addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in field order. If the refresh layout and the title bar were both absent,
      // newsaty_refreshLayout would be reported because it is checked first.
      id = R.id.newsaty_null_view;
      LinearLayout newsatyNullView = ViewBindings.findChildViewById(rootView, id);
      if (newsatyNullView == null) {
        break missingId;
      }

      id = R.id.newsaty_pushbtn;
      ImageView newsatyPushbtn = ViewBindings.findChildViewById(rootView, id);
      if (newsatyPushbtn == null) {
        break missingId;
      }

      id = R.id.newsaty_recyclerView;
      RecyclerView newsatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsaty_refreshLayout;
      SmartRefreshLayout newsatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.newsaty_titlebar;
      // Fetched as a plain View because it serves only as the root for the nested binding. A
      // missing title bar is reported with newsaty_titlebar, like the other children.
      View newsatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (newsatyTitlebar == null) {
        break missingId;
      }
      // Runs only after all four plain children have passed. Anything CommonTitlebarBinding.bind
      // throws leaves this method directly and bypasses the resource-name lookup below.
      CommonTitlebarBinding binding_newsatyTitlebar = CommonTitlebarBinding.bind(newsatyTitlebar);

      // The cast requires the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new NewsAtyBinding((LinearLayout) rootView, newsatyNullView, newsatyPushbtn,
          newsatyRecyclerView, newsatyRefreshLayout, binding_newsatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
