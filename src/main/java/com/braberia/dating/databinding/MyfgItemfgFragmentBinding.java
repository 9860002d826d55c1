package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Holds the views of myfg_itemfg_fragment: the list of one kind of post and the picture and text
 * shown when it is empty.
 */
public final class MyfgItemfgFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myitemfgNullbg;

  @NonNull
  public final ImageView myitemfgNulliv;

  @NonNull
  public final TextView myitemfgNulltv;

  @NonNull
  public final RecyclerView myitemfgRecyclerView;

  private MyfgItemfgFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout myitemfgNullbg, @NonNull ImageView myitemfgNulliv,
      @NonNull TextView myitemfgNulltv, @NonNull RecyclerView myitemfgRecyclerView) {
    this.rootView = rootView;
    this.myitemfgNullbg = myitemfgNullbg;
    this.myitemfgNulliv = myitemfgNulliv;
    this.myitemfgNulltv = myitemfgNulltv;
    this.myitemfgRecyclerView = myitemfgRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyfgItemfgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfgItemfgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.myfg_itemfg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfgItemfgFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.myitemfg_nullbg;
      LinearLayout myitemfgNullbg = ViewBindings.findChildViewById(rootView, id);
      if (myitemfgNullbg == null) {
        break missingId;
      }

      id = R.id.myitemfg_nulliv;
      ImageView myitemfgNulliv = ViewBindings.findChildViewById(rootView, id);
      if (myitemfgNulliv == null) {
        break missingId;
      }

      id = R.id.myitemfg_nulltv;
      TextView myitemfgNulltv = ViewBindings.findChildViewById(rootView, id);
      if (myitemfgNulltv == null) {
        break missingId;
      }

      id = R.id.myitemfg_recycler_view;
      RecyclerView myitemfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myitemfgRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of myfg_itemfg_fragment is not a RelativeLayout.
      return new MyfgItemfgFragmentBinding((RelativeLayout) rootView, myitemfgNullbg,
          myitemfgNulliv, myitemfgNulltv, myitemfgRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
