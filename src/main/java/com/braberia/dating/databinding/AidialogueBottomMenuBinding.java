/*
 * Ties the AI dialogue bottom-menu layout to typed fields: three text views for cancel, clear and
 * report. inflate creates the view tree from the layout resource and passes its root to bind. bind
 * finds each option by id and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class AidialogueBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aidialogueMenuCancel;

  @NonNull
  public final TextView aidialogueMenuClear;

  @NonNull
  public final TextView aidialogueMenuReport;

  private AidialogueBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aidialogueMenuCancel, @NonNull TextView aidialogueMenuClear,
      @NonNull TextView aidialogueMenuReport) {
    this.rootView = rootView;
    this.aidialogueMenuCancel = aidialogueMenuCancel;
    this.aidialogueMenuClear = aidialogueMenuClear;
    this.aidialogueMenuReport = aidialogueMenuReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AidialogueBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and attached afterwards only when requested, in which case
   * parent must not be null.
   */
  @NonNull
  public static AidialogueBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aidialogue_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AidialogueBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first absent option. id then tells the code after it which
    // option to report.
    missingId: {
      id = R.id.aidialogue_menu_cancel;
      TextView aidialogueMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueMenuCancel == null) {
        break missingId;
      }

      id = R.id.aidialogue_menu_clear;
      TextView aidialogueMenuClear = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueMenuClear == null) {
        break missingId;
      }

      id = R.id.aidialogue_menu_report;
      TextView aidialogueMenuReport = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueMenuReport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the menu layout's outer element must be one or a
      // ClassCastException is thrown.
      return new AidialogueBottomMenuBinding((LinearLayout) rootView, aidialogueMenuCancel,
          aidialogueMenuClear, aidialogueMenuReport);
    }
    // Only reached when a lookup failed. The message gives the resource name of that id, such as
    // the aidialogue_menu_report entry if the report option is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
