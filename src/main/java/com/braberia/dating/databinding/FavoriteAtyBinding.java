/*
 * Binds a screen layout with an ok TextView, a RecyclerView and an included title bar. The title
 * bar is exposed as a nested CommonTitlebarBinding and not as a raw view. bind finds each child
 * and passes the title-bar view to CommonTitlebarBinding.bind. Only then does it cast the
 * LinearLayout root and build the object.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class FavoriteAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favoriteatyOk;

  @NonNull
  public final RecyclerView favoriteatyRecyclerView;

  /**
   * Holds the binding object returned by CommonTitlebarBinding.bind for the included title-bar
   * view, not the view itself.
   */
  @NonNull
  public final CommonTitlebarBinding favoriteatyTitlebar;

  private FavoriteAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView favoriteatyOk,
      @NonNull RecyclerView favoriteatyRecyclerView,
      @NonNull CommonTitlebarBinding favoriteatyTitlebar) {
    this.rootView = rootView;
    this.favoriteatyOk = favoriteatyOk;
    this.favoriteatyRecyclerView = favoriteatyRecyclerView;
    this.favoriteatyTitlebar = favoriteatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the
    // LinearLayout root that it casts.
    View root = inflater.inflate(R.layout.favorite_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteAtyBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.favoriteaty_ok;
      TextView favoriteatyOk = ViewBindings.findChildViewById(rootView, id);
      if (favoriteatyOk == null) {
        break missingId;
      }

      id = R.id.favoriteaty_recyclerView;
      RecyclerView favoriteatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoriteaty_titlebar;
      // Looked up as a plain View because it is handed on to CommonTitlebarBinding.bind and not
      // stored directly.
      View favoriteatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteatyTitlebar == null) {
        break missingId;
      }
      // Runs only after the title-bar view is found. Any exception thrown inside
      // CommonTitlebarBinding.bind is not caught here, so it reaches the caller in place of this
      // method's missing-view message.
      CommonTitlebarBinding binding_favoriteatyTitlebar = CommonTitlebarBinding.bind(favoriteatyTitlebar);

      return new FavoriteAtyBinding((LinearLayout) rootView, favoriteatyOk, favoriteatyRecyclerView,
          binding_favoriteatyTitlebar);
    }
    // id holds the last lookup attempted. A message naming favoriteaty_titlebar therefore means
    // the ok view and the RecyclerView were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
