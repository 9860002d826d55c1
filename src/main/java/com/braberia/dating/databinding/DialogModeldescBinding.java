/*
 * Binds the dialog_modeldesc layout, whose RelativeLayout root must contain one TextView with ID
 * dialog_modeldesc_close, and exposes that view and the root as typed fields.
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

public final class DialogModeldescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogModeldescClose;

  private DialogModeldescBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogModeldescClose) {
    this.rootView = rootView;
    this.dialogModeldescClose = dialogModeldescClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeldescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent true calls parent.addView, so parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static DialogModeldescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_modeldesc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeldescBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so that the code after the labeled block can name it when the view
    // is absent.
    int id;
    missingId: {
      id = R.id.dialog_modeldesc_close;
      TextView dialogModeldescClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogModeldescClose == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root that is not a RelativeLayout throws
      // ClassCastException on the cast.
      return new DialogModeldescBinding((RelativeLayout) rootView, dialogModeldescClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
