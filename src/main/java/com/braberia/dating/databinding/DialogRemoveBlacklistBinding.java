/*
 * Binds the dialog_remove_blacklist layout, whose RelativeLayout root holds three TextViews for
 * content, OK and cancel. inflate builds the view tree and passes its root to bind; bind resolves
 * the three ids one after another and throws on the first it cannot find, so no field of a
 * returned binding is null.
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

public final class DialogRemoveBlacklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blacklistDialogCancel;

  @NonNull
  public final TextView blacklistDialogContent;

  @NonNull
  public final TextView blacklistDialogOk;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DialogRemoveBlacklistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView blacklistDialogCancel, @NonNull TextView blacklistDialogContent,
      @NonNull TextView blacklistDialogOk) {
    this.rootView = rootView;
    this.blacklistDialogCancel = blacklistDialogCancel;
    this.blacklistDialogContent = blacklistDialogContent;
    this.blacklistDialogOk = blacklistDialogOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remove_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id it was searching for,
    // so the exception names that view; later lookups, such as blacklist_dialog_ok when the
    // content view is missing, are skipped.
    missingId: {
      id = R.id.blacklist_dialog_cancel;
      TextView blacklistDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (blacklistDialogCancel == null) {
        break missingId;
      }

      id = R.id.blacklist_dialog_content;
      TextView blacklistDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (blacklistDialogContent == null) {
        break missingId;
      }

      id = R.id.blacklist_dialog_ok;
      TextView blacklistDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (blacklistDialogOk == null) {
        break missingId;
      }

      return new DialogRemoveBlacklistBinding((RelativeLayout) rootView, blacklistDialogCancel,
          blacklistDialogContent, blacklistDialogOk);
    }
    // Reached only by a break; getResourceName turns the int id into its full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
