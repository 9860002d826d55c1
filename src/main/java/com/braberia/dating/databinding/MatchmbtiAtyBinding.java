/*
 * Gives typed, non-null access to the eighteen named children of the matchmbti_aty layout plus its
 * RelativeLayout root. Control always ends in bind: both inflate variants build the tree from
 * R.layout.matchmbti_aty and hand its root there. bind resolves every id beneath the root in a
 * fixed sequence. It calls the private constructor only when all eighteen were found; otherwise it
 * throws before any object exists. Callers therefore never see a half-filled binding, and because
 * the fields are final they keep pointing at the same views for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class MatchmbtiAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchmbtiatyBack;

  @NonNull
  public final TextView matchmbtiatyChat;

  @NonNull
  public final TextView matchmbtiatyDistance;

  @NonNull
  public final ImageView matchmbtiatyGif;

  @NonNull
  public final ImageView matchmbtiatyMytypeimg;

  /**
   * Declared as RoundedImageView, like the selfimg, topotherimg and topselfimg fields, so the
   * layout must put that class or a subclass under this id.
   */
  @NonNull
  public final RoundedImageView matchmbtiatyOtherimg;

  @NonNull
  public final TextView matchmbtiatyOthernickname;

  /**
   * matchmbtiaty_othertypeimg and matchmbtiaty_othertypeiv are separate ids, each looked up and
   * required on its own.
   */
  @NonNull
  public final ImageView matchmbtiatyOthertypeimg;

  @NonNull
  public final ImageView matchmbtiatyOthertypeiv;

  @NonNull
  public final TextView matchmbtiatyRematch;

  @NonNull
  public final RoundedImageView matchmbtiatySelfimg;

  @NonNull
  public final TextView matchmbtiatySelfnickname;

  @NonNull
  public final ImageView matchmbtiatySelftypeiv;

  /**
   * Kept as a plain View, unlike matchmbtiatyStatebarll, which must be a LinearLayout; both ids
   * are required.
   */
  @NonNull
  public final View matchmbtiatyStatebar;

  @NonNull
  public final LinearLayout matchmbtiatyStatebarll;

  @NonNull
  public final TextView matchmbtiatySuccesstv;

  @NonNull
  public final RoundedImageView matchmbtiatyTopotherimg;

  @NonNull
  public final RoundedImageView matchmbtiatyTopselfimg;

  private MatchmbtiAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView matchmbtiatyBack,
      @NonNull TextView matchmbtiatyChat, @NonNull TextView matchmbtiatyDistance,
      @NonNull ImageView matchmbtiatyGif, @NonNull ImageView matchmbtiatyMytypeimg,
      @NonNull RoundedImageView matchmbtiatyOtherimg, @NonNull TextView matchmbtiatyOthernickname,
      @NonNull ImageView matchmbtiatyOthertypeimg, @NonNull ImageView matchmbtiatyOthertypeiv,
      @NonNull TextView matchmbtiatyRematch, @NonNull RoundedImageView matchmbtiatySelfimg,
      @NonNull TextView matchmbtiatySelfnickname, @NonNull ImageView matchmbtiatySelftypeiv,
      @NonNull View matchmbtiatyStatebar, @NonNull LinearLayout matchmbtiatyStatebarll,
      @NonNull TextView matchmbtiatySuccesstv, @NonNull RoundedImageView matchmbtiatyTopotherimg,
      @NonNull RoundedImageView matchmbtiatyTopselfimg) {
    // Only called from bind after all eighteen lookups passed their null checks, so each
    // assignment stores a non-null view.
    this.rootView = rootView;
    this.matchmbtiatyBack = matchmbtiatyBack;
    this.matchmbtiatyChat = matchmbtiatyChat;
    this.matchmbtiatyDistance = matchmbtiatyDistance;
    this.matchmbtiatyGif = matchmbtiatyGif;
    this.matchmbtiatyMytypeimg = matchmbtiatyMytypeimg;
    this.matchmbtiatyOtherimg = matchmbtiatyOtherimg;
    this.matchmbtiatyOthernickname = matchmbtiatyOthernickname;
    this.matchmbtiatyOthertypeimg = matchmbtiatyOthertypeimg;
    this.matchmbtiatyOthertypeiv = matchmbtiatyOthertypeiv;
    this.matchmbtiatyRematch = matchmbtiatyRematch;
    this.matchmbtiatySelfimg = matchmbtiatySelfimg;
    this.matchmbtiatySelfnickname = matchmbtiatySelfnickname;
    this.matchmbtiatySelftypeiv = matchmbtiatySelftypeiv;
    this.matchmbtiatyStatebar = matchmbtiatyStatebar;
    this.matchmbtiatyStatebarll = matchmbtiatyStatebarll;
    this.matchmbtiatySuccesstv = matchmbtiatySuccesstv;
    this.matchmbtiatyTopotherimg = matchmbtiatyTopotherimg;
    this.matchmbtiatyTopselfimg = matchmbtiatyTopselfimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchmbtiAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and its own layout attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchmbtiAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here; attaching, when asked for, happens
    // through addView below.
    View root = inflater.inflate(R.layout.matchmbti_aty, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true; a null parent with true
      // throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchmbtiAtyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    // For example, if matchmbtiaty_gif were the only missing child, the first three lookups
    // succeed, id is left at R.id.matchmbtiaty_gif, and the message names that resource.
    missingId: {
      id = R.id.matchmbtiaty_back;
      // findChildViewById searches the views below rootView, and its result is cast to the local's
      // type. A view of the wrong class under this id therefore throws ClassCastException, not the
      // missing-view error.
      ImageView matchmbtiatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyBack == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_chat;
      TextView matchmbtiatyChat = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyChat == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_distance;
      TextView matchmbtiatyDistance = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyDistance == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_gif;
      ImageView matchmbtiatyGif = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyGif == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_mytypeimg;
      ImageView matchmbtiatyMytypeimg = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyMytypeimg == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_otherimg;
      RoundedImageView matchmbtiatyOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyOtherimg == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_othernickname;
      TextView matchmbtiatyOthernickname = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyOthernickname == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_othertypeimg;
      ImageView matchmbtiatyOthertypeimg = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyOthertypeimg == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_othertypeiv;
      ImageView matchmbtiatyOthertypeiv = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyOthertypeiv == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_rematch;
      TextView matchmbtiatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyRematch == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_selfimg;
      RoundedImageView matchmbtiatySelfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatySelfimg == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_selfnickname;
      TextView matchmbtiatySelfnickname = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatySelfnickname == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_selftypeiv;
      ImageView matchmbtiatySelftypeiv = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatySelftypeiv == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_statebar;
      View matchmbtiatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyStatebar == null) {
        break missingId;
      }

      // A LinearLayout is expected under this id; the separate statebar lookup above accepts any
      // View type.
      id = R.id.matchmbtiaty_statebarll;
      LinearLayout matchmbtiatyStatebarll = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyStatebarll == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_successtv;
      TextView matchmbtiatySuccesstv = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatySuccesstv == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_topotherimg;
      RoundedImageView matchmbtiatyTopotherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyTopotherimg == null) {
        break missingId;
      }

      id = R.id.matchmbtiaty_topselfimg;
      RoundedImageView matchmbtiatyTopselfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchmbtiatyTopselfimg == null) {
        break missingId;
      }

      // Casting the root demands a RelativeLayout root, even when all children are present.
      return new MatchmbtiAtyBinding((RelativeLayout) rootView, matchmbtiatyBack, matchmbtiatyChat,
          matchmbtiatyDistance, matchmbtiatyGif, matchmbtiatyMytypeimg, matchmbtiatyOtherimg,
          matchmbtiatyOthernickname, matchmbtiatyOthertypeimg, matchmbtiatyOthertypeiv,
          matchmbtiatyRematch, matchmbtiatySelfimg, matchmbtiatySelfnickname, matchmbtiatySelftypeiv,
          matchmbtiatyStatebar, matchmbtiatyStatebarll, matchmbtiatySuccesstv,
          matchmbtiatyTopotherimg, matchmbtiatyTopselfimg);
    }
    // Only reached via break; the message reports just the first missing id, so other absent
    // children go unreported until that one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
