/*
 * Builds a typed view holder for R.layout.myalbum_aty, whose RelativeLayout root contains two
 * ImageViews, two LinearLayouts, a RecyclerView, an ObservableNestedScrollView from the app's ui
 * package, a plain View and two TextViews. Callers either inflate the layout, optionally attaching
 * it to a parent, or pass an existing root to bind. Both routes run the same nine ID checks in
 * order. bind returns a binding with every field set or throws NullPointerException naming the
 * first ID it could not find.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyalbumAtyBinding implements ViewBinding {
  // Kept private and reached only through getRoot, unlike the child views, which are public final
  // fields.
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView myalbumAddbtn;

  @NonNull
  public final ImageView myalbumBack;

  @NonNull
  public final LinearLayout myalbumNullview;

  @NonNull
  public final RecyclerView myalbumRecycler;

  // findChildViewById returns a generic type that is cast at the assignment in bind, so a view of
  // another class under myalbum_scv throws ClassCastException there.
  @NonNull
  public final ObservableNestedScrollView myalbumScv;

  // Held as a plain View, so only View methods are available on it without a cast.
  @NonNull
  public final View myalbumStatebar;

  @NonNull
  public final TextView myalbumTitle;

  @NonNull
  public final LinearLayout myalbumTopbgview;

  @NonNull
  public final TextView myalbumTotaltv;

  private MyalbumAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView myalbumAddbtn,
      @NonNull ImageView myalbumBack, @NonNull LinearLayout myalbumNullview,
      @NonNull RecyclerView myalbumRecycler, @NonNull ObservableNestedScrollView myalbumScv,
      @NonNull View myalbumStatebar, @NonNull TextView myalbumTitle,
      @NonNull LinearLayout myalbumTopbgview, @NonNull TextView myalbumTotaltv) {
    this.rootView = rootView;
    this.myalbumAddbtn = myalbumAddbtn;
    this.myalbumBack = myalbumBack;
    this.myalbumNullview = myalbumNullview;
    this.myalbumRecycler = myalbumRecycler;
    this.myalbumScv = myalbumScv;
    this.myalbumStatebar = myalbumStatebar;
    this.myalbumTitle = myalbumTitle;
    this.myalbumTopbgview = myalbumTopbgview;
    this.myalbumTotaltv = myalbumTotaltv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyalbumAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached; use
    // the three-argument form to size it against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyalbumAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the next step attaches the root when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.myalbum_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyalbumAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Nine checks, one per public field, in field order: a root that holds none of these views
    // fails at myalbum_addbtn, the first ID tried.
    missingId: {
      id = R.id.myalbum_addbtn;
      ImageView myalbumAddbtn = ViewBindings.findChildViewById(rootView, id);
      if (myalbumAddbtn == null) {
        break missingId;
      }

      id = R.id.myalbum_back;
      ImageView myalbumBack = ViewBindings.findChildViewById(rootView, id);
      if (myalbumBack == null) {
        break missingId;
      }

      id = R.id.myalbum_nullview;
      LinearLayout myalbumNullview = ViewBindings.findChildViewById(rootView, id);
      if (myalbumNullview == null) {
        break missingId;
      }

      id = R.id.myalbum_recycler;
      RecyclerView myalbumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myalbumRecycler == null) {
        break missingId;
      }

      id = R.id.myalbum_scv;
      ObservableNestedScrollView myalbumScv = ViewBindings.findChildViewById(rootView, id);
      if (myalbumScv == null) {
        break missingId;
      }

      id = R.id.myalbum_statebar;
      View myalbumStatebar = ViewBindings.findChildViewById(rootView, id);
      if (myalbumStatebar == null) {
        break missingId;
      }

      id = R.id.myalbum_title;
      TextView myalbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (myalbumTitle == null) {
        break missingId;
      }

      id = R.id.myalbum_topbgview;
      LinearLayout myalbumTopbgview = ViewBindings.findChildViewById(rootView, id);
      if (myalbumTopbgview == null) {
        break missingId;
      }

      id = R.id.myalbum_totaltv;
      TextView myalbumTotaltv = ViewBindings.findChildViewById(rootView, id);
      if (myalbumTotaltv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast also requires the layout root to be
      // a RelativeLayout.
      return new MyalbumAtyBinding((RelativeLayout) rootView, myalbumAddbtn, myalbumBack,
          myalbumNullview, myalbumRecycler, myalbumScv, myalbumStatebar, myalbumTitle,
          myalbumTopbgview, myalbumTotaltv);
    }
    // getResourceName gives "package:type/entry", so the message reads like "Missing required view
    // with ID: com.braberia.dating:id/myalbum_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
