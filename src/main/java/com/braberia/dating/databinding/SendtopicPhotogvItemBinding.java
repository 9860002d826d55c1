/*
 * Binds one view of the sendtopic_photogv_item layout: a RelativeLayout root holding three image
 * views. inflate passes the new view to bind, which finds the three children, stores the root a
 * second time under its own field and hands everything to the private constructor.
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

public final class SendtopicPhotogvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sendtopicGvAdd;

  @NonNull
  public final ImageView sendtopicGvDelete;

  @NonNull
  public final RoundedImageView sendtopicGvPhoto;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout sendtopicGvRootview;

  /**
   * Private; bind is the only caller and passes the root twice, once as the root and once as
   * sendtopicGvRootview.
   */
  private SendtopicPhotogvItemBinding(@NonNull RelativeLayout rootView,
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
  public static SendtopicPhotogvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendtopicPhotogvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not the parent; the parent only
    // supplies layout params, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.sendtopic_photogv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendtopicPhotogvItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The three lookups run in this order, so with several absent views the earliest here is
    // reported.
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

      // No lookup is done for this field: the root itself is cast and reused, so it can never be
      // the id reported missing, and a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout sendtopicGvRootview = (RelativeLayout) rootView;

      return new SendtopicPhotogvItemBinding((RelativeLayout) rootView, sendtopicGvAdd,
          sendtopicGvDelete, sendtopicGvPhoto, sendtopicGvRootview);
    }
    // Example: if sendtopic_gv_delete is absent, id still holds R.id.sendtopic_gv_delete and the
    // message ends with a name of the form package:id/sendtopic_gv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
