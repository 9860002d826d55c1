/*
 * Holds the RelativeLayout root of the topic_photo_gvitem layout and the single RoundedImageView
 * inside it, built only through bind, either directly or after one of the inflate methods inflates
 * the layout.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class TopicPhotoGvitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView topicphotoGvitemIv;

  private TopicPhotoGvitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView topicphotoGvitemIv) {
    this.rootView = rootView;
    this.topicphotoGvitemIv = topicphotoGvitemIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicPhotoGvitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicPhotoGvitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the call returns this item's root rather than parent; with
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.topic_photo_gvitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicPhotoGvitemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.topicphoto_gvitem_iv;
      RoundedImageView topicphotoGvitemIv = ViewBindings.findChildViewById(rootView, id);
      if (topicphotoGvitemIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout, but only
      // after the image lookup has succeeded.
      return new TopicPhotoGvitemBinding((RelativeLayout) rootView, topicphotoGvitemIv);
    }
    // Only one lookup exists, so on reaching here id is always topicphoto_gvitem_iv and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
