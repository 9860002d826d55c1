/*
 * Binds the dialog_cancelhelp layout, whose RelativeLayout root holds an EditText for content and
 * TextViews named cancel, lengthtip and send. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing tree to bind. Both routes end in bind, the only place
 * a holder is built, because the constructor is private. The holder exposes the views and the root
 * but has no behaviour of its own.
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

public final class DialogCancelhelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelhelpDialogCancel;

  /**
   * This is the one editable field in the holder. bind requires the view under
   * cancelhelp_dialog_content to be an EditText, and any other widget type there fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText cancelhelpDialogContent;

  @NonNull
  public final TextView cancelhelpDialogLengthtip;

  @NonNull
  public final TextView cancelhelpDialogSend;

  private DialogCancelhelpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelhelpDialogCancel, @NonNull EditText cancelhelpDialogContent,
      @NonNull TextView cancelhelpDialogLengthtip, @NonNull TextView cancelhelpDialogSend) {
    this.rootView = rootView;
    this.cancelhelpDialogCancel = cancelhelpDialogCancel;
    this.cancelhelpDialogContent = cancelhelpDialogContent;
    this.cancelhelpDialogLengthtip = cancelhelpDialogLengthtip;
    this.cancelhelpDialogSend = cancelhelpDialogSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelhelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancelhelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelhelpBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The four lookups run in declared order, and id always holds the id of the most recent
    // lookup. When a break happens, the code after the block therefore reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.cancelhelp_dialog_cancel;
      TextView cancelhelpDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (cancelhelpDialogCancel == null) {
        break missingId;
      }

      id = R.id.cancelhelp_dialog_content;
      EditText cancelhelpDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (cancelhelpDialogContent == null) {
        break missingId;
      }

      id = R.id.cancelhelp_dialog_lengthtip;
      TextView cancelhelpDialogLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (cancelhelpDialogLengthtip == null) {
        break missingId;
      }

      id = R.id.cancelhelp_dialog_send;
      TextView cancelhelpDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (cancelhelpDialogSend == null) {
        break missingId;
      }

      return new DialogCancelhelpBinding((RelativeLayout) rootView, cancelhelpDialogCancel,
          cancelhelpDialogContent, cancelhelpDialogLengthtip, cancelhelpDialogSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
