package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the views of lovevideo_fg: a vertical ViewPager2 of videos inside a
 * SmartRefreshLayout, and the empty view shown over it when there are none.
 */
public final class LovevideoFgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lovevideofgNullbg;

  @NonNull
  public final SmartRefreshLayout lovevideofgRefreshLayout;

  @NonNull
  public final ViewPager2 lovevideofgVp2;

  private LovevideoFgBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lovevideofgNullbg, @NonNull SmartRefreshLayout lovevideofgRefreshLayout,
      @NonNull ViewPager2 lovevideofgVp2) {
    this.rootView = rootView;
    this.lovevideofgNullbg = lovevideofgNullbg;
    this.lovevideofgRefreshLayout = lovevideofgRefreshLayout;
    this.lovevideofgVp2 = lovevideofgVp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovevideoFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovevideoFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.lovevideo_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovevideoFgBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.lovevideofg_nullbg;
      LinearLayout lovevideofgNullbg = ViewBindings.findChildViewById(rootView, id);
      if (lovevideofgNullbg == null) {
        break missingId;
      }

      id = R.id.lovevideofg_refreshLayout;
      SmartRefreshLayout lovevideofgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lovevideofgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.lovevideofg_vp2;
      ViewPager2 lovevideofgVp2 = ViewBindings.findChildViewById(rootView, id);
      if (lovevideofgVp2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new LovevideoFgBinding((RelativeLayout) rootView, lovevideofgNullbg,
          lovevideofgRefreshLayout, lovevideofgVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
