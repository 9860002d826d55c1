/*
 * Binds a list-item layout whose RelativeLayout root contains a name TextView and a nested
 * RelativeLayout with its own id. Both inflate overloads end in bind, which requires both children
 * and otherwise throws with the first missing one.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class FavoriteItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView favoriteitemviewName;

  /**
   * Found by id with findChildViewById, which does not match rootView itself. The layout must
   * therefore contain a separate descendant with this id, distinct from the root.
   */
  @NonNull
  public final RelativeLayout favoriteitemviewRootview;

  private FavoriteItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView favoriteitemviewName,
      @NonNull RelativeLayout favoriteitemviewRootview) {
    this.rootView = rootView;
    this.favoriteitemviewName = favoriteitemviewName;
    this.favoriteitemviewRootview = favoriteitemviewRootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.favoriteitemview_name;
      TextView favoriteitemviewName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteitemviewName == null) {
        break missingId;
      }

      // Reached only when the name view was found, so a failure here always reports
      // favoriteitemview_rootview.
      id = R.id.favoriteitemview_rootview;
      RelativeLayout favoriteitemviewRootview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteitemviewRootview == null) {
        break missingId;
      }

      return new FavoriteItemViewBinding((RelativeLayout) rootView, favoriteitemviewName,
          favoriteitemviewRootview);
    }
    // If both children are missing, the message names favoriteitemview_name because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
