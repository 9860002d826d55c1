/*
 * Binds the dialog_forbidden layout to its RelativeLayout root and a single close TextView. Both
 * inflate overloads create the view tree and finish in bind. bind finds the close view by id and
 * either returns the holder or throws a NullPointerException naming dialog_forbidden_close.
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

import com.braberia.dating.R;

public final class DialogForbiddenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogForbiddenClose;

  private DialogForbiddenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogForbiddenClose) {
    this.rootView = rootView;
    this.dialogForbiddenClose = dialogForbiddenClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. It is attached by the addView
    // below, so the view passed to bind is always the inflated root, not parent.
    View root = inflater.inflate(R.layout.dialog_forbidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForbiddenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_forbidden_close;
      TextView dialogForbiddenClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogForbiddenClose == null) {
        break missingId;
      }

      return new DialogForbiddenBinding((RelativeLayout) rootView, dialogForbiddenClose);
    }
    // With a single lookup, this line is reached only when dialog_forbidden_close is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
