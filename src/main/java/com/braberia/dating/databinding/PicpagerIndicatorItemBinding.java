/*
 * Inflates or wraps the picpager_indicator_item layout and exposes its two required child views,
 * picpager_indiitem_indi and picpager_indiitem_space, as plain View fields. The inflate overloads
 * create the view tree and hand its root to bind. bind resolves both ids in order, then casts the
 * root to LinearLayout and constructs the binding. A missing child makes bind throw a
 * NullPointerException naming the first id not found.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class PicpagerIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View picpagerIndiitemIndi;

  @NonNull
  public final View picpagerIndiitemSpace;

  private PicpagerIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull View picpagerIndiitemIndi, @NonNull View picpagerIndiitemSpace) {
    this.rootView = rootView;
    this.picpagerIndiitemIndi = picpagerIndiitemIndi;
    this.picpagerIndiitemSpace = picpagerIndiitemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicpagerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicpagerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the item root, so bind searches the
    // right tree even when the caller asks for attachment.
    View root = inflater.inflate(R.layout.picpager_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicpagerIndicatorItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.picpager_indiitem_indi;
      View picpagerIndiitemIndi = ViewBindings.findChildViewById(rootView, id);
      if (picpagerIndiitemIndi == null) {
        break missingId;
      }

      id = R.id.picpager_indiitem_space;
      View picpagerIndiitemSpace = ViewBindings.findChildViewById(rootView, id);
      if (picpagerIndiitemSpace == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new PicpagerIndicatorItemBinding((LinearLayout) rootView, picpagerIndiitemIndi,
          picpagerIndiitemSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
