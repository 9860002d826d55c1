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

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of blacklist_aty: the refreshable list of blocked users and the view shown when
 * the list is empty.
 */
public final class BlacklistAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blacklistatyNullview;

  @NonNull
  public final RecyclerView blacklistatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout blacklistatyRefreshLayout;

  @NonNull
  public final CommonTitlebarBinding blacklistatyTitlebar;

  private BlacklistAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blacklistatyNullview, @NonNull RecyclerView blacklistatyRecyclerView,
      @NonNull SmartRefreshLayout blacklistatyRefreshLayout,
      @NonNull CommonTitlebarBinding blacklistatyTitlebar) {
    this.rootView = rootView;
    this.blacklistatyNullview = blacklistatyNullview;
    this.blacklistatyRecyclerView = blacklistatyRecyclerView;
    this.blacklistatyRefreshLayout = blacklistatyRefreshLayout;
    this.blacklistatyTitlebar = blacklistatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlacklistAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlacklistAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.blacklist_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.blacklistaty_nullview;
      LinearLayout blacklistatyNullview = ViewBindings.findChildViewById(rootView, id);
      if (blacklistatyNullview == null) {
        break missingId;
      }

      id = R.id.blacklistaty_recyclerView;
      RecyclerView blacklistatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blacklistatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.blacklistaty_refreshLayout;
      SmartRefreshLayout blacklistatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (blacklistatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.blacklistaty_titlebar;
      View blacklistatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (blacklistatyTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_blacklistatyTitlebar = CommonTitlebarBinding.bind(blacklistatyTitlebar);

      // Throws ClassCastException if the root of blacklist_aty is not a LinearLayout.
      return new BlacklistAtyBinding((LinearLayout) rootView, blacklistatyNullview,
          blacklistatyRecyclerView, blacklistatyRefreshLayout, binding_blacklistatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
