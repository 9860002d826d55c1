/*
 * Binds the dialog_addstory layout: a RelativeLayout root holding cancel and save labels, an
 * editable content field, a description, a length tip and a title. inflate builds the tree and
 * hands it to bind. bind checks the six ids in the order cancel, content, desc, lengthtip, save,
 * title. It returns the binding only when all six exist and otherwise throws naming the first one
 * missing.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogAddstoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addstoryDialogCancel;

  /**
   * The only EditText among the fields; the rest are TextViews.
   */
  @NonNull
  public final EditText addstoryDialogContent;

  @NonNull
  public final TextView addstoryDialogDesc;

  @NonNull
  public final TextView addstoryDialogLengthtip;

  @NonNull
  public final TextView addstoryDialogSave;

  @NonNull
  public final TextView addstoryDialogTitle;

  /**
   * Private; bind is the only caller and passes every view already null-checked, in field order.
   */
  private DialogAddstoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addstoryDialogCancel, @NonNull EditText addstoryDialogContent,
      @NonNull TextView addstoryDialogDesc, @NonNull TextView addstoryDialogLengthtip,
      @NonNull TextView addstoryDialogSave, @NonNull TextView addstoryDialogTitle) {
    this.rootView = rootView;
    this.addstoryDialogCancel = addstoryDialogCancel;
    this.addstoryDialogContent = addstoryDialogContent;
    this.addstoryDialogDesc = addstoryDialogDesc;
    this.addstoryDialogLengthtip = addstoryDialogLengthtip;
    this.addstoryDialogSave = addstoryDialogSave;
    this.addstoryDialogTitle = addstoryDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind.
    return rootView;
  }

  @NonNull
  public static DialogAddstoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddstoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is added below when attachToParent is
    // true, which with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_addstory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddstoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addstory_dialog_cancel;
      TextView addstoryDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (addstoryDialogCancel == null) {
        break missingId;
      }

      id = R.id.addstory_dialog_content;
      // Typed as EditText, so a view of another type under this id fails the assignment cast
      // instead of breaking out.
      EditText addstoryDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (addstoryDialogContent == null) {
        break missingId;
      }

      id = R.id.addstory_dialog_desc;
      TextView addstoryDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (addstoryDialogDesc == null) {
        break missingId;
      }

      id = R.id.addstory_dialog_lengthtip;
      TextView addstoryDialogLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (addstoryDialogLengthtip == null) {
        break missingId;
      }

      id = R.id.addstory_dialog_save;
      TextView addstoryDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (addstoryDialogSave == null) {
        break missingId;
      }

      id = R.id.addstory_dialog_title;
      TextView addstoryDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (addstoryDialogTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all six lookups; a root of any other type throws
      // ClassCastException.
      return new DialogAddstoryBinding((RelativeLayout) rootView, addstoryDialogCancel,
          addstoryDialogContent, addstoryDialogDesc, addstoryDialogLengthtip, addstoryDialogSave,
          addstoryDialogTitle);
    }
    // For example, if only addstory_dialog_save is absent, the first four lookups pass and this
    // names that id; title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
