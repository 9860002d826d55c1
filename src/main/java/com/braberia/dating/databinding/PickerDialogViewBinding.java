/*
 * Inflates or wraps the picker_dialog_view layout and exposes its six required child views as
 * typed final fields. Both inflate overloads funnel into bind, which looks up each child by id in
 * a fixed order and builds the binding only when all six are found; otherwise it throws, naming
 * the first missing id. The root must be a RelativeLayout, because bind casts it after the lookups
 * succeed. The fields are final, so a binding keeps referring to the views of the tree it was
 * built from.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.braberia.dating.R;

public final class PickerDialogViewBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; bind's cast guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pickerCancel;

  @NonNull
  public final DateWheelLayout pickerDate;

  @NonNull
  public final LinkageWheelLayout pickerMulti;

  @NonNull
  public final TextView pickerOk;

  @NonNull
  public final WheelView pickerSingle;

  @NonNull
  public final TextView pickerTitle;

  /**
   * Private so that bind is the only path to an instance, which keeps every exposed field
   * non-null.
   */
  private PickerDialogViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView pickerCancel,
      @NonNull DateWheelLayout pickerDate, @NonNull LinkageWheelLayout pickerMulti,
      @NonNull TextView pickerOk, @NonNull WheelView pickerSingle, @NonNull TextView pickerTitle) {
    this.rootView = rootView;
    this.pickerCancel = pickerCancel;
    this.pickerDate = pickerDate;
    this.pickerMulti = pickerMulti;
    this.pickerOk = pickerOk;
    this.pickerSingle = pickerSingle;
    this.pickerTitle = pickerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand, so the inflater returns the layout root
    // rather than the parent, which is the view bind needs; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.picker_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.picker_cancel;
      TextView pickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (pickerCancel == null) {
        break missingId;
      }

      id = R.id.picker_date;
      DateWheelLayout pickerDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerDate == null) {
        break missingId;
      }

      id = R.id.picker_multi;
      LinkageWheelLayout pickerMulti = ViewBindings.findChildViewById(rootView, id);
      if (pickerMulti == null) {
        break missingId;
      }

      id = R.id.picker_ok;
      TextView pickerOk = ViewBindings.findChildViewById(rootView, id);
      if (pickerOk == null) {
        break missingId;
      }

      id = R.id.picker_single;
      WheelView pickerSingle = ViewBindings.findChildViewById(rootView, id);
      if (pickerSingle == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new PickerDialogViewBinding((RelativeLayout) rootView, pickerCancel, pickerDate,
          pickerMulti, pickerOk, pickerSingle, pickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
