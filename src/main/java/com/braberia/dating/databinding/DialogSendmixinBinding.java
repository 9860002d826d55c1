/*
 * Binds the dialog_sendmixin layout: a RelativeLayout root with seven required children, namely
 * cancel and send TextViews, a close ImageView, an EditText for content, an XMGridView and two tip
 * TextViews. inflate builds the tree and passes its root to bind, which resolves the ids in the
 * order the fields are declared and stops at the first absent one, throwing with its name.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;

public final class DialogSendmixinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sendmixinDialogCancel;

  @NonNull
  public final ImageView sendmixinDialogClose;

  @NonNull
  public final EditText sendmixinDialogContent;

  @NonNull
  public final XMGridView sendmixinDialogGridview;

  @NonNull
  public final TextView sendmixinDialogLengthtip;

  @NonNull
  public final TextView sendmixinDialogSend;

  @NonNull
  public final TextView sendmixinDialogSendtip;

  /**
   * Four parameters share the TextView type, so swapping two of them, or two of the matching
   * arguments in bind, still compiles but wires the wrong view to a field.
   */
  private DialogSendmixinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sendmixinDialogCancel, @NonNull ImageView sendmixinDialogClose,
      @NonNull EditText sendmixinDialogContent, @NonNull XMGridView sendmixinDialogGridview,
      @NonNull TextView sendmixinDialogLengthtip, @NonNull TextView sendmixinDialogSend,
      @NonNull TextView sendmixinDialogSendtip) {
    this.rootView = rootView;
    this.sendmixinDialogCancel = sendmixinDialogCancel;
    this.sendmixinDialogClose = sendmixinDialogClose;
    this.sendmixinDialogContent = sendmixinDialogContent;
    this.sendmixinDialogGridview = sendmixinDialogGridview;
    this.sendmixinDialogLengthtip = sendmixinDialogLengthtip;
    this.sendmixinDialogSend = sendmixinDialogSend;
    this.sendmixinDialogSendtip = sendmixinDialogSendtip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendmixinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendmixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, so bind
    // always sees this layout's root.
    View root = inflater.inflate(R.layout.dialog_sendmixin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendmixinBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup jumps past the return to the throw, with id left at the view
    // that was not found.
    missingId: {
      id = R.id.sendmixin_dialog_cancel;
      TextView sendmixinDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (sendmixinDialogCancel == null) {
        break missingId;
      }

      id = R.id.sendmixin_dialog_close;
      ImageView sendmixinDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (sendmixinDialogClose == null) {
        break missingId;
      }

      id = R.id.sendmixin_dialog_content;
      EditText sendmixinDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (sendmixinDialogContent == null) {
        break missingId;
      }

      id = R.id.sendmixin_dialog_gridview;
      // findChildViewById is generic and infers XMGridView from this variable, so a view of
      // another class under this id throws ClassCastException here rather than taking the
      // missing-view path.
      XMGridView sendmixinDialogGridview = ViewBindings.findChildViewById(rootView, id);
      if (sendmixinDialogGridview == null) {
        break missingId;
      }

      id = R.id.sendmixin_dialog_lengthtip;
      TextView sendmixinDialogLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (sendmixinDialogLengthtip == null) {
        break missingId;
      }

      id = R.id.sendmixin_dialog_send;
      TextView sendmixinDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (sendmixinDialogSend == null) {
        break missingId;
      }

      id = R.id.sendmixin_dialog_sendtip;
      TextView sendmixinDialogSendtip = ViewBindings.findChildViewById(rootView, id);
      if (sendmixinDialogSendtip == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root cast is checked
      // last.
      return new DialogSendmixinBinding((RelativeLayout) rootView, sendmixinDialogCancel,
          sendmixinDialogClose, sendmixinDialogContent, sendmixinDialogGridview,
          sendmixinDialogLengthtip, sendmixinDialogSend, sendmixinDialogSendtip);
    }
    // For example, with sendmixin_dialog_send absent, id equals R.id.sendmixin_dialog_send and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
