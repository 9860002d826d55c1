/*
 * Holds typed references to the ten required children of the matchmap_aty layout and to its
 * RelativeLayout root. Both inflate calls build the view tree and pass its root to bind. bind
 * looks up each child by id beneath that root in a fixed order and calls the private constructor
 * only after every lookup succeeds. A single missing child stops the lookup and raises a
 * NullPointerException naming that id, so any instance carries non-null references to all ten
 * views.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class MatchmapAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchmapatyBack;

  @NonNull
  public final TextView matchmapatyChat;

  @NonNull
  public final TextView matchmapatyDistance;

  @NonNull
  public final RelativeLayout matchmapatyEmptyLocation;

  @NonNull
  public final ImageView matchmapatyGif;

  @NonNull
  public final RoundedImageView matchmapatyOtherimg;

  @NonNull
  public final TextView matchmapatyRematch;

  @NonNull
  public final RoundedImageView matchmapatySelfimg;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a narrower type
   * check.
   */
  @NonNull
  public final View matchmapatyStatebar;

  @NonNull
  public final TextView matchmapatySuccesstv;

  private MatchmapAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView matchmapatyBack,
      @NonNull TextView matchmapatyChat, @NonNull TextView matchmapatyDistance,
      @NonNull RelativeLayout matchmapatyEmptyLocation, @NonNull ImageView matchmapatyGif,
      @NonNull RoundedImageView matchmapatyOtherimg, @NonNull TextView matchmapatyRematch,
      @NonNull RoundedImageView matchmapatySelfimg, @NonNull View matchmapatyStatebar,
      @NonNull TextView matchmapatySuccesstv) {
    // Only bind reaches this private constructor, and only once all ten lookups returned non-null,
    // so no field is ever null.
    this.rootView = rootView;
    this.matchmapatyBack = matchmapatyBack;
    this.matchmapatyChat = matchmapatyChat;
    this.matchmapatyDistance = matchmapatyDistance;
    this.matchmapatyEmptyLocation = matchmapatyEmptyLocation;
    this.matchmapatyGif = matchmapatyGif;
    this.matchmapatyOtherimg = matchmapatyOtherimg;
    this.matchmapatyRematch = matchmapatyRematch;
    this.matchmapatySelfimg = matchmapatySelfimg;
    this.matchmapatyStatebar = matchmapatyStatebar;
    this.matchmapatySuccesstv = matchmapatySuccesstv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchmapAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchmapAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are read against it, but attaching is
    // left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.matchmap_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchmapAtyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first null ends the block. If both matchmapaty_back and
    // matchmapaty_chat were absent, id would hold R.id.matchmapaty_back and only that name would
    // be reported.
    missingId: {
      id = R.id.matchmapaty_back;
      ImageView matchmapatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatyBack == null) {
        break missingId;
      }

      id = R.id.matchmapaty_chat;
      TextView matchmapatyChat = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatyChat == null) {
        break missingId;
      }

      id = R.id.matchmapaty_distance;
      TextView matchmapatyDistance = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatyDistance == null) {
        break missingId;
      }

      id = R.id.matchmapaty_empty_location;
      RelativeLayout matchmapatyEmptyLocation = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatyEmptyLocation == null) {
        break missingId;
      }

      id = R.id.matchmapaty_gif;
      ImageView matchmapatyGif = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatyGif == null) {
        break missingId;
      }

      id = R.id.matchmapaty_otherimg;
      // The result is cast to the local's declared type, so a view under this id that is not a
      // RoundedImageView fails with ClassCastException rather than the missing-view error.
      RoundedImageView matchmapatyOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatyOtherimg == null) {
        break missingId;
      }

      id = R.id.matchmapaty_rematch;
      TextView matchmapatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatyRematch == null) {
        break missingId;
      }

      id = R.id.matchmapaty_selfimg;
      RoundedImageView matchmapatySelfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatySelfimg == null) {
        break missingId;
      }

      id = R.id.matchmapaty_statebar;
      View matchmapatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatyStatebar == null) {
        break missingId;
      }

      id = R.id.matchmapaty_successtv;
      TextView matchmapatySuccesstv = ViewBindings.findChildViewById(rootView, id);
      if (matchmapatySuccesstv == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type throws ClassCastException
      // here even when every child was found.
      return new MatchmapAtyBinding((RelativeLayout) rootView, matchmapatyBack, matchmapatyChat,
          matchmapatyDistance, matchmapatyEmptyLocation, matchmapatyGif, matchmapatyOtherimg,
          matchmapatyRematch, matchmapatySelfimg, matchmapatyStatebar, matchmapatySuccesstv);
    }
    // Reached only through a break. getResourceName turns the stored int id back into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
