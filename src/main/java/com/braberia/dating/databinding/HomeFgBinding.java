/*
 * Holds direct references to the views of the home_fg layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each required child by id in a fixed order and, once all are found, hands them with the root to
 * the private constructor. Every field is final and set once, and getRoot returns the same
 * RelativeLayout that was bound. If a child is missing from the layout, construction stops with an
 * exception naming that child's resource id.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

public final class HomeFgBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homefgFilter;

  @NonNull
  public final ImageView homefgMatchtabiv;

  @NonNull
  public final LinearLayout homefgMatchtabll;

  @NonNull
  public final TextView homefgMatchtabtv;

  @NonNull
  public final View homefgStatusbarview;

  @NonNull
  public final ViewPager2 homefgViewpager;

  @NonNull
  public final ImageView homefgWavetabiv;

  @NonNull
  public final LinearLayout homefgWavetabll;

  @NonNull
  public final TextView homefgWavetabtv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HomeFgBinding(@NonNull RelativeLayout rootView, @NonNull TextView homefgFilter,
      @NonNull ImageView homefgMatchtabiv, @NonNull LinearLayout homefgMatchtabll,
      @NonNull TextView homefgMatchtabtv, @NonNull View homefgStatusbarview,
      @NonNull ViewPager2 homefgViewpager, @NonNull ImageView homefgWavetabiv,
      @NonNull LinearLayout homefgWavetabll, @NonNull TextView homefgWavetabtv) {
    this.rootView = rootView;
    this.homefgFilter = homefgFilter;
    this.homefgMatchtabiv = homefgMatchtabiv;
    this.homefgMatchtabll = homefgMatchtabll;
    this.homefgMatchtabtv = homefgMatchtabtv;
    this.homefgStatusbarview = homefgStatusbarview;
    this.homefgViewpager = homefgViewpager;
    this.homefgWavetabiv = homefgWavetabiv;
    this.homefgWavetabll = homefgWavetabll;
    this.homefgWavetabtv = homefgWavetabtv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout params, and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.home_fg, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFgBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below.
    int id;
    // The label shares the name missingId with the local String below; labels and variables live
    // in separate namespaces, so both compile.
    missingId: {
      // Each lookup first stores its id in id, so after a break, id still names the missing view
      // and later ids are never tried.
      id = R.id.homefg_filter;
      // findChildViewById searches the root's descendants, not the root itself; its generic result
      // is cast to the declared type, so a view with this id but another class throws
      // ClassCastException.
      TextView homefgFilter = ViewBindings.findChildViewById(rootView, id);
      if (homefgFilter == null) {
        break missingId;
      }

      id = R.id.homefg_matchtabiv;
      ImageView homefgMatchtabiv = ViewBindings.findChildViewById(rootView, id);
      if (homefgMatchtabiv == null) {
        break missingId;
      }

      id = R.id.homefg_matchtabll;
      LinearLayout homefgMatchtabll = ViewBindings.findChildViewById(rootView, id);
      if (homefgMatchtabll == null) {
        break missingId;
      }

      id = R.id.homefg_matchtabtv;
      TextView homefgMatchtabtv = ViewBindings.findChildViewById(rootView, id);
      if (homefgMatchtabtv == null) {
        break missingId;
      }

      id = R.id.homefg_statusbarview;
      View homefgStatusbarview = ViewBindings.findChildViewById(rootView, id);
      if (homefgStatusbarview == null) {
        break missingId;
      }

      id = R.id.homefg_viewpager;
      ViewPager2 homefgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homefgViewpager == null) {
        break missingId;
      }

      id = R.id.homefg_wavetabiv;
      ImageView homefgWavetabiv = ViewBindings.findChildViewById(rootView, id);
      if (homefgWavetabiv == null) {
        break missingId;
      }

      id = R.id.homefg_wavetabll;
      LinearLayout homefgWavetabll = ViewBindings.findChildViewById(rootView, id);
      if (homefgWavetabll == null) {
        break missingId;
      }

      id = R.id.homefg_wavetabtv;
      TextView homefgWavetabtv = ViewBindings.findChildViewById(rootView, id);
      if (homefgWavetabtv == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new HomeFgBinding((RelativeLayout) rootView, homefgFilter, homefgMatchtabiv,
          homefgMatchtabll, homefgMatchtabtv, homefgStatusbarview, homefgViewpager,
          homefgWavetabiv, homefgWavetabll, homefgWavetabtv);
    }
    // Example: if homefg_viewpager is absent, id still holds R.id.homefg_viewpager and the message
    // ends with a name of the form package:id/homefg_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
