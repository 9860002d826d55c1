/*
 * Binds the matchcore_item layout's background container and name text to typed fields, inflating
 * the layout first when asked. bind finds both children under the root in order and builds the
 * binding only when both exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class MatchcoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout separate from the root, found by its own id among the root's descendants.
   */
  @NonNull
  public final RelativeLayout matchcoreitemBg;

  @NonNull
  public final TextView matchcoreitemName;

  private MatchcoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout matchcoreitemBg, @NonNull TextView matchcoreitemName) {
    this.rootView = rootView;
    this.matchcoreitemBg = matchcoreitemBg;
    this.matchcoreitemName = matchcoreitemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchcoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchcoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matchcore_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchcoreItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.matchcoreitem_bg;
      RelativeLayout matchcoreitemBg = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreitemBg == null) {
        break missingId;
      }

      id = R.id.matchcoreitem_name;
      TextView matchcoreitemName = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreitemName == null) {
        break missingId;
      }

      // Both the root cast and the child types must match the layout; otherwise ClassCastException
      // is thrown instead of the missing-view exception.
      return new MatchcoreItemBinding((RelativeLayout) rootView, matchcoreitemBg, matchcoreitemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
