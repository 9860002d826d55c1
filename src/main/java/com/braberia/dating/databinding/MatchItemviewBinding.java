/*
 * Binds the single image view of the match_itemview layout to a typed field, inflating the layout
 * first when asked. bind looks up that one child under the root and returns a binding only when it
 * exists; otherwise it throws a NullPointerException that names the missing id.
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

import com.braberia.dating.R;

public final class MatchItemviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchItemviewIv;

  private MatchItemviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView matchItemviewIv) {
    this.rootView = rootView;
    this.matchItemviewIv = matchItemviewIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.match_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemviewBinding bind(@NonNull View rootView) {
    // A missing view is reported by its resource name.
    int id;
    // Here id is assigned only on the failure path, just before the break, so it is always set
    // when the throw below reads it.
    missingId: {
      ImageView matchItemviewIv = ViewBindings.findChildViewById(rootView, R.id.match_itemview_iv);
      if (matchItemviewIv == null) {
        id = R.id.match_itemview_iv;
        break missingId;
      }

      return new MatchItemviewBinding((RelativeLayout) rootView, matchItemviewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
