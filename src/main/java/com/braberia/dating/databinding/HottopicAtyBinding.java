/*
 * Wraps the view tree of the hottopic_aty layout in an object whose final fields point at six of
 * its descendant views, so callers reach them without repeated lookups. A caller either inflates
 * the layout through one of the two inflate methods, both of which end in bind, or passes an
 * already inflated root straight to bind. bind resolves every id before the private constructor
 * runs, so a returned object never has a null field. The first id it cannot find stops the search
 * with a NullPointerException naming that id. The root must be a RelativeLayout, because bind
 * casts it to one.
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

public final class HottopicAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hottopicatyBack;

  @NonNull
  public final ObservableNestedScrollView hottopicatyScv;

  @NonNull
  public final View hottopicatyStatebar;

  @NonNull
  public final TextView hottopicatyTitle;

  @NonNull
  public final LinearLayout hottopicatyTopbgview;

  @NonNull
  public final RecyclerView hottopicatyTopicrv;

  private HottopicAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hottopicatyBack,
      @NonNull ObservableNestedScrollView hottopicatyScv, @NonNull View hottopicatyStatebar,
      @NonNull TextView hottopicatyTitle, @NonNull LinearLayout hottopicatyTopbgview,
      @NonNull RecyclerView hottopicatyTopicrv) {
    this.rootView = rootView;
    this.hottopicatyBack = hottopicatyBack;
    this.hottopicatyScv = hottopicatyScv;
    this.hottopicatyStatebar = hottopicatyStatebar;
    this.hottopicatyTitle = hottopicatyTitle;
    this.hottopicatyTopbgview = hottopicatyTopbgview;
    this.hottopicatyTopicrv = hottopicatyTopicrv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HottopicAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HottopicAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the inflated root itself rather than the
    // parent; a non-null parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.hottopic_aty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HottopicAtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hottopicaty_back;
      // Lookups run in field order, and id is set before each one, so on a break it still holds
      // the id that failed.
      ImageView hottopicatyBack = ViewBindings.findChildViewById(rootView, id);
      if (hottopicatyBack == null) {
        break missingId;
      }

      id = R.id.hottopicaty_scv;
      ObservableNestedScrollView hottopicatyScv = ViewBindings.findChildViewById(rootView, id);
      if (hottopicatyScv == null) {
        break missingId;
      }

      id = R.id.hottopicaty_statebar;
      View hottopicatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (hottopicatyStatebar == null) {
        break missingId;
      }

      id = R.id.hottopicaty_title;
      TextView hottopicatyTitle = ViewBindings.findChildViewById(rootView, id);
      if (hottopicatyTitle == null) {
        break missingId;
      }

      id = R.id.hottopicaty_topbgview;
      LinearLayout hottopicatyTopbgview = ViewBindings.findChildViewById(rootView, id);
      if (hottopicatyTopbgview == null) {
        break missingId;
      }

      id = R.id.hottopicaty_topicrv;
      RecyclerView hottopicatyTopicrv = ViewBindings.findChildViewById(rootView, id);
      if (hottopicatyTopicrv == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new HottopicAtyBinding((RelativeLayout) rootView, hottopicatyBack, hottopicatyScv,
          hottopicatyStatebar, hottopicatyTitle, hottopicatyTopbgview, hottopicatyTopicrv);
    }
    // Example: if only hottopicaty_title is absent, the back, scroll and status-bar lookups pass,
    // the fourth breaks, and the message ends with that id's resource name in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
