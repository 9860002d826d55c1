/*
 * Gives typed access to three TextView children of the dialog_miyipay_tip layout, rooted in a
 * RelativeLayout. Both inflate methods pass through bind, which fetches the children by ID and
 * either returns a fully populated binding or throws a NullPointerException naming the missing ID.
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

public final class DialogMiyipayTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogMiyinpayCancel;

  @NonNull
  public final TextView dialogMiyinpayContent;

  @NonNull
  public final TextView dialogMiyinpayOk;

  private DialogMiyipayTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogMiyinpayCancel, @NonNull TextView dialogMiyinpayContent,
      @NonNull TextView dialogMiyinpayOk) {
    this.rootView = rootView;
    this.dialogMiyinpayCancel = dialogMiyinpayCancel;
    this.dialogMiyinpayContent = dialogMiyinpayContent;
    this.dialogMiyinpayOk = dialogMiyinpayOk;
  }

  /**
   * Returns the same root that bind received, typed as RelativeLayout rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiyipayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned unattached and parent only supplies layout
   * parameters, so the caller may add it later; the one-argument inflate takes this route with a
   * null parent.
   */
  @NonNull
  public static DialogMiyipayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_miyipay_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiyipayTipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order (cancel, content, ok), and only the first missing one is
      // reported, even if several are absent.
      id = R.id.dialog_miyinpay_cancel;
      TextView dialogMiyinpayCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMiyinpayCancel == null) {
        break missingId;
      }

      id = R.id.dialog_miyinpay_content;
      TextView dialogMiyinpayContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogMiyinpayContent == null) {
        break missingId;
      }

      id = R.id.dialog_miyinpay_ok;
      TextView dialogMiyinpayOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogMiyinpayOk == null) {
        break missingId;
      }

      // The cast assumes bind was given the root of this layout; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new DialogMiyipayTipBinding((RelativeLayout) rootView, dialogMiyinpayCancel,
          dialogMiyinpayContent, dialogMiyinpayOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
