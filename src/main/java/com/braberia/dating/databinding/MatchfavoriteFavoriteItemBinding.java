/*
 * Binds the three child views of the matchfavorite_favorite_item layout, plus its RelativeLayout
 * root, to final fields. inflate builds the tree and hands the root to bind. bind finds each view
 * by id and returns a new binding or throws, naming the first missing id. Passing a parent with
 * attachToParent false gives the root that parent's layout params without adding it.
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

import com.braberia.dating.R;

/**
 * Created only through bind. Its three view fields and root are final and set once.
 */
public final class MatchfavoriteFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout. A view of another class under matchfavoriteitem_bg makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout matchfavoriteitemBg;

  @NonNull
  public final ImageView matchfavoriteitemIcon;

  @NonNull
  public final TextView matchfavoriteitemName;

  private MatchfavoriteFavoriteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout matchfavoriteitemBg, @NonNull ImageView matchfavoriteitemIcon,
      @NonNull TextView matchfavoriteitemName) {
    this.rootView = rootView;
    this.matchfavoriteitemBg = matchfavoriteitemBg;
    this.matchfavoriteitemIcon = matchfavoriteitemIcon;
    this.matchfavoriteitemName = matchfavoriteitemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchfavoriteFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchfavoriteFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's root even when a parent is given.
    View root = inflater.inflate(R.layout.matchfavorite_favorite_item, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchfavoriteFavoriteItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Only three lookups run. The message names matchfavoriteitem_bg, matchfavoriteitem_icon or
    // matchfavoriteitem_name, whichever missing one comes first in that order.
    missingId: {
      id = R.id.matchfavoriteitem_bg;
      LinearLayout matchfavoriteitemBg = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteitemBg == null) {
        break missingId;
      }

      id = R.id.matchfavoriteitem_icon;
      ImageView matchfavoriteitemIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteitemIcon == null) {
        break missingId;
      }

      id = R.id.matchfavoriteitem_name;
      TextView matchfavoriteitemName = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteitemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new MatchfavoriteFavoriteItemBinding((RelativeLayout) rootView, matchfavoriteitemBg,
          matchfavoriteitemIcon, matchfavoriteitemName);
    }
    // Runs only after a break, and turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
