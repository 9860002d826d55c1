/*
 * Binds the dialog_homefg_tip layout: a RelativeLayout root and TextViews named cancel, content
 * and test. The inflate overloads build the tree and delegate to bind. bind finds the three views
 * by id, in that order, and either returns a holder whose final fields are set once or throws a
 * NullPointerException naming the first missing view.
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

public final class DialogHomefgTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogHomefgtipCancel;

  @NonNull
  public final TextView dialogHomefgtipContent;

  @NonNull
  public final TextView dialogHomefgtipTest;

  private DialogHomefgTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogHomefgtipCancel, @NonNull TextView dialogHomefgtipContent,
      @NonNull TextView dialogHomefgtipTest) {
    this.rootView = rootView;
    this.dialogHomefgtipCancel = dialogHomefgtipCancel;
    this.dialogHomefgtipContent = dialogHomefgtipContent;
    this.dialogHomefgtipTest = dialogHomefgtipTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomefgTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the tree is not attached and
    // the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomefgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_homefg_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomefgTipBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each lookup overwrites id before searching, so id names the view being looked for at the
    // moment a break happens. If only dialog_homefgtip_test is missing, the first two lookups pass
    // and the message names that one.
    missingId: {
      id = R.id.dialog_homefgtip_cancel;
      TextView dialogHomefgtipCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogHomefgtipCancel == null) {
        break missingId;
      }

      id = R.id.dialog_homefgtip_content;
      TextView dialogHomefgtipContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogHomefgtipContent == null) {
        break missingId;
      }

      id = R.id.dialog_homefgtip_test;
      TextView dialogHomefgtipTest = ViewBindings.findChildViewById(rootView, id);
      if (dialogHomefgtipTest == null) {
        break missingId;
      }

      return new DialogHomefgTipBinding((RelativeLayout) rootView, dialogHomefgtipCancel,
          dialogHomefgtipContent, dialogHomefgtipTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
