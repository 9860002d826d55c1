/*
 * Binds R.layout.vippay_dialog_indi, a tree with a LinearLayout root, by exposing three
 * descendants as plain View fields. Since nothing narrower is declared, bind only checks that each
 * id exists, and the cast of the root is its single type requirement. A missing id makes bind
 * throw a NullPointerException that carries the id's resource name.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class VippayDialogIndiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so any view class under this id is accepted. A caller that needs a subtype
   * has to cast it.
   */
  @NonNull
  public final View vippaydialogIndiNormal;

  @NonNull
  public final View vippaydialogIndiSelect;

  @NonNull
  public final View vippaydialogIndiSpace;

  private VippayDialogIndiBinding(@NonNull LinearLayout rootView,
      @NonNull View vippaydialogIndiNormal, @NonNull View vippaydialogIndiSelect,
      @NonNull View vippaydialogIndiSpace) {
    this.rootView = rootView;
    this.vippaydialogIndiNormal = vippaydialogIndiNormal;
    this.vippaydialogIndiSelect = vippaydialogIndiSelect;
    this.vippaydialogIndiSpace = vippaydialogIndiSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VippayDialogIndiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VippayDialogIndiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflated root is returned. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vippay_dialog_indi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VippayDialogIndiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path, and only the return inside it
    // leaves on success.
    missingId: {
      // Checked in order normal, select, space, and the first one absent is the one reported.
      id = R.id.vippaydialog_indi_normal;
      View vippaydialogIndiNormal = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogIndiNormal == null) {
        break missingId;
      }

      id = R.id.vippaydialog_indi_select;
      View vippaydialogIndiSelect = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogIndiSelect == null) {
        break missingId;
      }

      id = R.id.vippaydialog_indi_space;
      View vippaydialogIndiSpace = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogIndiSpace == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout, otherwise ClassCastException is thrown.
      return new VippayDialogIndiBinding((LinearLayout) rootView, vippaydialogIndiNormal,
          vippaydialogIndiSelect, vippaydialogIndiSpace);
    }
    // id still holds the failed lookup here, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
