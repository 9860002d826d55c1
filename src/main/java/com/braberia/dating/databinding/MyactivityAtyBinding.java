/*
 * Inflates or wraps the R.layout.myactivity_aty view tree and keeps typed, non-null references to
 * two tab TextViews, a LinearLayout, a nested title bar binding and a ViewPager2. Both inflate
 * overloads end in bind, which looks up each child by ID and either builds the binding or throws,
 * so a caller never gets a partly filled object. The title bar is held as a CommonTitlebarBinding
 * rather than a View, so its inner views are reached through that nested object.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyactivityAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myactivityatyLefttabtv;

  @NonNull
  public final TextView myactivityatyRighttabtv;

  @NonNull
  public final LinearLayout myactivityatyTabview;

  // Built inside bind from the plain View found under myactivityaty_titlebar, and built before the
  // view pager is looked up.
  @NonNull
  public final CommonTitlebarBinding myactivityatyTitlebar;

  @NonNull
  public final ViewPager2 myactivityatyViewpager;

  private MyactivityAtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myactivityatyLefttabtv, @NonNull TextView myactivityatyRighttabtv,
      @NonNull LinearLayout myactivityatyTabview, @NonNull CommonTitlebarBinding myactivityatyTitlebar,
      @NonNull ViewPager2 myactivityatyViewpager) {
    this.rootView = rootView;
    this.myactivityatyLefttabtv = myactivityatyLefttabtv;
    this.myactivityatyRighttabtv = myactivityatyRighttabtv;
    this.myactivityatyTabview = myactivityatyTabview;
    this.myactivityatyTitlebar = myactivityatyTitlebar;
    this.myactivityatyViewpager = myactivityatyViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, which matches the cast made in bind.
    return rootView;
  }

  @NonNull
  public static MyactivityAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyactivityAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root its layout params; attachment
    // happens in the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.myactivity_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyactivityAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first failure: if both the right tab and the view
    // pager were absent, the message would name myactivityaty_righttabtv.
    missingId: {
      id = R.id.myactivityaty_lefttabtv;
      TextView myactivityatyLefttabtv = ViewBindings.findChildViewById(rootView, id);
      if (myactivityatyLefttabtv == null) {
        break missingId;
      }

      id = R.id.myactivityaty_righttabtv;
      TextView myactivityatyRighttabtv = ViewBindings.findChildViewById(rootView, id);
      if (myactivityatyRighttabtv == null) {
        break missingId;
      }

      id = R.id.myactivityaty_tabview;
      LinearLayout myactivityatyTabview = ViewBindings.findChildViewById(rootView, id);
      if (myactivityatyTabview == null) {
        break missingId;
      }

      id = R.id.myactivityaty_titlebar;
      View myactivityatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (myactivityatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_myactivityatyTitlebar = CommonTitlebarBinding.bind(myactivityatyTitlebar);

      id = R.id.myactivityaty_viewpager;
      ViewPager2 myactivityatyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myactivityatyViewpager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new MyactivityAtyBinding((LinearLayout) rootView, myactivityatyLefttabtv,
          myactivityatyRighttabtv, myactivityatyTabview, binding_myactivityatyTitlebar,
          myactivityatyViewpager);
    }
    // The label and this String can share the name missingId because Java keeps statement labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
