/*
 * Gives typed access to five children of a layout rooted in a LinearLayout; one of them is an
 * included title bar that is wrapped in its own binding. inflate builds the tree and passes it to
 * bind, which looks up each id in order, throws with the name of the first one missing, and
 * otherwise builds the holder returned to the caller.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class UseralbumAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout useralbumatyNullview;

  @NonNull
  public final RecyclerView useralbumatyRecycler;

  @NonNull
  public final NestedScrollView useralbumatyScv;

  /**
   * Holds a nested binding rather than a View; bind creates it from the view found under
   * useralbumaty_titlebar.
   */
  @NonNull
  public final CommonTitlebarBinding useralbumatyTitlebar;

  @NonNull
  public final TextView useralbumatyTotaltv;

  private UseralbumAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout useralbumatyNullview, @NonNull RecyclerView useralbumatyRecycler,
      @NonNull NestedScrollView useralbumatyScv,
      @NonNull CommonTitlebarBinding useralbumatyTitlebar, @NonNull TextView useralbumatyTotaltv) {
    this.rootView = rootView;
    this.useralbumatyNullview = useralbumatyNullview;
    this.useralbumatyRecycler = useralbumatyRecycler;
    this.useralbumatyScv = useralbumatyScv;
    this.useralbumatyTitlebar = useralbumatyTitlebar;
    this.useralbumatyTotaltv = useralbumatyTotaltv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseralbumAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseralbumAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other inflate methods: the parent only supplies layout parameters, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.useralbum_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseralbumAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.useralbumaty_nullview;
      LinearLayout useralbumatyNullview = ViewBindings.findChildViewById(rootView, id);
      if (useralbumatyNullview == null) {
        break missingId;
      }

      id = R.id.useralbumaty_recycler;
      RecyclerView useralbumatyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (useralbumatyRecycler == null) {
        break missingId;
      }

      id = R.id.useralbumaty_scv;
      NestedScrollView useralbumatyScv = ViewBindings.findChildViewById(rootView, id);
      if (useralbumatyScv == null) {
        break missingId;
      }

      id = R.id.useralbumaty_titlebar;
      // Found as a plain View because it is only passed on to CommonTitlebarBinding.bind; the
      // constructor receives the nested binding, not this local.
      View useralbumatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (useralbumatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_useralbumatyTitlebar = CommonTitlebarBinding.bind(useralbumatyTitlebar);

      // If both this lookup and useralbumaty_recycler fail, the message names only
      // useralbumaty_recycler, because the break at that earlier step skips every later check.
      id = R.id.useralbumaty_totaltv;
      TextView useralbumatyTotaltv = ViewBindings.findChildViewById(rootView, id);
      if (useralbumatyTotaltv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; a different root type fails with
      // ClassCastException even when every lookup has succeeded.
      return new UseralbumAtyBinding((LinearLayout) rootView, useralbumatyNullview,
          useralbumatyRecycler, useralbumatyScv, binding_useralbumatyTitlebar, useralbumatyTotaltv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
