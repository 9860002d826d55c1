/*
 * Wraps the dialog_airisk layout so callers get its root RelativeLayout and its one close TextView
 * without calling findViewById themselves. Either inflate overload builds the view tree and hands
 * it to bind, which looks up the child view, casts the root and returns the holder. bind can also
 * be called directly on a tree that was inflated elsewhere.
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

public final class DialogAiriskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogAiriskClose;

  private DialogAiriskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogAiriskClose) {
    this.rootView = rootView;
    this.dialogAiriskClose = dialogAiriskClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiriskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiriskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, and
    // the addView below attaches it only when asked. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_airisk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiriskBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_airisk_close;
      TextView dialogAiriskClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogAiriskClose == null) {
        break missingId;
      }

      return new DialogAiriskBinding((RelativeLayout) rootView, dialogAiriskClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
