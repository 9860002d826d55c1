/*
 * Gives typed access to two TextViews and a RecyclerView inside the dialog_mystyle_select layout.
 * The inflate methods create the view tree and hand its root to bind, which resolves the three
 * children by ID. bind stops at the first child it cannot find with a NullPointerException naming
 * it, and otherwise returns an instance whose fields are never null.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogMystyleSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mystyleDialogCancel;

  @NonNull
  public final TextView mystyleDialogOk;

  @NonNull
  public final RecyclerView mystyleDialogRv;

  private DialogMystyleSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mystyleDialogCancel, @NonNull TextView mystyleDialogOk,
      @NonNull RecyclerView mystyleDialogRv) {
    this.rootView = rootView;
    this.mystyleDialogCancel = mystyleDialogCancel;
    this.mystyleDialogOk = mystyleDialogOk;
    this.mystyleDialogRv = mystyleDialogRv;
  }

  /**
   * Returns the RelativeLayout root passed to bind, not the parent it may have been attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMystyleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, container, true) inflates against container for its layout
   * parameters, adds the root to container, and binds; with false the root stays detached.
   */
  @NonNull
  public static DialogMystyleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mystyle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMystyleSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mystyle_dialog_cancel;
      TextView mystyleDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (mystyleDialogCancel == null) {
        break missingId;
      }

      id = R.id.mystyle_dialog_ok;
      TextView mystyleDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (mystyleDialogOk == null) {
        break missingId;
      }

      id = R.id.mystyle_dialog_rv;
      // findChildViewById is generic, so the returned view is cast to RecyclerView on assignment;
      // a view of another class at this ID would throw ClassCastException here rather than count
      // as missing.
      RecyclerView mystyleDialogRv = ViewBindings.findChildViewById(rootView, id);
      if (mystyleDialogRv == null) {
        break missingId;
      }

      return new DialogMystyleSelectBinding((RelativeLayout) rootView, mystyleDialogCancel,
          mystyleDialogOk, mystyleDialogRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
