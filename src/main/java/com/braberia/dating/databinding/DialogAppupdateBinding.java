/*
 * Binds the dialog_appupdate layout to five typed fields under a RelativeLayout root: two
 * TextViews named as buttons, a content TextView, a ScrollView and a title TextView. inflate
 * builds the tree from the layout and passes it to bind. bind looks up each id in a fixed order
 * and returns a holder only once all five are found, so a holder's fields are never null.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogAppupdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView updateButtonCancel;

  @NonNull
  public final TextView updateButtonUpdate;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final ScrollView updateScrollview;

  @NonNull
  public final TextView updateTitle;

  private DialogAppupdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView updateButtonCancel, @NonNull TextView updateButtonUpdate,
      @NonNull TextView updateContent, @NonNull ScrollView updateScrollview,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.updateButtonCancel = updateButtonCancel;
    this.updateButtonUpdate = updateButtonUpdate;
    this.updateContent = updateContent;
    this.updateScrollview = updateScrollview;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppupdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_appupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppupdateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Ids are checked in this order: cancel, update, content, scroll view, title. The first one
    // not found stops the search, so if both update_content and update_title are absent, the
    // message names only update_content.
    missingId: {
      id = R.id.update_button_cancel;
      TextView updateButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonCancel == null) {
        break missingId;
      }

      id = R.id.update_button_update;
      TextView updateButtonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonUpdate == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_scrollview;
      ScrollView updateScrollview = ViewBindings.findChildViewById(rootView, id);
      if (updateScrollview == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new DialogAppupdateBinding((RelativeLayout) rootView, updateButtonCancel,
          updateButtonUpdate, updateContent, updateScrollview, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
