/*
 * Binds the select_photo_view view tree, exposing three TextViews and an inner LinearLayout under
 * a LinearLayout root. Both inflate overloads end in bind, which resolves the four ids in a fixed
 * order and throws on the first that is absent, so a returned instance always has every field set.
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

public final class SelectPhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spvAlbum;

  @NonNull
  public final TextView spvCancel;

  @NonNull
  public final LinearLayout spvHeadmodelLl;

  @NonNull
  public final TextView spvTakephoto;

  private SelectPhotoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView spvAlbum,
      @NonNull TextView spvCancel, @NonNull LinearLayout spvHeadmodelLl,
      @NonNull TextView spvTakephoto) {
    this.rootView = rootView;
    this.spvAlbum = spvAlbum;
    this.spvCancel = spvCancel;
    this.spvHeadmodelLl = spvHeadmodelLl;
    this.spvTakephoto = spvTakephoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SelectPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; attaching waits for addView, and a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.select_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is album, cancel, headmodel, takephoto; if spv_album and spv_takephoto are both
    // missing, only spv_album is named.
    missingId: {
      id = R.id.spv_album;
      TextView spvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (spvAlbum == null) {
        break missingId;
      }

      id = R.id.spv_cancel;
      TextView spvCancel = ViewBindings.findChildViewById(rootView, id);
      if (spvCancel == null) {
        break missingId;
      }

      id = R.id.spv_headmodel_ll;
      LinearLayout spvHeadmodelLl = ViewBindings.findChildViewById(rootView, id);
      if (spvHeadmodelLl == null) {
        break missingId;
      }

      id = R.id.spv_takephoto;
      TextView spvTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (spvTakephoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed; a different root
      // type throws ClassCastException.
      return new SelectPhotoViewBinding((LinearLayout) rootView, spvAlbum, spvCancel,
          spvHeadmodelLl, spvTakephoto);
    }
    // For example, the message names "com.braberia.dating:id/spv_cancel" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
