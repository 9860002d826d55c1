/*
 * Holds typed references to the views of the coretestsort_aty layout so callers can skip repeated
 * id lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands the result to bind, or by calling bind directly on a view that already holds that layout.
 * bind looks up eight required children in a fixed order. It then builds the binding, or throws
 * naming the first id it could not find. The title bar is exposed as its own CommonTitlebarBinding
 * rather than as a raw view.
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

import com.braberia.dating.R;
import com.braberia.dating.ui.CustomNestedScrollView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class CoretestsortAtyBinding implements ViewBinding {
  /**
   * The inflated top-level LinearLayout; it is kept private and reached only through getRoot,
   * which the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coretestsortatyBack;

  @NonNull
  public final TextView coretestsortatyDesc;

  @NonNull
  public final TextView coretestsortatyNext;

  @NonNull
  public final TextView coretestsortatyNumbertv;

  @NonNull
  public final SwipeRecyclerView coretestsortatyRecyclerView;

  @NonNull
  public final CustomNestedScrollView coretestsortatyScv;

  @NonNull
  public final TextView coretestsortatyTitle;

  /**
   * Binding for the title bar. Its own children are resolved by CommonTitlebarBinding.bind while
   * this binding is built, so a failure there comes out of this class's bind.
   */
  @NonNull
  public final CommonTitlebarBinding coretestsortatyTitlebar;

  /**
   * Private, so every instance comes from bind, which has already checked that no reference is
   * null.
   */
  private CoretestsortAtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coretestsortatyBack, @NonNull TextView coretestsortatyDesc,
      @NonNull TextView coretestsortatyNext, @NonNull TextView coretestsortatyNumbertv,
      @NonNull SwipeRecyclerView coretestsortatyRecyclerView,
      @NonNull CustomNestedScrollView coretestsortatyScv, @NonNull TextView coretestsortatyTitle,
      @NonNull CommonTitlebarBinding coretestsortatyTitlebar) {
    this.rootView = rootView;
    this.coretestsortatyBack = coretestsortatyBack;
    this.coretestsortatyDesc = coretestsortatyDesc;
    this.coretestsortatyNext = coretestsortatyNext;
    this.coretestsortatyNumbertv = coretestsortatyNumbertv;
    this.coretestsortatyRecyclerView = coretestsortatyRecyclerView;
    this.coretestsortatyScv = coretestsortatyScv;
    this.coretestsortatyTitle = coretestsortatyTitle;
    this.coretestsortatyTitlebar = coretestsortatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoretestsortAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoretestsortAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // happens separately below, so passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.coretestsort_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoretestsortAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coretestsortaty_back;
      // ViewBindings.findChildViewById searches beneath the root's children, so an id set on the
      // root element itself is not found here.
      TextView coretestsortatyBack = ViewBindings.findChildViewById(rootView, id);
      if (coretestsortatyBack == null) {
        break missingId;
      }

      id = R.id.coretestsortaty_desc;
      TextView coretestsortatyDesc = ViewBindings.findChildViewById(rootView, id);
      if (coretestsortatyDesc == null) {
        break missingId;
      }

      id = R.id.coretestsortaty_next;
      TextView coretestsortatyNext = ViewBindings.findChildViewById(rootView, id);
      if (coretestsortatyNext == null) {
        break missingId;
      }

      id = R.id.coretestsortaty_numbertv;
      TextView coretestsortatyNumbertv = ViewBindings.findChildViewById(rootView, id);
      if (coretestsortatyNumbertv == null) {
        break missingId;
      }

      id = R.id.coretestsortaty_recyclerView;
      SwipeRecyclerView coretestsortatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coretestsortatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.coretestsortaty_scv;
      CustomNestedScrollView coretestsortatyScv = ViewBindings.findChildViewById(rootView, id);
      if (coretestsortatyScv == null) {
        break missingId;
      }

      id = R.id.coretestsortaty_title;
      TextView coretestsortatyTitle = ViewBindings.findChildViewById(rootView, id);
      if (coretestsortatyTitle == null) {
        break missingId;
      }

      id = R.id.coretestsortaty_titlebar;
      // Typed as a plain View because only its presence is checked here; the next line wraps it.
      View coretestsortatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (coretestsortatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_coretestsortatyTitlebar = CommonTitlebarBinding.bind(coretestsortatyTitlebar);

      // The cast runs only after every lookup has succeeded, so a missing view is reported first.
      // A root that is not a LinearLayout then fails with a ClassCastException.
      return new CoretestsortAtyBinding((LinearLayout) rootView, coretestsortatyBack,
          coretestsortatyDesc, coretestsortatyNext, coretestsortatyNumbertv,
          coretestsortatyRecyclerView, coretestsortatyScv, coretestsortatyTitle,
          binding_coretestsortatyTitlebar);
    }
    // getResourceName gives the full package:type/name form. For example, if back and desc are
    // both absent, the message names coretestsortaty_back, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
