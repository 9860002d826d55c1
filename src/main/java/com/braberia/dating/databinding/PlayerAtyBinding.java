/*
 * Inflates or wraps the player_aty layout and exposes its ImageView and ViewPager2 children as
 * final fields. The inflate overloads build the tree and pass its root to bind, which resolves
 * playeraty_back, then playeraty_viewpager, and builds the binding only if both exist. A missing
 * child throws a NullPointerException naming it; a root that is not a RelativeLayout fails the
 * cast.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

public final class PlayerAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playeratyBack;

  @NonNull
  public final ViewPager2 playeratyViewpager;

  private PlayerAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playeratyBack,
      @NonNull ViewPager2 playeratyViewpager) {
    this.rootView = rootView;
    this.playeratyBack = playeratyBack;
    this.playeratyViewpager = playeratyViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerAtyBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.playeraty_back;
      ImageView playeratyBack = ViewBindings.findChildViewById(rootView, id);
      if (playeratyBack == null) {
        break missingId;
      }

      id = R.id.playeraty_viewpager;
      ViewPager2 playeratyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (playeratyViewpager == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; the views are stored as found, with no
      // listeners or adapters attached here.
      return new PlayerAtyBinding((RelativeLayout) rootView, playeratyBack, playeratyViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
