/*
 * Inflates or wraps the picture_pager layout and exposes its SmartRefreshLayout and ViewPager2
 * children as final fields. bind looks up picturepager_refreshLayout first and picturepager_vp
 * second, then casts the root to LinearLayout and constructs the binding. If a child is missing,
 * bind throws a NullPointerException naming the first absent id, so with both missing the message
 * names picturepager_refreshLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PicturePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout picturepagerRefreshLayout;

  @NonNull
  public final ViewPager2 picturepagerVp;

  /**
   * Private, so bind is the only caller and both exposed views are non-null in every instance.
   */
  private PicturePagerBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout picturepagerRefreshLayout, @NonNull ViewPager2 picturepagerVp) {
    this.rootView = rootView;
    this.picturepagerRefreshLayout = picturepagerRefreshLayout;
    this.picturepagerVp = picturepagerVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_pager, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePagerBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.picturepager_refreshLayout;
      SmartRefreshLayout picturepagerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.picturepager_vp;
      ViewPager2 picturepagerVp = ViewBindings.findChildViewById(rootView, id);
      if (picturepagerVp == null) {
        break missingId;
      }

      return new PicturePagerBinding((LinearLayout) rootView, picturepagerRefreshLayout,
          picturepagerVp);
    }
    // id still holds the value set before the failed lookup, which is why it is assigned ahead of
    // each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
