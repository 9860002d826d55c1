/*
 * Binds the crop_image_aty layout. inflate builds the view tree, and bind resolves the cancel
 * label, the CropView and the ok label under the root, then wraps them together with the root
 * LinearLayout. Any missing child stops bind with a NullPointerException naming that id.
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

import com.lyft.android.scissors.CropView;
import com.braberia.dating.R;

public final class CropImageAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cropatyCancel;

  @NonNull
  public final CropView cropatyCropview;

  @NonNull
  public final TextView cropatyOk;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private CropImageAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView cropatyCancel,
      @NonNull CropView cropatyCropview, @NonNull TextView cropatyOk) {
    this.rootView = rootView;
    this.cropatyCancel = cropatyCancel;
    this.cropatyCropview = cropatyCropview;
    this.cropatyOk = cropatyOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: the root has no parent, gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.crop_image_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cropaty_cancel;
      TextView cropatyCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropatyCancel == null) {
        break missingId;
      }

      id = R.id.cropaty_cropview;
      // The lookup's generic result is cast at this assignment, so a view of another type under
      // this id fails with a ClassCastException here instead of returning null.
      CropView cropatyCropview = ViewBindings.findChildViewById(rootView, id);
      if (cropatyCropview == null) {
        break missingId;
      }

      id = R.id.cropaty_ok;
      TextView cropatyOk = ViewBindings.findChildViewById(rootView, id);
      if (cropatyOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only once all three children have been
      // found.
      return new CropImageAtyBinding((LinearLayout) rootView, cropatyCancel, cropatyCropview,
          cropatyOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
