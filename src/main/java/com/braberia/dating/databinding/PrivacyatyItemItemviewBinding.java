/*
 * Binds the privacyaty_item_itemview row layout, a LinearLayout root with one required TextView.
 * With a single view to find, bind checks it directly and, when it is absent, throws a
 * NullPointerException naming privacy_rvitem_itemtv, without tracking a current id.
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

/**
 * 隐私请求界面item
 */
public final class PrivacyatyItemItemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 内容
   */
  @NonNull
  public final TextView privacyRvitemItemtv;

  private PrivacyatyItemItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyRvitemItemtv) {
    this.rootView = rootView;
    this.privacyRvitemItemtv = privacyRvitemItemtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyatyItemItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyatyItemItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the row's own root; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.privacyaty_item_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyatyItemItemviewBinding bind(@NonNull View rootView) {
    // Searches only beneath rootView, so the TextView must be a descendant, not the root itself.
    TextView privacyRvitemItemtv = ViewBindings.findChildViewById(rootView, R.id.privacy_rvitem_itemtv);
    if (privacyRvitemItemtv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.privacy_rvitem_itemtv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new PrivacyatyItemItemviewBinding((LinearLayout) rootView, privacyRvitemItemtv);
  }
}
