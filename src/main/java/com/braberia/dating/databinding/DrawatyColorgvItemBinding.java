/*
 * Binds the drawaty_colorgv_item layout, a RelativeLayout root holding one ImageView; inflate
 * builds the tree, and bind returns the binding or throws when that ImageView is not found.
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

import com.braberia.dating.R;

public final class DrawatyColorgvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawatyColorgvView;

  private DrawatyColorgvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView drawatyColorgvView) {
    this.rootView = rootView;
    this.drawatyColorgvView = drawatyColorgvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawatyColorgvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied until the caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawatyColorgvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView runs after inflating when attachToParent is
    // true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.drawaty_colorgv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawatyColorgvItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block still applies: a null result skips the return, and id
    // names drawaty_colorgv_view in the message.
    missingId: {
      id = R.id.drawaty_colorgv_view;
      ImageView drawatyColorgvView = ViewBindings.findChildViewById(rootView, id);
      if (drawatyColorgvView == null) {
        break missingId;
      }

      // Reached only when the ImageView was found; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new DrawatyColorgvItemBinding((RelativeLayout) rootView, drawatyColorgvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
