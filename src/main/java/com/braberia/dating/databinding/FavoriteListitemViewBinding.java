/*
 * Binds a list-item layout with three required children under a LinearLayout root: a title
 * TextView, an XMGridView and a plain View. inflate delegates to bind, which checks bottomview,
 * then taggv, then title. Only when all three are present does it cast the root and build the
 * object.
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
import com.braberia.dating.ui.XMGridView;

public final class FavoriteListitemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget type carrying this id is accepted. For taggv and title,
   * a view of another class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final View favoriteitemBottomview;

  @NonNull
  public final XMGridView favoriteitemTaggv;

  @NonNull
  public final TextView favoriteitemTitle;

  private FavoriteListitemViewBinding(@NonNull LinearLayout rootView,
      @NonNull View favoriteitemBottomview, @NonNull XMGridView favoriteitemTaggv,
      @NonNull TextView favoriteitemTitle) {
    this.rootView = rootView;
    this.favoriteitemBottomview = favoriteitemBottomview;
    this.favoriteitemTaggv = favoriteitemTaggv;
    this.favoriteitemTitle = favoriteitemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListitemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own root. Attaching, when requested, is done by
    // addView, so bind still receives the LinearLayout.
    View root = inflater.inflate(R.layout.favorite_listitem_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListitemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.favoriteitem_bottomview;
      View favoriteitemBottomview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteitemBottomview == null) {
        break missingId;
      }

      id = R.id.favoriteitem_taggv;
      XMGridView favoriteitemTaggv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteitemTaggv == null) {
        break missingId;
      }

      id = R.id.favoriteitem_title;
      TextView favoriteitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteitemTitle == null) {
        break missingId;
      }

      return new FavoriteListitemViewBinding((LinearLayout) rootView, favoriteitemBottomview,
          favoriteitemTaggv, favoriteitemTitle);
    }
    // id holds whichever lookup broke out of the block. For example, it is favoriteitem_title when
    // the bottom view and the grid were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
