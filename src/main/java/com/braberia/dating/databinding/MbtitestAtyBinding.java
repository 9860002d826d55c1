/*
 * Holds typed references to the mbtitest_aty layout: a nested CommonTitlebarBinding for the title
 * bar and a NonSwipeableViewPager. inflate builds the tree from that layout and hands its root to
 * bind. bind resolves the title bar first and the pager second, and throws with the id of the
 * first one it cannot find.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.NonSwipeableViewPager;

public final class MbtitestAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a nested binding rather than a View, so callers reach the title bar's inner views
   * through this object.
   */
  @NonNull
  public final CommonTitlebarBinding mbtitestatyTitlebar;

  @NonNull
  public final NonSwipeableViewPager mbtitestatyViewpager;

  private MbtitestAtyBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitlebarBinding mbtitestatyTitlebar,
      @NonNull NonSwipeableViewPager mbtitestatyViewpager) {
    this.rootView = rootView;
    this.mbtitestatyTitlebar = mbtitestatyTitlebar;
    this.mbtitestatyViewpager = mbtitestatyViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbtitestAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbtitestAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens explicitly below, so the
    // returned root stays the layout's own top view.
    View root = inflater.inflate(R.layout.mbtitest_aty, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbtitestAtyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mbtitestaty_titlebar;
      View mbtitestatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mbtitestatyTitlebar == null) {
        break missingId;
      }
      // The title bar view is wrapped by CommonTitlebarBinding.bind before the pager lookup runs,
      // so anything that call throws surfaces before the pager is checked.
      CommonTitlebarBinding binding_mbtitestatyTitlebar = CommonTitlebarBinding.bind(mbtitestatyTitlebar);

      id = R.id.mbtitestaty_viewpager;
      NonSwipeableViewPager mbtitestatyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mbtitestatyViewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is reached only after both lookups have passed.
      return new MbtitestAtyBinding((LinearLayout) rootView, binding_mbtitestatyTitlebar,
          mbtitestatyViewpager);
    }
    // id is whichever lookup failed. For example, it is mbtitestaty_viewpager when the title bar
    // was found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
