/*
 * Binds the five child views of the matchfail_aty layout, plus its RelativeLayout root, to final
 * fields. inflate builds the tree from the layout and passes its root to bind. bind finds each
 * view by id in a fixed order and either returns a new binding or throws, naming the first id it
 * could not find.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Created only through bind and the private constructor, and its fields never change after that.
 */
public final class MatchfailAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchfailatyBack;

  @NonNull
  public final TextView matchfailatyDistance;

  @NonNull
  public final TextView matchfailatyRematch;

  @NonNull
  public final View matchfailatyStatebar;

  @NonNull
  public final TextView matchfailatySuccesstv;

  private MatchfailAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView matchfailatyBack,
      @NonNull TextView matchfailatyDistance, @NonNull TextView matchfailatyRematch,
      @NonNull View matchfailatyStatebar, @NonNull TextView matchfailatySuccesstv) {
    this.rootView = rootView;
    this.matchfailatyBack = matchfailatyBack;
    this.matchfailatyDistance = matchfailatyDistance;
    this.matchfailatyRematch = matchfailatyRematch;
    this.matchfailatyStatebar = matchfailatyStatebar;
    this.matchfailatySuccesstv = matchfailatySuccesstv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchfailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchfailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. When attachToParent is true the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.matchfail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchfailAtyBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Lookups run in field order. If both matchfailaty_rematch and matchfailaty_statebar were
    // missing, the message names only rematch, the earlier one.
    missingId: {
      id = R.id.matchfailaty_back;
      ImageView matchfailatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchfailatyBack == null) {
        break missingId;
      }

      id = R.id.matchfailaty_distance;
      TextView matchfailatyDistance = ViewBindings.findChildViewById(rootView, id);
      if (matchfailatyDistance == null) {
        break missingId;
      }

      id = R.id.matchfailaty_rematch;
      TextView matchfailatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchfailatyRematch == null) {
        break missingId;
      }

      id = R.id.matchfailaty_statebar;
      View matchfailatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchfailatyStatebar == null) {
        break missingId;
      }

      id = R.id.matchfailaty_successtv;
      TextView matchfailatySuccesstv = ViewBindings.findChildViewById(rootView, id);
      if (matchfailatySuccesstv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all five
      // lookups succeed.
      return new MatchfailAtyBinding((RelativeLayout) rootView, matchfailatyBack,
          matchfailatyDistance, matchfailatyRematch, matchfailatyStatebar, matchfailatySuccesstv);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
