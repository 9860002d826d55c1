/*
 * Binds the findvideodetail_aty layout, whose root must be a RelativeLayout, to four typed child
 * references: two ImageViews, a plain View and a ViewPager2. Both inflate overloads create the
 * tree from the layout resource and delegate to bind. bind looks each child up by id and throws
 * NullPointerException naming the first one missing, so a returned binding always holds every
 * view.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

public final class FindvideodetailAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView videodetailBack;

  @NonNull
  public final ImageView videodetailReport;

  /**
   * Typed only as View, so any element class with this id is accepted, and callers must cast it to
   * use any widget-specific methods.
   */
  @NonNull
  public final View videodetailStatebar;

  @NonNull
  public final ViewPager2 videodetailVp;

  private FindvideodetailAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView videodetailBack, @NonNull ImageView videodetailReport,
      @NonNull View videodetailStatebar, @NonNull ViewPager2 videodetailVp) {
    this.rootView = rootView;
    this.videodetailBack = videodetailBack;
    this.videodetailReport = videodetailReport;
    this.videodetailStatebar = videodetailStatebar;
    this.videodetailVp = videodetailVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindvideodetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindvideodetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned and handed to
    // bind. Attachment, when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.findvideodetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindvideodetailAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videodetail_back;
      ImageView videodetailBack = ViewBindings.findChildViewById(rootView, id);
      if (videodetailBack == null) {
        break missingId;
      }

      id = R.id.videodetail_report;
      ImageView videodetailReport = ViewBindings.findChildViewById(rootView, id);
      if (videodetailReport == null) {
        break missingId;
      }

      id = R.id.videodetail_statebar;
      View videodetailStatebar = ViewBindings.findChildViewById(rootView, id);
      if (videodetailStatebar == null) {
        break missingId;
      }

      id = R.id.videodetail_vp;
      ViewPager2 videodetailVp = ViewBindings.findChildViewById(rootView, id);
      if (videodetailVp == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups pass, so a wrongly typed root
      // shows up as ClassCastException rather than as a missing-view error.
      return new FindvideodetailAtyBinding((RelativeLayout) rootView, videodetailBack,
          videodetailReport, videodetailStatebar, videodetailVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
