/*
 * Binds the reg_headpic_gvitem layout, whose RelativeLayout root holds a RoundedImageView and an
 * ImageView. inflate inflates the layout and passes its root to bind. bind fetches both children
 * by id and builds the binding only if each is found. A missing child ends in a
 * NullPointerException naming its resource.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class RegHeadpicGvitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView regHeadpicGvitemIv;

  @NonNull
  public final ImageView regHeadpicGvitemIvSelect;

  private RegHeadpicGvitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView regHeadpicGvitemIv, @NonNull ImageView regHeadpicGvitemIvSelect) {
    this.rootView = rootView;
    this.regHeadpicGvitemIv = regHeadpicGvitemIv;
    this.regHeadpicGvitemIvSelect = regHeadpicGvitemIvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegHeadpicGvitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegHeadpicGvitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, is done by addView
    // below, so bind gets the item root and not the parent.
    View root = inflater.inflate(R.layout.reg_headpic_gvitem, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegHeadpicGvitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Leaving this block by break means a lookup failed. id then holds that view's id, for example
    // R.id.reg_headpic_gvitem_iv_select if only the second view is absent.
    missingId: {
      id = R.id.reg_headpic_gvitem_iv;
      RoundedImageView regHeadpicGvitemIv = ViewBindings.findChildViewById(rootView, id);
      if (regHeadpicGvitemIv == null) {
        break missingId;
      }

      id = R.id.reg_headpic_gvitem_iv_select;
      ImageView regHeadpicGvitemIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (regHeadpicGvitemIvSelect == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast only after both children are found.
      return new RegHeadpicGvitemBinding((RelativeLayout) rootView, regHeadpicGvitemIv,
          regHeadpicGvitemIvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
