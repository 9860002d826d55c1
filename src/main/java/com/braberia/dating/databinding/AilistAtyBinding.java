/*
 * Gives typed, non-null handles to the five required views of the ailist_aty layout: a back image,
 * three text views and a RecyclerView. inflate builds the tree from R.layout.ailist_aty and hands
 * it to bind; bind can also be called directly on a tree that already exists. bind looks up the
 * views in a fixed order and either returns a finished binding or throws for the first id it
 * cannot find.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class AilistAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ailistatyBack;

  @NonNull
  public final TextView ailistatyModeldesc;

  @NonNull
  public final TextView ailistatyPlayad;

  @NonNull
  public final RecyclerView ailistatyRecyclerView;

  @NonNull
  public final TextView ailistatyTokentip;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private AilistAtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ailistatyBack,
      @NonNull TextView ailistatyModeldesc, @NonNull TextView ailistatyPlayad,
      @NonNull RecyclerView ailistatyRecyclerView, @NonNull TextView ailistatyTokentip) {
    this.rootView = rootView;
    this.ailistatyBack = ailistatyBack;
    this.ailistatyModeldesc = ailistatyModeldesc;
    this.ailistatyPlayad = ailistatyPlayad;
    this.ailistatyRecyclerView = ailistatyRecyclerView;
    this.ailistatyTokentip = ailistatyTokentip;
  }

  /**
   * Returns the root as a LinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AilistAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static AilistAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.ailist_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the search. For example, if only the RecyclerView is absent, back,
   * modeldesc and playad are found, id is R.id.ailistaty_recyclerView at the break, and tokentip
   * is never looked up.
   */
  @NonNull
  public static AilistAtyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ailistaty_back;
      ImageView ailistatyBack = ViewBindings.findChildViewById(rootView, id);
      if (ailistatyBack == null) {
        break missingId;
      }

      id = R.id.ailistaty_modeldesc;
      TextView ailistatyModeldesc = ViewBindings.findChildViewById(rootView, id);
      if (ailistatyModeldesc == null) {
        break missingId;
      }

      id = R.id.ailistaty_playad;
      TextView ailistatyPlayad = ViewBindings.findChildViewById(rootView, id);
      if (ailistatyPlayad == null) {
        break missingId;
      }

      id = R.id.ailistaty_recyclerView;
      RecyclerView ailistatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ailistatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.ailistaty_tokentip;
      TextView ailistatyTokentip = ViewBindings.findChildViewById(rootView, id);
      if (ailistatyTokentip == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new AilistAtyBinding((LinearLayout) rootView, ailistatyBack, ailistatyModeldesc,
          ailistatyPlayad, ailistatyRecyclerView, ailistatyTokentip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
