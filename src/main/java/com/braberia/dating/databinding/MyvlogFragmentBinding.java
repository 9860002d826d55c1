package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

/**
 * Holds the views of myvlog_fragment: the row of vlog topic tabs and the pager with one page per
 * topic.
 */
public final class MyvlogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myvlogfgTabRv;

  @NonNull
  public final ViewPager2 myvlogfgTabVp;

  private MyvlogFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView myvlogfgTabRv,
      @NonNull ViewPager2 myvlogfgTabVp) {
    this.rootView = rootView;
    this.myvlogfgTabRv = myvlogfgTabRv;
    this.myvlogfgTabVp = myvlogfgTabVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyvlogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyvlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.myvlog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyvlogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.myvlogfg_tab_rv;
      RecyclerView myvlogfgTabRv = ViewBindings.findChildViewById(rootView, id);
      if (myvlogfgTabRv == null) {
        break missingId;
      }

      id = R.id.myvlogfg_tab_vp;
      ViewPager2 myvlogfgTabVp = ViewBindings.findChildViewById(rootView, id);
      if (myvlogfgTabVp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of myvlog_fragment is not a LinearLayout.
      return new MyvlogFragmentBinding((LinearLayout) rootView, myvlogfgTabRv, myvlogfgTabVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
