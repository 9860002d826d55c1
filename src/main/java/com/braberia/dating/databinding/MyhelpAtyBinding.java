/*
 * Binds a layout with a LinearLayout root, exposing two TextViews, a LinearLayout and a ViewPager2
 * directly. A fifth child, found by the title-bar ID, is wrapped in its own CommonTitlebarBinding
 * instead of being stored as a view. bind finds each child in turn, builds the nested binding as
 * soon as its view is found, and throws on the first missing ID.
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

public final class MyhelpAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myhelpatyLefttabtv;

  @NonNull
  public final TextView myhelpatyRighttabtv;

  @NonNull
  public final LinearLayout myhelpatyTabview;

  /**
   * Holds the nested binding that CommonTitlebarBinding.bind built from the title-bar view, not
   * the view itself.
   */
  @NonNull
  public final CommonTitlebarBinding myhelpatyTitlebar;

  @NonNull
  public final ViewPager2 myhelpatyViewpager;

  private MyhelpAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView myhelpatyLefttabtv,
      @NonNull TextView myhelpatyRighttabtv, @NonNull LinearLayout myhelpatyTabview,
      @NonNull CommonTitlebarBinding myhelpatyTitlebar, @NonNull ViewPager2 myhelpatyViewpager) {
    this.rootView = rootView;
    this.myhelpatyLefttabtv = myhelpatyLefttabtv;
    this.myhelpatyRighttabtv = myhelpatyRighttabtv;
    this.myhelpatyTabview = myhelpatyTabview;
    this.myhelpatyTitlebar = myhelpatyTitlebar;
    this.myhelpatyViewpager = myhelpatyViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyhelpAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhelpAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root for bind, while a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.myhelp_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhelpAtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, the break skips to the throw with id still set to the failing ID, for
    // example R.id.myhelpaty_viewpager if only the last view is missing.
    missingId: {
      id = R.id.myhelpaty_lefttabtv;
      TextView myhelpatyLefttabtv = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyLefttabtv == null) {
        break missingId;
      }

      id = R.id.myhelpaty_righttabtv;
      TextView myhelpatyRighttabtv = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyRighttabtv == null) {
        break missingId;
      }

      id = R.id.myhelpaty_tabview;
      LinearLayout myhelpatyTabview = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyTabview == null) {
        break missingId;
      }

      id = R.id.myhelpaty_titlebar;
      View myhelpatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyTitlebar == null) {
        break missingId;
      }
      // Runs only after the title-bar view is found and before the ViewPager2 lookup, so anything
      // it throws surfaces ahead of a missing-viewpager error.
      CommonTitlebarBinding binding_myhelpatyTitlebar = CommonTitlebarBinding.bind(myhelpatyTitlebar);

      id = R.id.myhelpaty_viewpager;
      ViewPager2 myhelpatyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyViewpager == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new MyhelpAtyBinding((LinearLayout) rootView, myhelpatyLefttabtv,
          myhelpatyRighttabtv, myhelpatyTabview, binding_myhelpatyTitlebar, myhelpatyViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
