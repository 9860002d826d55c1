/*
 * Binds ten views of the mivideo_fg layout under a RelativeLayout root. Two groups, named lovetab
 * and recommendtab, each bring a RelativeLayout, a plain View and a TextView; the rest are a
 * TextView, a plain View, a LinearLayout and a ViewPager2. The inflate overloads build the tree
 * and delegate to bind, which checks each id in a fixed order and throws NullPointerException
 * naming the first absent one. Only when all ten are found does the private constructor run, so
 * every public field is non-null.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

public final class MivideoFgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mivideoLovetab;

  /**
   * Plain View fields like this one and mivideoRecommendtabline expose only View methods without a
   * cast.
   */
  @NonNull
  public final View mivideoLovetabline;

  @NonNull
  public final TextView mivideoLovetabtv;

  @NonNull
  public final RelativeLayout mivideoRecommendtab;

  @NonNull
  public final View mivideoRecommendtabline;

  @NonNull
  public final TextView mivideoRecommendtabtv;

  @NonNull
  public final TextView mivideoSendbtn;

  @NonNull
  public final View mivideoStatusbarview;

  @NonNull
  public final LinearLayout mivideoTabll;

  @NonNull
  public final ViewPager2 mivideoViewpager;

  private MivideoFgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mivideoLovetab, @NonNull View mivideoLovetabline,
      @NonNull TextView mivideoLovetabtv, @NonNull RelativeLayout mivideoRecommendtab,
      @NonNull View mivideoRecommendtabline, @NonNull TextView mivideoRecommendtabtv,
      @NonNull TextView mivideoSendbtn, @NonNull View mivideoStatusbarview,
      @NonNull LinearLayout mivideoTabll, @NonNull ViewPager2 mivideoViewpager) {
    this.rootView = rootView;
    this.mivideoLovetab = mivideoLovetab;
    this.mivideoLovetabline = mivideoLovetabline;
    this.mivideoLovetabtv = mivideoLovetabtv;
    this.mivideoRecommendtab = mivideoRecommendtab;
    this.mivideoRecommendtabline = mivideoRecommendtabline;
    this.mivideoRecommendtabtv = mivideoRecommendtabtv;
    this.mivideoSendbtn = mivideoSendbtn;
    this.mivideoStatusbarview = mivideoStatusbarview;
    this.mivideoTabll = mivideoTabll;
    this.mivideoViewpager = mivideoViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MivideoFgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MivideoFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mivideo_fg, parent, false);
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent, and bind must receive that root; adding is done here instead and needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MivideoFgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mivideo_lovetab;
      // The result is cast to RelativeLayout on assignment, so a view of another type under this
      // id throws ClassCastException rather than reaching the missing-view path.
      RelativeLayout mivideoLovetab = ViewBindings.findChildViewById(rootView, id);
      if (mivideoLovetab == null) {
        break missingId;
      }

      id = R.id.mivideo_lovetabline;
      View mivideoLovetabline = ViewBindings.findChildViewById(rootView, id);
      if (mivideoLovetabline == null) {
        break missingId;
      }

      // If mivideo_lovetabtv and mivideo_viewpager are both absent, the break here fires first, so
      // the message names mivideo_lovetabtv and the last seven lookups never run.
      id = R.id.mivideo_lovetabtv;
      TextView mivideoLovetabtv = ViewBindings.findChildViewById(rootView, id);
      if (mivideoLovetabtv == null) {
        break missingId;
      }

      id = R.id.mivideo_recommendtab;
      RelativeLayout mivideoRecommendtab = ViewBindings.findChildViewById(rootView, id);
      if (mivideoRecommendtab == null) {
        break missingId;
      }

      id = R.id.mivideo_recommendtabline;
      View mivideoRecommendtabline = ViewBindings.findChildViewById(rootView, id);
      if (mivideoRecommendtabline == null) {
        break missingId;
      }

      id = R.id.mivideo_recommendtabtv;
      TextView mivideoRecommendtabtv = ViewBindings.findChildViewById(rootView, id);
      if (mivideoRecommendtabtv == null) {
        break missingId;
      }

      id = R.id.mivideo_sendbtn;
      TextView mivideoSendbtn = ViewBindings.findChildViewById(rootView, id);
      if (mivideoSendbtn == null) {
        break missingId;
      }

      id = R.id.mivideo_statusbarview;
      View mivideoStatusbarview = ViewBindings.findChildViewById(rootView, id);
      if (mivideoStatusbarview == null) {
        break missingId;
      }

      id = R.id.mivideo_tabll;
      LinearLayout mivideoTabll = ViewBindings.findChildViewById(rootView, id);
      if (mivideoTabll == null) {
        break missingId;
      }

      id = R.id.mivideo_viewpager;
      // Checked last, so this lookup runs only after the nine views before it were all found.
      ViewPager2 mivideoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mivideoViewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast fails with ClassCastException otherwise.
      return new MivideoFgBinding((RelativeLayout) rootView, mivideoLovetab, mivideoLovetabline,
          mivideoLovetabtv, mivideoRecommendtab, mivideoRecommendtabline, mivideoRecommendtabtv,
          mivideoSendbtn, mivideoStatusbarview, mivideoTabll, mivideoViewpager);
    }
    // The resource name, e.g. "com.braberia.dating:id/mivideo_tabll", names the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
