/*
 * Binds a layout whose FrameLayout root holds one required PlayerView. Both inflate overloads
 * delegate to bind, which either returns both views or throws a NullPointerException that names
 * the missing id.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class ExoplayerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView exoplayerfgPlayer;

  private ExoplayerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView exoplayerfgPlayer) {
    this.rootView = rootView;
    this.exoplayerfgPlayer = exoplayerfgPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoplayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoplayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own FrameLayout root, which bind casts.
    // With true it would return the parent instead.
    View root = inflater.inflate(R.layout.exoplayer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoplayerFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.exoplayerfg_player;
      PlayerView exoplayerfgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerfgPlayer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the player lookup succeeds. A found player under a
      // root of another type therefore throws ClassCastException and not the missing-view error.
      return new ExoplayerFragmentBinding((FrameLayout) rootView, exoplayerfgPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
