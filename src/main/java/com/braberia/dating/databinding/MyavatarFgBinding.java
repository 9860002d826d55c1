/*
 * Holds the views of R.layout.myavatar_fg: three image views, one of them a RoundedImageView, plus
 * a LinearLayout and a RecyclerView under a LinearLayout root. inflate produces the root and
 * passes it to bind. bind checks the five IDs in field order and either builds the binding or
 * throws NullPointerException with the resource name of the first missing one. Each field is
 * assigned once in the private constructor and is non-null afterwards.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyavatarFgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myavatarfgHeadbottombg;

  // The type comes from the makeramen library; if the view under myavatarfg_headpic is a plain
  // ImageView, the assignment in bind fails with ClassCastException.
  @NonNull
  public final RoundedImageView myavatarfgHeadpic;

  @NonNull
  public final ImageView myavatarfgHeadtopbg;

  @NonNull
  public final LinearLayout myavatarfgNullbg;

  @NonNull
  public final RecyclerView myavatarfgRv;

  // Private, so bind is the only place that creates instances, and every argument has already
  // passed a null check.
  private MyavatarFgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myavatarfgHeadbottombg, @NonNull RoundedImageView myavatarfgHeadpic,
      @NonNull ImageView myavatarfgHeadtopbg, @NonNull LinearLayout myavatarfgNullbg,
      @NonNull RecyclerView myavatarfgRv) {
    this.rootView = rootView;
    this.myavatarfgHeadbottombg = myavatarfgHeadbottombg;
    this.myavatarfgHeadpic = myavatarfgHeadpic;
    this.myavatarfgHeadtopbg = myavatarfgHeadtopbg;
    this.myavatarfgNullbg = myavatarfgNullbg;
    this.myavatarfgRv = myavatarfgRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyavatarFgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyavatarFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, because attaching is done by the explicit addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.myavatar_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyavatarFgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // For example, a layout missing only myavatarfg_rv passes four checks and then breaks with id
    // still holding R.id.myavatarfg_rv, which getResourceName then turns into the message.
    missingId: {
      id = R.id.myavatarfg_headbottombg;
      ImageView myavatarfgHeadbottombg = ViewBindings.findChildViewById(rootView, id);
      if (myavatarfgHeadbottombg == null) {
        break missingId;
      }

      id = R.id.myavatarfg_headpic;
      RoundedImageView myavatarfgHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (myavatarfgHeadpic == null) {
        break missingId;
      }

      id = R.id.myavatarfg_headtopbg;
      ImageView myavatarfgHeadtopbg = ViewBindings.findChildViewById(rootView, id);
      if (myavatarfgHeadtopbg == null) {
        break missingId;
      }

      id = R.id.myavatarfg_nullbg;
      LinearLayout myavatarfgNullbg = ViewBindings.findChildViewById(rootView, id);
      if (myavatarfgNullbg == null) {
        break missingId;
      }

      id = R.id.myavatarfg_rv;
      RecyclerView myavatarfgRv = ViewBindings.findChildViewById(rootView, id);
      if (myavatarfgRv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new MyavatarFgBinding((LinearLayout) rootView, myavatarfgHeadbottombg,
          myavatarfgHeadpic, myavatarfgHeadtopbg, myavatarfgNullbg, myavatarfgRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
