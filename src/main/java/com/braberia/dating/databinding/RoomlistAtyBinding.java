/*
 * Binds the roomlist_aty view tree to a RecyclerView reference and a CommonTitlebarBinding, both
 * found below a LinearLayout root. inflate creates the tree and defers to bind, which returns a
 * new instance only when both ids resolve and otherwise throws with the name of the missing one.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class RoomlistAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView roomlistatyRecyclerview;

  @NonNull
  public final CommonTitlebarBinding roomlistatyTitlebar;

  private RoomlistAtyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView roomlistatyRecyclerview,
      @NonNull CommonTitlebarBinding roomlistatyTitlebar) {
    this.rootView = rootView;
    this.roomlistatyRecyclerview = roomlistatyRecyclerview;
    this.roomlistatyTitlebar = roomlistatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomlistAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomlistAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching happens in
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.roomlist_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomlistAtyBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked before the title bar, so if both are missing the message names
    // roomlistaty_recyclerview.
    missingId: {
      id = R.id.roomlistaty_recyclerview;
      RecyclerView roomlistatyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (roomlistatyRecyclerview == null) {
        break missingId;
      }

      id = R.id.roomlistaty_titlebar;
      View roomlistatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (roomlistatyTitlebar == null) {
        break missingId;
      }
      // Reached only when the title bar view is non-null; the instance keeps this nested binding,
      // not the view.
      CommonTitlebarBinding binding_roomlistatyTitlebar = CommonTitlebarBinding.bind(roomlistatyTitlebar);

      return new RoomlistAtyBinding((LinearLayout) rootView, roomlistatyRecyclerview,
          binding_roomlistatyTitlebar);
    }
    // Turns the id left by the failing lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
