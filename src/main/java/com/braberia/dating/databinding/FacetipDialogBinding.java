/*
 * Binds a dialog layout with nine required children under a RelativeLayout root: a title, a
 * description, an image, a warning icon, a close icon, three more TextViews and a LinearLayout.
 * The no-parent inflate calls the three-argument one, which inflates the layout and hands the root
 * to bind. bind looks the children up in a fixed order and returns a fully populated object, so
 * every public field is non-null once construction succeeds.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

/**
 * Each field is final and assigned once in the private constructor, so a binding always points at
 * the views of one inflation. Inflating again yields a new binding and does not update this one.
 */
public final class FacetipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView facetipdialogClose;

  @NonNull
  public final TextView facetipdialogDesc;

  @NonNull
  public final TextView facetipdialogFaceeffectbtn;

  @NonNull
  public final LinearLayout facetipdialogFaceeffectll;

  @NonNull
  public final RoundedImageView facetipdialogImg;

  @NonNull
  public final TextView facetipdialogOkbtn;

  @NonNull
  public final TextView facetipdialogReloadbtn;

  @NonNull
  public final TextView facetipdialogTitle;

  @NonNull
  public final ImageView facetipdialogWarningicon;

  private FacetipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView facetipdialogClose, @NonNull TextView facetipdialogDesc,
      @NonNull TextView facetipdialogFaceeffectbtn,
      @NonNull LinearLayout facetipdialogFaceeffectll, @NonNull RoundedImageView facetipdialogImg,
      @NonNull TextView facetipdialogOkbtn, @NonNull TextView facetipdialogReloadbtn,
      @NonNull TextView facetipdialogTitle, @NonNull ImageView facetipdialogWarningicon) {
    this.rootView = rootView;
    this.facetipdialogClose = facetipdialogClose;
    this.facetipdialogDesc = facetipdialogDesc;
    this.facetipdialogFaceeffectbtn = facetipdialogFaceeffectbtn;
    this.facetipdialogFaceeffectll = facetipdialogFaceeffectll;
    this.facetipdialogImg = facetipdialogImg;
    this.facetipdialogOkbtn = facetipdialogOkbtn;
    this.facetipdialogReloadbtn = facetipdialogReloadbtn;
    this.facetipdialogTitle = facetipdialogTitle;
    this.facetipdialogWarningicon = facetipdialogWarningicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the root is returned detached and the caller must add it to a
   * hierarchy. When it is true, parent must be non-null or addView throws. The inflater itself
   * always gets false, so bind receives the RelativeLayout root and not the parent.
   */
  @NonNull
  public static FacetipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facetip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several are missing. For example, if both
   * facetipdialog_okbtn and facetipdialog_title are absent, the message names okbtn because it is
   * checked first.
   */
  @NonNull
  public static FacetipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.facetipdialog_close;
      ImageView facetipdialogClose = ViewBindings.findChildViewById(rootView, id);
      if (facetipdialogClose == null) {
        break missingId;
      }

      id = R.id.facetipdialog_desc;
      TextView facetipdialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (facetipdialogDesc == null) {
        break missingId;
      }

      id = R.id.facetipdialog_faceeffectbtn;
      TextView facetipdialogFaceeffectbtn = ViewBindings.findChildViewById(rootView, id);
      if (facetipdialogFaceeffectbtn == null) {
        break missingId;
      }

      id = R.id.facetipdialog_faceeffectll;
      LinearLayout facetipdialogFaceeffectll = ViewBindings.findChildViewById(rootView, id);
      if (facetipdialogFaceeffectll == null) {
        break missingId;
      }

      id = R.id.facetipdialog_img;
      RoundedImageView facetipdialogImg = ViewBindings.findChildViewById(rootView, id);
      if (facetipdialogImg == null) {
        break missingId;
      }

      id = R.id.facetipdialog_okbtn;
      TextView facetipdialogOkbtn = ViewBindings.findChildViewById(rootView, id);
      if (facetipdialogOkbtn == null) {
        break missingId;
      }

      id = R.id.facetipdialog_reloadbtn;
      TextView facetipdialogReloadbtn = ViewBindings.findChildViewById(rootView, id);
      if (facetipdialogReloadbtn == null) {
        break missingId;
      }

      id = R.id.facetipdialog_title;
      TextView facetipdialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetipdialogTitle == null) {
        break missingId;
      }

      id = R.id.facetipdialog_warningicon;
      ImageView facetipdialogWarningicon = ViewBindings.findChildViewById(rootView, id);
      if (facetipdialogWarningicon == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Five of them are TextViews,
      // so swapping two would still compile but wire the wrong views to the public fields.
      return new FacetipDialogBinding((RelativeLayout) rootView, facetipdialogClose,
          facetipdialogDesc, facetipdialogFaceeffectbtn, facetipdialogFaceeffectll, facetipdialogImg,
          facetipdialogOkbtn, facetipdialogReloadbtn, facetipdialogTitle, facetipdialogWarningicon);
    }
    // getResourceName returns the full package:type/entry name, so the message reads "Missing
    // required view with ID: " followed by a name ending in id/facetipdialog_close when the close
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
