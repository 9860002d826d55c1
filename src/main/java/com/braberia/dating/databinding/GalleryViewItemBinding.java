/*
 * Binds the gallery_view_item layout, a RelativeLayout holding a PhotoView and a TextView, to
 * typed fields. Callers inflate it, optionally into a parent, or pass an already inflated root to
 * bind. bind looks up the PhotoView and then the TextView, and throws NullPointerException naming
 * the first id it cannot find.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.braberia.dating.R;

public final class GalleryViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the PhotoView library class, so the element with this id must be a PhotoView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView galleryviewPhotoview;

  @NonNull
  public final TextView galleryviewSavephoto;

  private GalleryViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView galleryviewPhotoview, @NonNull TextView galleryviewSavephoto) {
    this.rootView = rootView;
    this.galleryviewPhotoview = galleryviewPhotoview;
    this.galleryviewSavephoto = galleryviewSavephoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.galleryview_photoview;
      PhotoView galleryviewPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (galleryviewPhotoview == null) {
        break missingId;
      }

      id = R.id.galleryview_savephoto;
      TextView galleryviewSavephoto = ViewBindings.findChildViewById(rootView, id);
      if (galleryviewSavephoto == null) {
        break missingId;
      }

      // Reached only when both views were found. The root cast assumes bind was given this
      // layout's RelativeLayout root.
      return new GalleryViewItemBinding((RelativeLayout) rootView, galleryviewPhotoview,
          galleryviewSavephoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
