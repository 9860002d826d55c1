/*
 * Binds the dialog_marketscore_result layout: a RelativeLayout root, an ImageView named close and
 * a content TextView. inflate builds the tree from that layout and hands it to bind, which finds
 * close and then content by id. bind returns the holder only when both exist; otherwise it stops
 * at the first missing one and throws a NullPointerException whose message carries that view's
 * resource name.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogMarketscoreResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogMarketscoreClose;

  @NonNull
  public final TextView dialogMarketscoreContent;

  private DialogMarketscoreResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogMarketscoreClose, @NonNull TextView dialogMarketscoreContent) {
    this.rootView = rootView;
    this.dialogMarketscoreClose = dialogMarketscoreClose;
    this.dialogMarketscoreContent = dialogMarketscoreContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketscoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketscoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that it returns the inflated root rather than
    // parent. The addView below does the attaching, and bind then receives the RelativeLayout it
    // expects.
    View root = inflater.inflate(R.layout.dialog_marketscore_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketscoreResultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_marketscore_close;
      ImageView dialogMarketscoreClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarketscoreClose == null) {
        break missingId;
      }

      id = R.id.dialog_marketscore_content;
      TextView dialogMarketscoreContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarketscoreContent == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a RelativeLayout, which matches the
      // type returned by getRoot.
      return new DialogMarketscoreResultBinding((RelativeLayout) rootView, dialogMarketscoreClose,
          dialogMarketscoreContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
