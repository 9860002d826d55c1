/*
 * Binds the dialog_callcheck_tip layout: a RelativeLayout root plus three TextViews named cancel,
 * content and ok. The inflate overloads create the tree from that layout and defer to bind. bind
 * resolves the three ids in order and either returns a fully filled holder or throws naming the
 * first id it could not find.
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

public final class DialogCallcheckTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCallcheckCancel;

  @NonNull
  public final TextView dialogCallcheckContent;

  @NonNull
  public final TextView dialogCallcheckOk;

  private DialogCallcheckTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCallcheckCancel, @NonNull TextView dialogCallcheckContent,
      @NonNull TextView dialogCallcheckOk) {
    this.rootView = rootView;
    this.dialogCallcheckCancel = dialogCallcheckCancel;
    this.dialogCallcheckContent = dialogCallcheckContent;
    this.dialogCallcheckOk = dialogCallcheckOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallcheckTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallcheckTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot true would make the inflater return parent instead of the inflated
    // root, so bind would receive the wrong view. Attaching is left to the explicit addView below,
    // and the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_callcheck_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallcheckTipBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_callcheck_cancel;
      TextView dialogCallcheckCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCallcheckCancel == null) {
        break missingId;
      }

      id = R.id.dialog_callcheck_content;
      TextView dialogCallcheckContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCallcheckContent == null) {
        break missingId;
      }

      id = R.id.dialog_callcheck_ok;
      TextView dialogCallcheckOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCallcheckOk == null) {
        break missingId;
      }

      return new DialogCallcheckTipBinding((RelativeLayout) rootView, dialogCallcheckCancel,
          dialogCallcheckContent, dialogCallcheckOk);
    }
    // getResourceName turns the numeric id into a full package:type/name string, so the message
    // carries a readable name ending in, for example, dialog_callcheck_ok instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
