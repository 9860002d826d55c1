/*
 * Holds typed references to the views of the dialog_redgreenline layout: a RelativeLayout root
 * with a title, an EditText for content, and OK and cancel views. Either inflate overload builds
 * the tree and hands its root to bind, which finds all four children in a fixed order and either
 * returns a full binding or throws.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogRedgreenlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView redgreenDialogCancel;

  @NonNull
  public final EditText redgreenDialogContent;

  @NonNull
  public final TextView redgreenDialogOk;

  @NonNull
  public final TextView redgreenDialogTitle;

  private DialogRedgreenlineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView redgreenDialogCancel, @NonNull EditText redgreenDialogContent,
      @NonNull TextView redgreenDialogOk, @NonNull TextView redgreenDialogTitle) {
    this.rootView = rootView;
    this.redgreenDialogCancel = redgreenDialogCancel;
    this.redgreenDialogContent = redgreenDialogContent;
    this.redgreenDialogOk = redgreenDialogOk;
    this.redgreenDialogTitle = redgreenDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedgreenlineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no parent to build layout params from, so layout_
    // attributes on the root element take no effect until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedgreenlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand below, so bind gets this layout's
    // root rather than the parent, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_redgreenline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedgreenlineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view: if the
    // content view is missing, id holds R.id.redgreen_dialog_content and the OK and title lookups
    // never run.
    missingId: {
      id = R.id.redgreen_dialog_cancel;
      TextView redgreenDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (redgreenDialogCancel == null) {
        break missingId;
      }

      id = R.id.redgreen_dialog_content;
      EditText redgreenDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (redgreenDialogContent == null) {
        break missingId;
      }

      id = R.id.redgreen_dialog_ok;
      TextView redgreenDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (redgreenDialogOk == null) {
        break missingId;
      }

      id = R.id.redgreen_dialog_title;
      TextView redgreenDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (redgreenDialogTitle == null) {
        break missingId;
      }

      // The cast runs only once all lookups pass; a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      return new DialogRedgreenlineBinding((RelativeLayout) rootView, redgreenDialogCancel,
          redgreenDialogContent, redgreenDialogOk, redgreenDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
