/*
 * Wraps the dialog_mystyle_typeview layout, finding its single TextView by ID under a
 * RelativeLayout root and failing with a NullPointerException that names the ID if it is absent.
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

public final class DialogMystyleTypeviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mystyleDialogTypename;

  /**
   * Private; instances come only from bind, so both references are non-null once built.
   */
  private DialogMystyleTypeviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mystyleDialogTypename) {
    this.rootView = rootView;
    this.mystyleDialogTypename = mystyleDialogTypename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created with no parent, so no layout
   * parameters are generated for it, and it is left detached.
   */
  @NonNull
  public static DialogMystyleTypeviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMystyleTypeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mystyle_typeview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMystyleTypeviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mystyle_dialog_typename;
      TextView mystyleDialogTypename = ViewBindings.findChildViewById(rootView, id);
      if (mystyleDialogTypename == null) {
        break missingId;
      }

      return new DialogMystyleTypeviewBinding((RelativeLayout) rootView, mystyleDialogTypename);
    }
    // Runs only after the break, when id is R.id.mystyle_dialog_typename, the one ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
