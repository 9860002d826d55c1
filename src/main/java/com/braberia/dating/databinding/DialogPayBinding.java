/*
 * Gives typed access to nine child views of the dialog_pay layout, whose root is a LinearLayout.
 * The children are three ImageViews, three TextViews, two nested LinearLayouts and one plain View.
 * bind resolves them by ID in the order the fields are declared and either returns an instance
 * holding them all or throws a NullPointerException naming the first missing ID. Both inflate
 * methods build the tree and delegate to bind, so the same check applies however the binding is
 * obtained.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paydialogAliiv;

  /**
   * A LinearLayout nested below the root; the root LinearLayout itself is held separately in
   * rootView.
   */
  @NonNull
  public final LinearLayout paydialogAlill;

  @NonNull
  public final TextView paydialogAlitip;

  @NonNull
  public final ImageView paydialogClose;

  /**
   * Held as a plain View, so any view class at this ID satisfies the lookup.
   */
  @NonNull
  public final View paydialogLine;

  @NonNull
  public final TextView paydialogTopay;

  @NonNull
  public final ImageView paydialogWxiv;

  @NonNull
  public final LinearLayout paydialogWxll;

  @NonNull
  public final TextView paydialogWxtip;

  /**
   * Takes the nine children in the same order as the fields, and bind passes them in that order,
   * so reordering the parameters means updating bind too.
   */
  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView paydialogAliiv,
      @NonNull LinearLayout paydialogAlill, @NonNull TextView paydialogAlitip,
      @NonNull ImageView paydialogClose, @NonNull View paydialogLine,
      @NonNull TextView paydialogTopay, @NonNull ImageView paydialogWxiv,
      @NonNull LinearLayout paydialogWxll, @NonNull TextView paydialogWxtip) {
    this.rootView = rootView;
    this.paydialogAliiv = paydialogAliiv;
    this.paydialogAlill = paydialogAlill;
    this.paydialogAlitip = paydialogAlitip;
    this.paydialogClose = paydialogClose;
    this.paydialogLine = paydialogLine;
    this.paydialogTopay = paydialogTopay;
    this.paydialogWxiv = paydialogWxiv;
    this.paydialogWxll = paydialogWxll;
    this.paydialogWxtip = paydialogWxtip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for layout parameters but not attached, so bind receives
    // the LinearLayout root; attaching it afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.paydialog_aliiv;
      ImageView paydialogAliiv = ViewBindings.findChildViewById(rootView, id);
      if (paydialogAliiv == null) {
        break missingId;
      }

      id = R.id.paydialog_alill;
      LinearLayout paydialogAlill = ViewBindings.findChildViewById(rootView, id);
      if (paydialogAlill == null) {
        break missingId;
      }

      id = R.id.paydialog_alitip;
      TextView paydialogAlitip = ViewBindings.findChildViewById(rootView, id);
      if (paydialogAlitip == null) {
        break missingId;
      }

      id = R.id.paydialog_close;
      ImageView paydialogClose = ViewBindings.findChildViewById(rootView, id);
      if (paydialogClose == null) {
        break missingId;
      }

      // Lookups continue in declaration order. For instance, if every view up to paydialog_close
      // is present but paydialog_line is not, the exception names paydialog_line and the last
      // three lookups never run.
      id = R.id.paydialog_line;
      View paydialogLine = ViewBindings.findChildViewById(rootView, id);
      if (paydialogLine == null) {
        break missingId;
      }

      id = R.id.paydialog_topay;
      TextView paydialogTopay = ViewBindings.findChildViewById(rootView, id);
      if (paydialogTopay == null) {
        break missingId;
      }

      id = R.id.paydialog_wxiv;
      ImageView paydialogWxiv = ViewBindings.findChildViewById(rootView, id);
      if (paydialogWxiv == null) {
        break missingId;
      }

      id = R.id.paydialog_wxll;
      LinearLayout paydialogWxll = ViewBindings.findChildViewById(rootView, id);
      if (paydialogWxll == null) {
        break missingId;
      }

      id = R.id.paydialog_wxtip;
      TextView paydialogWxtip = ViewBindings.findChildViewById(rootView, id);
      if (paydialogWxtip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; passing a child view or another
      // layout's root throws ClassCastException here.
      return new DialogPayBinding((LinearLayout) rootView, paydialogAliiv, paydialogAlill,
          paydialogAlitip, paydialogClose, paydialogLine, paydialogTopay, paydialogWxiv,
          paydialogWxll, paydialogWxtip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
