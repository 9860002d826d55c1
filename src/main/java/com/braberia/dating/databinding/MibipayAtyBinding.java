/*
 * Holds typed references to the views of the mibipay_aty layout: a RecyclerView, a TextView and a
 * nested title bar binding, all under a LinearLayout root. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order, wraps the title bar view in
 * CommonTitlebarBinding, and only then calls the private constructor, so once an instance exists
 * every public field is set and non-null.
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

public final class MibipayAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mibipayatyRv;

  @NonNull
  public final CommonTitlebarBinding mibipayatyTitlebar;

  @NonNull
  public final TextView mibipayatyTotal;

  private MibipayAtyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mibipayatyRv,
      @NonNull CommonTitlebarBinding mibipayatyTitlebar, @NonNull TextView mibipayatyTotal) {
    this.rootView = rootView;
    this.mibipayatyRv = mibipayatyRv;
    this.mibipayatyTitlebar = mibipayatyTitlebar;
    this.mibipayatyTotal = mibipayatyTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MibipayAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MibipayAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to shape the root's layout params, and attaching is
    // done by hand below; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mibipay_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MibipayAtyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mibipayaty_rv;
      RecyclerView mibipayatyRv = ViewBindings.findChildViewById(rootView, id);
      if (mibipayatyRv == null) {
        break missingId;
      }

      id = R.id.mibipayaty_titlebar;
      View mibipayatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mibipayatyTitlebar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and wrapped in its own binding, so its inner views
      // are reached through mibipayatyTitlebar; anything this call throws surfaces before the
      // total lookup runs.
      CommonTitlebarBinding binding_mibipayatyTitlebar = CommonTitlebarBinding.bind(mibipayatyTitlebar);

      id = R.id.mibipayaty_total;
      TextView mibipayatyTotal = ViewBindings.findChildViewById(rootView, id);
      if (mibipayatyTotal == null) {
        break missingId;
      }

      // The root must be a LinearLayout: any other type fails here with a ClassCastException, even
      // though all three lookups succeeded.
      return new MibipayAtyBinding((LinearLayout) rootView, mibipayatyRv, binding_mibipayatyTitlebar,
          mibipayatyTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
