/*
 * Binds the gallery_aty layout to its close ImageView and a ViewPager, under a RelativeLayout
 * root. inflate builds the tree and calls bind, which checks the close view first and then the
 * pager. bind throws NullPointerException naming whichever id is missing first, so no binding
 * exists with a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.braberia.dating.R;

public final class GalleryAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView galleryatyClose;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so the layout element must be that
   * class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final ViewPager galleryatyVp;

  private GalleryAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView galleryatyClose,
      @NonNull ViewPager galleryatyVp) {
    this.rootView = rootView;
    this.galleryatyClose = galleryatyClose;
    this.galleryatyVp = galleryatyVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.galleryaty_close;
      ImageView galleryatyClose = ViewBindings.findChildViewById(rootView, id);
      if (galleryatyClose == null) {
        break missingId;
      }

      id = R.id.galleryaty_vp;
      ViewPager galleryatyVp = ViewBindings.findChildViewById(rootView, id);
      if (galleryatyVp == null) {
        break missingId;
      }

      return new GalleryAtyBinding((RelativeLayout) rootView, galleryatyClose, galleryatyVp);
    }
    // Reached only through a break, with id left at the failed lookup. For example, a missing
    // pager gives the resource name of galleryaty_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
