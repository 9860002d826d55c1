/*
 * Binds the topicnews_fragment layout, a RelativeLayout root holding a LinearLayout and a
 * RecyclerView. The inflate overloads produce the view tree and pass it to bind, which resolves
 * both views by id and throws NullPointerException naming the first missing one. The private
 * constructor therefore only receives non-null views.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class TopicnewsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout topicnewsfgNullbg;

  @NonNull
  public final RecyclerView topicnewsfgRecyclerView;

  private TopicnewsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout topicnewsfgNullbg,
      @NonNull RecyclerView topicnewsfgRecyclerView) {
    this.rootView = rootView;
    this.topicnewsfgNullbg = topicnewsfgNullbg;
    this.topicnewsfgRecyclerView = topicnewsfgRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicnewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicnewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says; parent only supplies layout params, and
    // addView below adds the root when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.topicnews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicnewsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is nullbg then recyclerView, so if both are missing the message names
    // topicnewsfg_nullbg.
    missingId: {
      id = R.id.topicnewsfg_nullbg;
      LinearLayout topicnewsfgNullbg = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgNullbg == null) {
        break missingId;
      }

      id = R.id.topicnewsfg_recyclerView;
      RecyclerView topicnewsfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicnewsfgRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view message.
      return new TopicnewsFragmentBinding((RelativeLayout) rootView, topicnewsfgNullbg,
          topicnewsfgRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
