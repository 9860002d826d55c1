/*
 * Binds the albumdetail_aty layout, giving typed handles to its back and delete images and its
 * ViewPager under a LinearLayout root. inflate builds the tree from R.layout.albumdetail_aty and
 * hands it to bind. bind looks up the three views in order, then either returns the binding or
 * throws, naming the first id it could not find.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braberia.dating.R;

public final class AlbumdetailAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumdetailBack;

  @NonNull
  public final ImageView albumdetailDelete;

  @NonNull
  public final ViewPager albumdetailVp;

  /**
   * Private, so every instance comes from bind, with all three views already checked for null.
   */
  private AlbumdetailAtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumdetailBack,
      @NonNull ImageView albumdetailDelete, @NonNull ViewPager albumdetailVp) {
    this.rootView = rootView;
    this.albumdetailBack = albumdetailBack;
    this.albumdetailDelete = albumdetailDelete;
    this.albumdetailVp = albumdetailVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumdetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static AlbumdetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.albumdetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run back, delete, vp. If delete and vp are both absent, the block breaks with id equal
   * to R.id.albumdetail_delete, so only that name appears in the message.
   */
  @NonNull
  public static AlbumdetailAtyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.albumdetail_back;
      ImageView albumdetailBack = ViewBindings.findChildViewById(rootView, id);
      if (albumdetailBack == null) {
        break missingId;
      }

      id = R.id.albumdetail_delete;
      ImageView albumdetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (albumdetailDelete == null) {
        break missingId;
      }

      id = R.id.albumdetail_vp;
      ViewPager albumdetailVp = ViewBindings.findChildViewById(rootView, id);
      if (albumdetailVp == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new AlbumdetailAtyBinding((LinearLayout) rootView, albumdetailBack, albumdetailDelete,
          albumdetailVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
