/*
 * Holds typed references to the mbtitip_aty layout: a background ImageView and a nested
 * CommonTitlebarBinding. inflate builds that layout and passes its root to bind. bind finds the
 * image first and the title bar second, and throws naming the first id that is absent.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class MbtitipAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mbtitipatyBg;

  /**
   * Nested binding for the title bar; its inner views are reached through this object, not through
   * this class.
   */
  @NonNull
  public final CommonTitlebarBinding mbtitipatyTitlebar;

  private MbtitipAtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView mbtitipatyBg,
      @NonNull CommonTitlebarBinding mbtitipatyTitlebar) {
    this.rootView = rootView;
    this.mbtitipatyBg = mbtitipatyBg;
    this.mbtitipatyTitlebar = mbtitipatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbtitipAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbtitipAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned root as the layout's top
    // view, while the parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.mbtitip_aty, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbtitipAtyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mbtitipaty_bg;
      ImageView mbtitipatyBg = ViewBindings.findChildViewById(rootView, id);
      if (mbtitipatyBg == null) {
        break missingId;
      }

      id = R.id.mbtitipaty_titlebar;
      // Looked up as a plain View, since only the nested binding below needs to know its inner
      // structure.
      View mbtitipatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mbtitipatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_mbtitipatyTitlebar = CommonTitlebarBinding.bind(mbtitipatyTitlebar);

      // The cast to LinearLayout happens last, after both children have been found.
      return new MbtitipAtyBinding((LinearLayout) rootView, mbtitipatyBg,
          binding_mbtitipatyTitlebar);
    }
    // If both children are missing, the message names mbtitipaty_bg, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
