/*
 * Gives typed access to the four views of the topiclist_itemview layout, whose root is a
 * LinearLayout. inflate creates the tree and defers to bind, which looks up each view by id in a
 * fixed order and throws NullPointerException naming the first absent one. The private constructor
 * runs only after all four are found, so every public field is non-null.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class TopiclistItemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topiclistItemBottomview;

  @NonNull
  public final ImageView topiclistItemIv;

  @NonNull
  public final LinearLayout topiclistItemRootview;

  @NonNull
  public final TextView topiclistItemTv;

  private TopiclistItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull View topiclistItemBottomview, @NonNull ImageView topiclistItemIv,
      @NonNull LinearLayout topiclistItemRootview, @NonNull TextView topiclistItemTv) {
    this.rootView = rootView;
    this.topiclistItemBottomview = topiclistItemBottomview;
    this.topiclistItemIv = topiclistItemIv;
    this.topiclistItemRootview = topiclistItemRootview;
    this.topiclistItemTv = topiclistItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopiclistItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopiclistItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topiclist_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopiclistItemviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.topiclist_item_bottomview;
      View topiclistItemBottomview = ViewBindings.findChildViewById(rootView, id);
      if (topiclistItemBottomview == null) {
        break missingId;
      }

      id = R.id.topiclist_item_iv;
      ImageView topiclistItemIv = ViewBindings.findChildViewById(rootView, id);
      if (topiclistItemIv == null) {
        break missingId;
      }

      // This lookup fills its own field; getRoot returns the view passed to bind, not the result
      // of this lookup.
      id = R.id.topiclist_item_rootview;
      LinearLayout topiclistItemRootview = ViewBindings.findChildViewById(rootView, id);
      if (topiclistItemRootview == null) {
        break missingId;
      }

      id = R.id.topiclist_item_tv;
      TextView topiclistItemTv = ViewBindings.findChildViewById(rootView, id);
      if (topiclistItemTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException
      // escapes instead of the missing-view message.
      return new TopiclistItemviewBinding((LinearLayout) rootView, topiclistItemBottomview,
          topiclistItemIv, topiclistItemRootview, topiclistItemTv);
    }
    // id holds the resource id of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
