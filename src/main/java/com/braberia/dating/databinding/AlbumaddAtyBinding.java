/*
 * Binds the albumadd_aty layout, giving typed handles to its cancel text, its RecyclerView and its
 * upload text under a LinearLayout root. inflate builds the tree from R.layout.albumadd_aty and
 * passes it to bind. bind looks up the three views in order and returns a binding only if all
 * three are found; otherwise it throws for the first missing one.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class AlbumaddAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumaddCancel;

  @NonNull
  public final RecyclerView albumaddRecyclerview;

  @NonNull
  public final TextView albumaddUpload;

  /**
   * Private, so every instance comes from bind with its views already checked for null.
   */
  private AlbumaddAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView albumaddCancel,
      @NonNull RecyclerView albumaddRecyclerview, @NonNull TextView albumaddUpload) {
    this.rootView = rootView;
    this.albumaddCancel = albumaddCancel;
    this.albumaddRecyclerview = albumaddRecyclerview;
    this.albumaddUpload = albumaddUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumaddAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or parent.addView throws.
   */
  @NonNull
  public static AlbumaddAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind, and attaching is
    // done by hand.
    View root = inflater.inflate(R.layout.albumadd_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cancel, recyclerview, upload. If the RecyclerView is absent, id is
   * R.id.albumadd_recyclerview at the break, so upload is never checked and the error names the
   * RecyclerView.
   */
  @NonNull
  public static AlbumaddAtyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.albumadd_cancel;
      TextView albumaddCancel = ViewBindings.findChildViewById(rootView, id);
      if (albumaddCancel == null) {
        break missingId;
      }

      id = R.id.albumadd_recyclerview;
      RecyclerView albumaddRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (albumaddRecyclerview == null) {
        break missingId;
      }

      id = R.id.albumadd_upload;
      TextView albumaddUpload = ViewBindings.findChildViewById(rootView, id);
      if (albumaddUpload == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new AlbumaddAtyBinding((LinearLayout) rootView, albumaddCancel, albumaddRecyclerview,
          albumaddUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
