/*
 * Binds the dialog_download layout: a RelativeLayout root with a ProgressBar and a title TextView.
 * inflate builds the tree and hands it to bind, which finds both children by id, progress first
 * and then title. bind returns a holder only if both exist; otherwise it throws naming the first
 * missing one.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ProgressBar so callers can set progress values without a cast. bind fails with
   * ClassCastException if down_progress is some other widget type.
   */
  @NonNull
  public final ProgressBar downProgress;

  @NonNull
  public final TextView downTitle;

  private DialogDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar downProgress, @NonNull TextView downTitle) {
    this.rootView = rootView;
    this.downProgress = downProgress;
    this.downTitle = downTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.down_progress;
      ProgressBar downProgress = ViewBindings.findChildViewById(rootView, id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.down_title;
      TextView downTitle = ViewBindings.findChildViewById(rootView, id);
      if (downTitle == null) {
        break missingId;
      }

      return new DialogDownloadBinding((RelativeLayout) rootView, downProgress, downTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
