/*
 * Binds the homefilter_address_item layout: a LinearLayout root and three required children. The
 * inflate overloads create the view and pass it to bind. bind finds each child by id and returns
 * the binding. If a child is not found, it throws NullPointerException naming the first missing
 * id.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class HomefilterAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout homefilterAddressitemItemrl;

  @NonNull
  public final TextView homefilterAddressitemName;

  @NonNull
  public final TextView homefilterAddressitemTag;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private HomefilterAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homefilterAddressitemItemrl,
      @NonNull TextView homefilterAddressitemName, @NonNull TextView homefilterAddressitemTag) {
    this.rootView = rootView;
    this.homefilterAddressitemItemrl = homefilterAddressitemItemrl;
    this.homefilterAddressitemName = homefilterAddressitemName;
    this.homefilterAddressitemTag = homefilterAddressitemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomefilterAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomefilterAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching follows only
    // when the flag asks for it.
    View root = inflater.inflate(R.layout.homefilter_address_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomefilterAddressItemBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below.
    int id;
    missingId: {
      // id tracks the current lookup. For example, if only homefilter_addressitem_tag is missing,
      // the first two lookups succeed and the message names homefilter_addressitem_tag.
      id = R.id.homefilter_addressitem_itemrl;
      RelativeLayout homefilterAddressitemItemrl = ViewBindings.findChildViewById(rootView, id);
      if (homefilterAddressitemItemrl == null) {
        break missingId;
      }

      id = R.id.homefilter_addressitem_name;
      TextView homefilterAddressitemName = ViewBindings.findChildViewById(rootView, id);
      if (homefilterAddressitemName == null) {
        break missingId;
      }

      id = R.id.homefilter_addressitem_tag;
      TextView homefilterAddressitemTag = ViewBindings.findChildViewById(rootView, id);
      if (homefilterAddressitemTag == null) {
        break missingId;
      }

      // The root cast happens after all lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HomefilterAddressItemBinding((LinearLayout) rootView,
          homefilterAddressitemItemrl, homefilterAddressitemName, homefilterAddressitemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
