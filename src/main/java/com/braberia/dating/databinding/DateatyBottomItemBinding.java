/*
 * Binds one dateaty_bottom_item layout: an icon, a name label, an inner LinearLayout and a spacer
 * View under a LinearLayout root. inflate builds the tree, and bind finds the four children in
 * order, returning the binding or throwing with the first missing id. The three-argument inflate
 * lets the item take layout params from a container without being added to it.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DateatyBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateatyBottomitemIcon;

  @NonNull
  public final TextView dateatyBottomitemName;

  /**
   * Distinct from rootView: this LinearLayout is found by id beneath the root, so it is a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout dateatyBottomitemRootView;

  /**
   * Plain View; bind only checks that it is present.
   */
  @NonNull
  public final View dateatyBottomitemSpace;

  /**
   * Private; only bind builds instances, after its null checks.
   */
  private DateatyBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dateatyBottomitemIcon, @NonNull TextView dateatyBottomitemName,
      @NonNull LinearLayout dateatyBottomitemRootView, @NonNull View dateatyBottomitemSpace) {
    this.rootView = rootView;
    this.dateatyBottomitemIcon = dateatyBottomitemIcon;
    this.dateatyBottomitemName = dateatyBottomitemName;
    this.dateatyBottomitemRootView = dateatyBottomitemRootView;
    this.dateatyBottomitemSpace = dateatyBottomitemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateatyBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item has no container layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateatyBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below with a NullPointerException.
    View root = inflater.inflate(R.layout.dateaty_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateatyBottomItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dateaty_bottomitem_icon;
      ImageView dateatyBottomitemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateatyBottomitemIcon == null) {
        break missingId;
      }

      id = R.id.dateaty_bottomitem_name;
      TextView dateatyBottomitemName = ViewBindings.findChildViewById(rootView, id);
      if (dateatyBottomitemName == null) {
        break missingId;
      }

      id = R.id.dateaty_bottomitem_rootView;
      // findChildViewById looks only under the root's children, so this id must sit on a
      // descendant and not on the root element.
      LinearLayout dateatyBottomitemRootView = ViewBindings.findChildViewById(rootView, id);
      if (dateatyBottomitemRootView == null) {
        break missingId;
      }

      id = R.id.dateaty_bottomitem_space;
      View dateatyBottomitemSpace = ViewBindings.findChildViewById(rootView, id);
      if (dateatyBottomitemSpace == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed.
      return new DateatyBottomItemBinding((LinearLayout) rootView, dateatyBottomitemIcon,
          dateatyBottomitemName, dateatyBottomitemRootView, dateatyBottomitemSpace);
    }
    // For example, if the icon and the spacer are both absent, only dateaty_bottomitem_icon is
    // named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
