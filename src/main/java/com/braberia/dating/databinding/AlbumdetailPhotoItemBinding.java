/*
 * Binds the albumdetail_photo_item layout, a RelativeLayout root holding a single PhotoView from
 * the chrisbanes photoview library. inflate builds the tree from R.layout.albumdetail_photo_item
 * and passes it to bind, which checks for that one view and throws if it is absent.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.braberia.dating.R;

public final class AlbumdetailPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView albumdetailItemPhotoview;

  private AlbumdetailPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView albumdetailItemPhotoview) {
    this.rootView = rootView;
    this.albumdetailItemPhotoview = albumdetailItemPhotoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumdetailPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static AlbumdetailPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.albumdetail_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, the id goes straight into the lookup and the error message, so no
   * labelled block or id variable is needed.
   */
  @NonNull
  public static AlbumdetailPhotoItemBinding bind(@NonNull View rootView) {
    PhotoView albumdetailItemPhotoview = ViewBindings.findChildViewById(rootView,
        R.id.albumdetail_item_photoview);
    if (albumdetailItemPhotoview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.albumdetail_item_photoview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the root is not a RelativeLayout.
    return new AlbumdetailPhotoItemBinding((RelativeLayout) rootView, albumdetailItemPhotoview);
  }
}
