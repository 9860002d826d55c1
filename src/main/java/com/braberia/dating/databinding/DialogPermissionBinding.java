/*
 * Binds the dialog_permission layout, a LinearLayout root with two TextViews found by the IDs
 * privacy_dialog_content and privacy_dialog_know. Both inflate methods hand the new root to bind,
 * which throws a NullPointerException naming whichever ID it cannot find first.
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

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyDialogContent;

  @NonNull
  public final TextView privacyDialogKnow;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyDialogContent, @NonNull TextView privacyDialogKnow) {
    this.rootView = rootView;
    this.privacyDialogContent = privacyDialogContent;
    this.privacyDialogKnow = privacyDialogKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent by hand after inflation, so parent must then be
   * non-null; false leaves the root detached for the caller to place.
   */
  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.privacy_dialog_content;
      TextView privacyDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogContent == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_know;
      TextView privacyDialogKnow = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogKnow == null) {
        break missingId;
      }

      return new DialogPermissionBinding((LinearLayout) rootView, privacyDialogContent,
          privacyDialogKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
