/*
 * Binds the store_service_dialog layout, a RelativeLayout root with eight children: three agree
 * views, plus cancel, close, content, ok and title. inflate forwards to bind. bind finds the eight
 * children in field order and builds the binding only once all of them exist; otherwise it throws
 * a NullPointerException that names the first absent id. The binding holds view references only
 * and sets no listeners or text on them.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class StoreServiceDialogBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ssdialogAgreeiv;

  @NonNull
  public final LinearLayout ssdialogAgreell;

  @NonNull
  public final TextView ssdialogAgreetv;

  @NonNull
  public final TextView ssdialogCancel;

  @NonNull
  public final ImageView ssdialogClose;

  @NonNull
  public final TextView ssdialogContent;

  @NonNull
  public final TextView ssdialogOk;

  @NonNull
  public final TextView ssdialogTitle;

  private StoreServiceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ssdialogAgreeiv, @NonNull LinearLayout ssdialogAgreell,
      @NonNull TextView ssdialogAgreetv, @NonNull TextView ssdialogCancel,
      @NonNull ImageView ssdialogClose, @NonNull TextView ssdialogContent,
      @NonNull TextView ssdialogOk, @NonNull TextView ssdialogTitle) {
    this.rootView = rootView;
    this.ssdialogAgreeiv = ssdialogAgreeiv;
    this.ssdialogAgreell = ssdialogAgreell;
    this.ssdialogAgreetv = ssdialogAgreetv;
    this.ssdialogCancel = ssdialogCancel;
    this.ssdialogClose = ssdialogClose;
    this.ssdialogContent = ssdialogContent;
    this.ssdialogOk = ssdialogOk;
    this.ssdialogTitle = ssdialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but never attaches through the inflater; the addView
   * below attaches only when asked, and throws if parent is null.
   */
  @NonNull
  public static StoreServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_service_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with all eight ids below it; the binding keeps no other
   * state.
   */
  @NonNull
  public static StoreServiceDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups follow field order, and each sets id first. Example: if ssdialog_ok is missing, the
    // six views before it are found, id becomes R.id.ssdialog_ok at the break, and ssdialog_title
    // is never searched.
    missingId: {
      id = R.id.ssdialog_agreeiv;
      ImageView ssdialogAgreeiv = ViewBindings.findChildViewById(rootView, id);
      if (ssdialogAgreeiv == null) {
        break missingId;
      }

      id = R.id.ssdialog_agreell;
      LinearLayout ssdialogAgreell = ViewBindings.findChildViewById(rootView, id);
      if (ssdialogAgreell == null) {
        break missingId;
      }

      id = R.id.ssdialog_agreetv;
      TextView ssdialogAgreetv = ViewBindings.findChildViewById(rootView, id);
      if (ssdialogAgreetv == null) {
        break missingId;
      }

      id = R.id.ssdialog_cancel;
      TextView ssdialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (ssdialogCancel == null) {
        break missingId;
      }

      id = R.id.ssdialog_close;
      ImageView ssdialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ssdialogClose == null) {
        break missingId;
      }

      id = R.id.ssdialog_content;
      TextView ssdialogContent = ViewBindings.findChildViewById(rootView, id);
      if (ssdialogContent == null) {
        break missingId;
      }

      id = R.id.ssdialog_ok;
      TextView ssdialogOk = ViewBindings.findChildViewById(rootView, id);
      if (ssdialogOk == null) {
        break missingId;
      }

      id = R.id.ssdialog_title;
      TextView ssdialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssdialogTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout fails at
      // this cast with a ClassCastException.
      return new StoreServiceDialogBinding((RelativeLayout) rootView, ssdialogAgreeiv,
          ssdialogAgreell, ssdialogAgreetv, ssdialogCancel, ssdialogClose, ssdialogContent,
          ssdialogOk, ssdialogTitle);
    }
    // The message carries the resource name of the id left by the break, for example a name ending
    // in id/ssdialog_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
