/*
 * Binds the reply row layout: a LinearLayout root holding a TextView and a plain View. bind
 * confirms that both children exist and stores them in final fields. inflate first builds the row
 * from its layout, optionally attaching it to a parent.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class NewsReplyItemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsReplyItemContent;

  @NonNull
  public final View newsReplyItemSpace;

  private NewsReplyItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newsReplyItemContent, @NonNull View newsReplyItemSpace) {
    this.rootView = rootView;
    this.newsReplyItemContent = newsReplyItemContent;
    this.newsReplyItemSpace = newsReplyItemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsReplyItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsReplyItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only, and a true attachToParent requires it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.news_reply_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsReplyItemviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The content view is checked first, so when both children are absent the message names
      // news_reply_item_content.
      id = R.id.news_reply_item_content;
      TextView newsReplyItemContent = ViewBindings.findChildViewById(rootView, id);
      if (newsReplyItemContent == null) {
        break missingId;
      }

      id = R.id.news_reply_item_space;
      // Any View class under this id passes, so this step fails only when the id is absent.
      View newsReplyItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (newsReplyItemSpace == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new NewsReplyItemviewBinding((LinearLayout) rootView, newsReplyItemContent,
          newsReplyItemSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
