/*
 * Binds the finddetail_banner_indi layout, a LinearLayout root with three plain View children. It
 * uses the same inflate-then-bind path: inflate passes the inflated root to bind. bind finds the
 * three ids in order and throws a NullPointerException naming the first absent one.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class FinddetailBannerIndiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so any view class with this id is accepted, and none of the
   * three lookups can fail with a ClassCastException.
   */
  @NonNull
  public final View finddetailbannerIndiNormal;

  @NonNull
  public final View finddetailbannerIndiSelect;

  @NonNull
  public final View finddetailbannerIndiSpace;

  private FinddetailBannerIndiBinding(@NonNull LinearLayout rootView,
      @NonNull View finddetailbannerIndiNormal, @NonNull View finddetailbannerIndiSelect,
      @NonNull View finddetailbannerIndiSpace) {
    this.rootView = rootView;
    this.finddetailbannerIndiNormal = finddetailbannerIndiNormal;
    this.finddetailbannerIndiSelect = finddetailbannerIndiSelect;
    this.finddetailbannerIndiSpace = finddetailbannerIndiSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinddetailBannerIndiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it by hand
   * after inflating unattached.
   */
  @NonNull
  public static FinddetailBannerIndiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.finddetail_banner_indi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinddetailBannerIndiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.finddetailbanner_indi_normal;
      View finddetailbannerIndiNormal = ViewBindings.findChildViewById(rootView, id);
      if (finddetailbannerIndiNormal == null) {
        break missingId;
      }

      id = R.id.finddetailbanner_indi_select;
      View finddetailbannerIndiSelect = ViewBindings.findChildViewById(rootView, id);
      if (finddetailbannerIndiSelect == null) {
        break missingId;
      }

      id = R.id.finddetailbanner_indi_space;
      View finddetailbannerIndiSpace = ViewBindings.findChildViewById(rootView, id);
      if (finddetailbannerIndiSpace == null) {
        break missingId;
      }

      return new FinddetailBannerIndiBinding((LinearLayout) rootView, finddetailbannerIndiNormal,
          finddetailbannerIndiSelect, finddetailbannerIndiSpace);
    }
    // Example: with the normal and select views present but the space view absent, id holds
    // R.id.finddetailbanner_indi_space, and the message ends with id/finddetailbanner_indi_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
