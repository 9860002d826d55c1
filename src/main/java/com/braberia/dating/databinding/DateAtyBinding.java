/*
 * Binds the date_aty layout. Its RelativeLayout root holds a back image, two RecyclerViews, a save
 * label, an ObservableNestedScrollView, a spacer View, a title and a LinearLayout. inflate passes
 * the tree to bind, which resolves these eight children in declaration order. It then returns the
 * binding, or throws a NullPointerException naming the first id it did not find. Because the
 * fields are final and checked before construction, code using this binding can read them without
 * null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.ObservableNestedScrollView;

public final class DateAtyBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dateatyBack;

  @NonNull
  public final RecyclerView dateatyBottomrv;

  @NonNull
  public final TextView dateatySavebtn;

  @NonNull
  public final ObservableNestedScrollView dateatyScv;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dateatyStatebar;

  @NonNull
  public final TextView dateatyTitle;

  @NonNull
  public final LinearLayout dateatyTopbgview;

  @NonNull
  public final RecyclerView dateatyToprv;

  /**
   * Private; bind passes the views in the same order as the fields.
   */
  private DateAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dateatyBack,
      @NonNull RecyclerView dateatyBottomrv, @NonNull TextView dateatySavebtn,
      @NonNull ObservableNestedScrollView dateatyScv, @NonNull View dateatyStatebar,
      @NonNull TextView dateatyTitle, @NonNull LinearLayout dateatyTopbgview,
      @NonNull RecyclerView dateatyToprv) {
    this.rootView = rootView;
    this.dateatyBack = dateatyBack;
    this.dateatyBottomrv = dateatyBottomrv;
    this.dateatySavebtn = dateatySavebtn;
    this.dateatyScv = dateatyScv;
    this.dateatyStatebar = dateatyStatebar;
    this.dateatyTitle = dateatyTitle;
    this.dateatyTopbgview = dateatyTopbgview;
    this.dateatyToprv = dateatyToprv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the view. addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.date_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dateaty_back;
      ImageView dateatyBack = ViewBindings.findChildViewById(rootView, id);
      if (dateatyBack == null) {
        break missingId;
      }

      id = R.id.dateaty_bottomrv;
      RecyclerView dateatyBottomrv = ViewBindings.findChildViewById(rootView, id);
      if (dateatyBottomrv == null) {
        break missingId;
      }

      id = R.id.dateaty_savebtn;
      TextView dateatySavebtn = ViewBindings.findChildViewById(rootView, id);
      if (dateatySavebtn == null) {
        break missingId;
      }

      id = R.id.dateaty_scv;
      // Only the lookup's type applies here; a view of another class under this id fails the
      // assignment cast.
      ObservableNestedScrollView dateatyScv = ViewBindings.findChildViewById(rootView, id);
      if (dateatyScv == null) {
        break missingId;
      }

      id = R.id.dateaty_statebar;
      View dateatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (dateatyStatebar == null) {
        break missingId;
      }

      id = R.id.dateaty_title;
      TextView dateatyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateatyTitle == null) {
        break missingId;
      }

      id = R.id.dateaty_topbgview;
      LinearLayout dateatyTopbgview = ViewBindings.findChildViewById(rootView, id);
      if (dateatyTopbgview == null) {
        break missingId;
      }

      id = R.id.dateaty_toprv;
      RecyclerView dateatyToprv = ViewBindings.findChildViewById(rootView, id);
      if (dateatyToprv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after all eight lookups pass. Calling bind on a view
      // whose root has another type fails with a ClassCastException even when every child exists.
      return new DateAtyBinding((RelativeLayout) rootView, dateatyBack, dateatyBottomrv,
          dateatySavebtn, dateatyScv, dateatyStatebar, dateatyTitle, dateatyTopbgview,
          dateatyToprv);
    }
    // Turns the numeric id into its resource name. For example, when only dateaty_toprv is absent,
    // this runs after the seven earlier lookups have succeeded and names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
