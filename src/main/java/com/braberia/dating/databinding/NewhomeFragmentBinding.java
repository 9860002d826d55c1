/*
 * Binds the home screen layout, whose RelativeLayout root must contain a ViewPager2. The root and
 * pager are held in final fields once bind confirms that the pager exists. inflate builds the tree
 * from the layout, optionally adds it to a parent, and hands it to bind.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

public final class NewhomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 newhomefgViewpager;

  private NewhomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 newhomefgViewpager) {
    this.rootView = rootView;
    this.newhomefgViewpager = newhomefgViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The later addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.newhome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only one lookup exists, so any missing-view error from this class names
      // newhomefg_viewpager.
      id = R.id.newhomefg_viewpager;
      ViewPager2 newhomefgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (newhomefgViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new NewhomeFragmentBinding((RelativeLayout) rootView, newhomefgViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
