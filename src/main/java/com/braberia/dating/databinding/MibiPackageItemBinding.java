/*
 * Holds typed references to the two TextViews of the mibi_package_item layout. inflate builds that
 * layout and passes its root to bind. bind finds mibipackage_item_mibi first and
 * mibipackage_item_money second. An instance exists only when both are present; otherwise bind
 * throws naming the first missing id.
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

public final class MibiPackageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mibipackageItemMibi;

  @NonNull
  public final TextView mibipackageItemMoney;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private MibiPackageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mibipackageItemMibi, @NonNull TextView mibipackageItemMoney) {
    this.rootView = rootView;
    this.mibipackageItemMibi = mibipackageItemMibi;
    this.mibipackageItemMoney = mibipackageItemMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MibiPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MibiPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching is done separately below, so the
    // returned root is the layout's own top view.
    View root = inflater.inflate(R.layout.mibi_package_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MibiPackageItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mibipackage_item_mibi;
      TextView mibipackageItemMibi = ViewBindings.findChildViewById(rootView, id);
      if (mibipackageItemMibi == null) {
        break missingId;
      }

      id = R.id.mibipackage_item_money;
      TextView mibipackageItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (mibipackageItemMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after both lookups have passed.
      return new MibiPackageItemBinding((LinearLayout) rootView, mibipackageItemMibi,
          mibipackageItemMoney);
    }
    // If both views are missing, id belongs to mibipackage_item_mibi, because its check ran first
    // and ended the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
