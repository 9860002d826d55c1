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

/**
 * Holds the views of miyinpay_aty: the call-minute balance and the list of packages to buy.
 */
public final class MiyinpayAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView miyinpayatyRv;

  @NonNull
  public final CommonTitlebarBinding miyinpayatyTitlebar;

  @NonNull
  public final TextView miyinpayatyTotal;

  private MiyinpayAtyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView miyinpayatyRv,
      @NonNull CommonTitlebarBinding miyinpayatyTitlebar, @NonNull TextView miyinpayatyTotal) {
    this.rootView = rootView;
    this.miyinpayatyRv = miyinpayatyRv;
    this.miyinpayatyTitlebar = miyinpayatyTitlebar;
    this.miyinpayatyTotal = miyinpayatyTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiyinpayAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiyinpayAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.miyinpay_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiyinpayAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.miyinpayaty_rv;
      RecyclerView miyinpayatyRv = ViewBindings.findChildViewById(rootView, id);
      if (miyinpayatyRv == null) {
        break missingId;
      }

      id = R.id.miyinpayaty_titlebar;
      View miyinpayatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (miyinpayatyTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_miyinpayatyTitlebar = CommonTitlebarBinding.bind(miyinpayatyTitlebar);

      id = R.id.miyinpayaty_total;
      TextView miyinpayatyTotal = ViewBindings.findChildViewById(rootView, id);
      if (miyinpayatyTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of miyinpay_aty is not a LinearLayout.
      return new MiyinpayAtyBinding((LinearLayout) rootView, miyinpayatyRv,
          binding_miyinpayatyTitlebar, miyinpayatyTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
