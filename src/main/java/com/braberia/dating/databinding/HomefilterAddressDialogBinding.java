/*
 * Binds the homefilter_address_dialog layout, a RelativeLayout root with five required children.
 * inflate builds the layout and delegates to bind. bind looks up each child by id and stops at the
 * first missing one, reporting its resource name. Otherwise it returns a binding whose final
 * fields keep those views for the object's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class HomefilterAddressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homefilterDialogClose;

  @NonNull
  public final RelativeLayout homefilterDialogProvincerl;

  @NonNull
  public final TextView homefilterDialogProvincetv;

  @NonNull
  public final RecyclerView homefilterDialogRv;

  @NonNull
  public final TextView homefilterDialogTiptv;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private HomefilterAddressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homefilterDialogClose,
      @NonNull RelativeLayout homefilterDialogProvincerl,
      @NonNull TextView homefilterDialogProvincetv, @NonNull RecyclerView homefilterDialogRv,
      @NonNull TextView homefilterDialogTiptv) {
    this.rootView = rootView;
    this.homefilterDialogClose = homefilterDialogClose;
    this.homefilterDialogProvincerl = homefilterDialogProvincerl;
    this.homefilterDialogProvincetv = homefilterDialogProvincetv;
    this.homefilterDialogRv = homefilterDialogRv;
    this.homefilterDialogTiptv = homefilterDialogTiptv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomefilterAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomefilterAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params while the flag below
    // controls attaching.
    View root = inflater.inflate(R.layout.homefilter_address_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomefilterAddressDialogBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both close and rv
      // absent, the error names homefilter_dialog_close.
      id = R.id.homefilter_dialog_close;
      ImageView homefilterDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (homefilterDialogClose == null) {
        break missingId;
      }

      id = R.id.homefilter_dialog_provincerl;
      RelativeLayout homefilterDialogProvincerl = ViewBindings.findChildViewById(rootView, id);
      if (homefilterDialogProvincerl == null) {
        break missingId;
      }

      id = R.id.homefilter_dialog_provincetv;
      TextView homefilterDialogProvincetv = ViewBindings.findChildViewById(rootView, id);
      if (homefilterDialogProvincetv == null) {
        break missingId;
      }

      id = R.id.homefilter_dialog_rv;
      // The generic lookup is cast to RecyclerView, so a view of another class under this id
      // throws ClassCastException.
      RecyclerView homefilterDialogRv = ViewBindings.findChildViewById(rootView, id);
      if (homefilterDialogRv == null) {
        break missingId;
      }

      id = R.id.homefilter_dialog_tiptv;
      TextView homefilterDialogTiptv = ViewBindings.findChildViewById(rootView, id);
      if (homefilterDialogTiptv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five lookups succeed.
      return new HomefilterAddressDialogBinding((RelativeLayout) rootView, homefilterDialogClose,
          homefilterDialogProvincerl, homefilterDialogProvincetv, homefilterDialogRv,
          homefilterDialogTiptv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
