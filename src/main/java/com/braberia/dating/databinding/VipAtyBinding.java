/*
 * Binds R.layout.vip_aty, a tree with a LinearLayout root, by resolving four descendants in a
 * fixed order and failing on the first missing id with its resource name. The view under
 * vipaty_titlebar is not exposed directly. Its subtree is wrapped in a CommonTitlebarBinding, so
 * callers reach it through that nested binding.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class VipAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipatyPay;

  @NonNull
  public final RecyclerView vipatyRv;

  /**
   * Holds the nested binding, not the View found under vipaty_titlebar.
   */
  @NonNull
  public final CommonTitlebarBinding vipatyTitlebar;

  @NonNull
  public final TextView vipatyViptime;

  private VipAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView vipatyPay,
      @NonNull RecyclerView vipatyRv, @NonNull CommonTitlebarBinding vipatyTitlebar,
      @NonNull TextView vipatyViptime) {
    this.rootView = rootView;
    this.vipatyPay = vipatyPay;
    this.vipatyRv = vipatyRv;
    this.vipatyTitlebar = vipatyTitlebar;
    this.vipatyViptime = vipatyViptime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, comes back. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.vip_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vipaty_pay;
      TextView vipatyPay = ViewBindings.findChildViewById(rootView, id);
      if (vipatyPay == null) {
        break missingId;
      }

      id = R.id.vipaty_rv;
      RecyclerView vipatyRv = ViewBindings.findChildViewById(rootView, id);
      if (vipatyRv == null) {
        break missingId;
      }

      id = R.id.vipaty_titlebar;
      // Found as a plain View because the nested binding takes care of its inner structure. The
      // null check comes first, so CommonTitlebarBinding.bind never receives null.
      View vipatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vipatyTitlebar == null) {
        break missingId;
      }
      // This runs while id still holds vipaty_titlebar. Anything the nested bind throws propagates
      // unchanged and never reaches the message below.
      CommonTitlebarBinding binding_vipatyTitlebar = CommonTitlebarBinding.bind(vipatyTitlebar);

      id = R.id.vipaty_viptime;
      TextView vipatyViptime = ViewBindings.findChildViewById(rootView, id);
      if (vipatyViptime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new VipAtyBinding((LinearLayout) rootView, vipatyPay, vipatyRv, binding_vipatyTitlebar,
          vipatyViptime);
    }
    // Converts the failing id to its resource name so the exception text names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
