/*
 * Gives typed access to the five child views of the dialog_match_tip layout. Both inflate methods
 * end in bind, which looks up each child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. When every child is found, bind builds an instance holding
 * final references to the root and the children.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogMatchTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogMatchCancel;

  @NonNull
  public final ImageView dialogMatchClose;

  @NonNull
  public final TextView dialogMatchContent;

  @NonNull
  public final TextView dialogMatchOk;

  @NonNull
  public final TextView dialogMatchTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DialogMatchTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogMatchCancel, @NonNull ImageView dialogMatchClose,
      @NonNull TextView dialogMatchContent, @NonNull TextView dialogMatchOk,
      @NonNull TextView dialogMatchTitle) {
    this.rootView = rootView;
    this.dialogMatchCancel = dialogMatchCancel;
    this.dialogMatchClose = dialogMatchClose;
    this.dialogMatchContent = dialogMatchContent;
    this.dialogMatchOk = dialogMatchOk;
    this.dialogMatchTitle = dialogMatchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false, so it returns the layout root rather than
   * parent while still taking layout parameters from parent. Attaching then happens by hand, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogMatchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_match_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchTipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, with id left on the
    // view that was missing.
    missingId: {
      id = R.id.dialog_match_cancel;
      TextView dialogMatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatchCancel == null) {
        break missingId;
      }

      id = R.id.dialog_match_close;
      ImageView dialogMatchClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatchClose == null) {
        break missingId;
      }

      id = R.id.dialog_match_content;
      TextView dialogMatchContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatchContent == null) {
        break missingId;
      }

      id = R.id.dialog_match_ok;
      TextView dialogMatchOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatchOk == null) {
        break missingId;
      }

      id = R.id.dialog_match_title;
      TextView dialogMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatchTitle == null) {
        break missingId;
      }

      return new DialogMatchTipBinding((RelativeLayout) rootView, dialogMatchCancel,
          dialogMatchClose, dialogMatchContent, dialogMatchOk, dialogMatchTitle);
    }
    // Example: if the cancel and close views are found but dialog_match_content is not, id still
    // holds R.id.dialog_match_content, so its resource name ends the message and the title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
