/*
 * Wraps one inflated photo-grid item layout and holds typed references to its add icon, delete
 * icon, rounded photo and root layout, so callers avoid repeated id lookups. Both inflate
 * overloads end in bind. bind checks every required child before building the object, and the
 * first missing id ends in a NullPointerException that names that resource.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class EvaluationatyPhotogvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sendtopicGvAdd;

  @NonNull
  public final ImageView sendtopicGvDelete;

  @NonNull
  public final RoundedImageView sendtopicGvPhoto;

  /**
   * Assigned from the same object as rootView through the cast in bind, so it is the root layout
   * under a second name and not a separate child.
   */
  @NonNull
  public final RelativeLayout sendtopicGvRootview;

  private EvaluationatyPhotogvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sendtopicGvAdd, @NonNull ImageView sendtopicGvDelete,
      @NonNull RoundedImageView sendtopicGvPhoto, @NonNull RelativeLayout sendtopicGvRootview) {
    this.rootView = rootView;
    this.sendtopicGvAdd = sendtopicGvAdd;
    this.sendtopicGvDelete = sendtopicGvDelete;
    this.sendtopicGvPhoto = sendtopicGvPhoto;
    this.sendtopicGvRootview = sendtopicGvRootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationatyPhotogvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only to resolve the root's layout parameters. The inflater always gets
   * false, so it returns the item root and not the parent, and attaching is left to addView.
   * Calling with attachToParent true and a null parent fails at that addView call.
   */
  @NonNull
  public static EvaluationatyPhotogvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluationaty_photogv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationatyPhotogvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.sendtopic_gv_add;
      ImageView sendtopicGvAdd = ViewBindings.findChildViewById(rootView, id);
      if (sendtopicGvAdd == null) {
        break missingId;
      }

      id = R.id.sendtopic_gv_delete;
      ImageView sendtopicGvDelete = ViewBindings.findChildViewById(rootView, id);
      if (sendtopicGvDelete == null) {
        break missingId;
      }

      id = R.id.sendtopic_gv_photo;
      RoundedImageView sendtopicGvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sendtopicGvPhoto == null) {
        break missingId;
      }

      RelativeLayout sendtopicGvRootview = (RelativeLayout) rootView;

      return new EvaluationatyPhotogvItemBinding((RelativeLayout) rootView, sendtopicGvAdd,
          sendtopicGvDelete, sendtopicGvPhoto, sendtopicGvRootview);
    }
    // Reached only through a break, so id still holds the resource that was not found. For
    // example, if the add icon was found but the delete icon was not, the message names
    // sendtopic_gv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
