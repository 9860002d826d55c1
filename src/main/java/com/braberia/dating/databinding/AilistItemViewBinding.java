/*
 * Binds the ailist_item_view layout, giving typed handles to its description, name, picture and
 * start views under a LinearLayout root. inflate creates the tree from R.layout.ailist_item_view
 * and passes it to bind. bind looks up the four views in order and returns a binding only if every
 * one is found; otherwise it throws, naming the first missing id.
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

public final class AilistItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ailistItemvewDesc;

  @NonNull
  public final TextView ailistItemvewName;

  @NonNull
  public final ImageView ailistItemvewPic;

  @NonNull
  public final TextView ailistItemvewStart;

  /**
   * Private, so every instance comes from bind, which guarantees that each view passed in is
   * non-null.
   */
  private AilistItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ailistItemvewDesc, @NonNull TextView ailistItemvewName,
      @NonNull ImageView ailistItemvewPic, @NonNull TextView ailistItemvewStart) {
    this.rootView = rootView;
    this.ailistItemvewDesc = ailistItemvewDesc;
    this.ailistItemvewName = ailistItemvewName;
    this.ailistItemvewPic = ailistItemvewPic;
    this.ailistItemvewStart = ailistItemvewStart;
  }

  /**
   * Returns the root as the LinearLayout type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AilistItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView needs a real
   * parent.
   */
  @NonNull
  public static AilistItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.ailist_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run desc, name, pic, start. If both pic and start are absent, id is
   * R.id.ailist_itemvew_pic when the block breaks, so only pic is named in the error.
   */
  @NonNull
  public static AilistItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ailist_itemvew_desc;
      TextView ailistItemvewDesc = ViewBindings.findChildViewById(rootView, id);
      if (ailistItemvewDesc == null) {
        break missingId;
      }

      id = R.id.ailist_itemvew_name;
      TextView ailistItemvewName = ViewBindings.findChildViewById(rootView, id);
      if (ailistItemvewName == null) {
        break missingId;
      }

      id = R.id.ailist_itemvew_pic;
      ImageView ailistItemvewPic = ViewBindings.findChildViewById(rootView, id);
      if (ailistItemvewPic == null) {
        break missingId;
      }

      id = R.id.ailist_itemvew_start;
      TextView ailistItemvewStart = ViewBindings.findChildViewById(rootView, id);
      if (ailistItemvewStart == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new AilistItemViewBinding((LinearLayout) rootView, ailistItemvewDesc, ailistItemvewName,
          ailistItemvewPic, ailistItemvewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
