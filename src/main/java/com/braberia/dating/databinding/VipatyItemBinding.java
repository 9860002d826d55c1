/*
 * Binds R.layout.vipaty_item, a tree with a LinearLayout root, to three TextViews and one
 * ImageView. Either inflate overload passes the inflated root to bind. bind looks the ids up in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class VipatyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipatyItemDesc;

  @NonNull
  public final ImageView vipatyItemImg;

  @NonNull
  public final TextView vipatyItemIndex;

  @NonNull
  public final TextView vipatyItemName;

  /**
   * Private, and called only once all four lookups in bind have succeeded.
   */
  private VipatyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vipatyItemDesc,
      @NonNull ImageView vipatyItemImg, @NonNull TextView vipatyItemIndex,
      @NonNull TextView vipatyItemName) {
    this.rootView = rootView;
    this.vipatyItemDesc = vipatyItemDesc;
    this.vipatyItemImg = vipatyItemImg;
    this.vipatyItemIndex = vipatyItemIndex;
    this.vipatyItemName = vipatyItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipatyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipatyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned. parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.vipaty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all four ids. Any other root class fails at the cast
   * before return.
   */
  @NonNull
  public static VipatyItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that the error path can name the id that failed.
    int id;
    missingId: {
      // A null result breaks out immediately, and later ids are not checked. If vipaty_item_desc
      // is missing, it is reported even when others are missing too.
      id = R.id.vipaty_item_desc;
      TextView vipatyItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemDesc == null) {
        break missingId;
      }

      id = R.id.vipaty_item_img;
      ImageView vipatyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemImg == null) {
        break missingId;
      }

      id = R.id.vipaty_item_index;
      TextView vipatyItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemIndex == null) {
        break missingId;
      }

      id = R.id.vipaty_item_name;
      TextView vipatyItemName = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field is ever null.
      return new VipatyItemBinding((LinearLayout) rootView, vipatyItemDesc, vipatyItemImg,
          vipatyItemIndex, vipatyItemName);
    }
    // Turns the missing numeric id into its resource name, for example one ending in
    // id/vipaty_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
