/*
 * Binds the dialog_privacy layout, a LinearLayout root holding three TextViews reached by the IDs
 * privacy_dialog_agree, privacy_dialog_cancel and privacy_dialog_content. Inflation and binding
 * are split: inflate only builds and optionally attaches the tree, while bind does every lookup
 * and is the single place that creates instances.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyDialogAgree;

  @NonNull
  public final TextView privacyDialogCancel;

  @NonNull
  public final TextView privacyDialogContent;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyDialogAgree, @NonNull TextView privacyDialogCancel,
      @NonNull TextView privacyDialogContent) {
    this.rootView = rootView;
    this.privacyDialogAgree = privacyDialogAgree;
    this.privacyDialogCancel = privacyDialogCancel;
    this.privacyDialogContent = privacyDialogContent;
  }

  /**
   * Returns the LinearLayout passed to bind; when inflate attached it, this is the child added to
   * parent, not parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root comes back detached, with no layout
   * parameters taken from any parent.
   */
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.privacy_dialog_agree;
      TextView privacyDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogAgree == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_cancel;
      TextView privacyDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogCancel == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_content;
      TextView privacyDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogContent == null) {
        break missingId;
      }

      // Reached only when all three TextViews are found; a root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new DialogPrivacyBinding((LinearLayout) rootView, privacyDialogAgree,
          privacyDialogCancel, privacyDialogContent);
    }
    // Example: if privacy_dialog_agree is found but privacy_dialog_cancel is not, id is
    // R.id.privacy_dialog_cancel here and the content lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
