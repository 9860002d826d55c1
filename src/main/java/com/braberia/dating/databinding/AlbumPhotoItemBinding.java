/*
 * Binds the album_photo_item layout, giving typed handles to its add icon, rounded photo, reason
 * row and reason text, plus an inner RelativeLayout found by the id albumphoto_item_root. inflate
 * builds the tree from R.layout.album_photo_item and passes it to bind. bind looks up the five
 * views in order and either returns a binding holding all of them or throws, naming the first
 * missing id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class AlbumPhotoItemBinding implements ViewBinding {
  /**
   * The tree root passed to bind, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumphotoItemAdd;

  /**
   * A RoundedImageView from the roundedimageview library, so bind's lookup expects that exact
   * class.
   */
  @NonNull
  public final RoundedImageView albumphotoItemPhoto;

  @NonNull
  public final LinearLayout albumphotoItemReasonll;

  @NonNull
  public final TextView albumphotoItemReasontv;

  /**
   * Unlike rootView, this is found by a lookup with the id albumphoto_item_root, so a missing view
   * with that id fails bind even though a root exists.
   */
  @NonNull
  public final RelativeLayout albumphotoItemRoot;

  /**
   * Private, so every instance comes from bind, with each view already checked for null.
   */
  private AlbumPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumphotoItemAdd, @NonNull RoundedImageView albumphotoItemPhoto,
      @NonNull LinearLayout albumphotoItemReasonll, @NonNull TextView albumphotoItemReasontv,
      @NonNull RelativeLayout albumphotoItemRoot) {
    this.rootView = rootView;
    this.albumphotoItemAdd = albumphotoItemAdd;
    this.albumphotoItemPhoto = albumphotoItemPhoto;
    this.albumphotoItemReasonll = albumphotoItemReasonll;
    this.albumphotoItemReasontv = albumphotoItemReasontv;
    this.albumphotoItemRoot = albumphotoItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static AlbumPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind expects; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.album_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its id before searching, so the throw reports the first id that comes back
   * null. For example, with only reasontv missing, add, photo and reasonll are found, id is
   * R.id.albumphoto_item_reasontv at the break, and root is never looked up.
   */
  @NonNull
  public static AlbumPhotoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.albumphoto_item_add;
      ImageView albumphotoItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (albumphotoItemAdd == null) {
        break missingId;
      }

      id = R.id.albumphoto_item_photo;
      RoundedImageView albumphotoItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (albumphotoItemPhoto == null) {
        break missingId;
      }

      id = R.id.albumphoto_item_reasonll;
      LinearLayout albumphotoItemReasonll = ViewBindings.findChildViewById(rootView, id);
      if (albumphotoItemReasonll == null) {
        break missingId;
      }

      id = R.id.albumphoto_item_reasontv;
      TextView albumphotoItemReasontv = ViewBindings.findChildViewById(rootView, id);
      if (albumphotoItemReasontv == null) {
        break missingId;
      }

      id = R.id.albumphoto_item_root;
      RelativeLayout albumphotoItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (albumphotoItemRoot == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the tree's root is not a RelativeLayout.
      return new AlbumPhotoItemBinding((RelativeLayout) rootView, albumphotoItemAdd,
          albumphotoItemPhoto, albumphotoItemReasonll, albumphotoItemReasontv, albumphotoItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
