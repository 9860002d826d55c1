/*
 * Binds the eighteen child views of the matchcore_aty layout to typed fields; among them are
 * paired self and other images, nicknames, type icons and lists. inflate expands the layout,
 * optionally adds it to a parent, then passes the root to bind, which looks up each child by id in
 * a fixed order. The binding is built only when every lookup succeeds; the first absent view ends
 * the search and is named in a NullPointerException. Fields are final and set once in the private
 * constructor, so a binding never changes which views it holds.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

/**
 * Four fields are RoundedImageView from the makeramen library, and the rest are platform views;
 * getRoot exposes the root for ViewBinding callers.
 */
public final class MatchcoreAtyBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so bind casts the inflated root, and a root of any other type
   * fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchcoreatyBack;

  @NonNull
  public final TextView matchcoreatyChat;

  @NonNull
  public final TextView matchcoreatyDistance;

  @NonNull
  public final ImageView matchcoreatyGif;

  /**
   * The layout must declare RoundedImageView at this id; a plain ImageView there would fail the
   * unchecked assignment in bind with ClassCastException.
   */
  @NonNull
  public final RoundedImageView matchcoreatyOtherimg;

  @NonNull
  public final TextView matchcoreatyOthernickname;

  @NonNull
  public final RecyclerView matchcoreatyOtherrv;

  @NonNull
  public final ImageView matchcoreatyOthertypeiv;

  @NonNull
  public final TextView matchcoreatyRematch;

  @NonNull
  public final RoundedImageView matchcoreatySelfimg;

  @NonNull
  public final TextView matchcoreatySelfnickname;

  @NonNull
  public final RecyclerView matchcoreatySelfrv;

  @NonNull
  public final ImageView matchcoreatySelftypeiv;

  /**
   * Typed as plain View, so the lookup accepts any view class at this id, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View matchcoreatyStatebar;

  @NonNull
  public final LinearLayout matchcoreatyStatebarll;

  @NonNull
  public final TextView matchcoreatySuccesstv;

  @NonNull
  public final RoundedImageView matchcoreatyTopotherimg;

  @NonNull
  public final RoundedImageView matchcoreatyTopselfimg;

  /**
   * Reached only from bind, after all eighteen lookups have returned non-null views.
   */
  private MatchcoreAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView matchcoreatyBack, @NonNull TextView matchcoreatyChat,
      @NonNull TextView matchcoreatyDistance, @NonNull ImageView matchcoreatyGif,
      @NonNull RoundedImageView matchcoreatyOtherimg,
      @NonNull TextView matchcoreatyOthernickname, @NonNull RecyclerView matchcoreatyOtherrv,
      @NonNull ImageView matchcoreatyOthertypeiv, @NonNull TextView matchcoreatyRematch,
      @NonNull RoundedImageView matchcoreatySelfimg,
      @NonNull TextView matchcoreatySelfnickname, @NonNull RecyclerView matchcoreatySelfrv,
      @NonNull ImageView matchcoreatySelftypeiv, @NonNull View matchcoreatyStatebar,
      @NonNull LinearLayout matchcoreatyStatebarll, @NonNull TextView matchcoreatySuccesstv,
      @NonNull RoundedImageView matchcoreatyTopotherimg,
      @NonNull RoundedImageView matchcoreatyTopselfimg) {
    this.rootView = rootView;
    this.matchcoreatyBack = matchcoreatyBack;
    this.matchcoreatyChat = matchcoreatyChat;
    this.matchcoreatyDistance = matchcoreatyDistance;
    this.matchcoreatyGif = matchcoreatyGif;
    this.matchcoreatyOtherimg = matchcoreatyOtherimg;
    this.matchcoreatyOthernickname = matchcoreatyOthernickname;
    this.matchcoreatyOtherrv = matchcoreatyOtherrv;
    this.matchcoreatyOthertypeiv = matchcoreatyOthertypeiv;
    this.matchcoreatyRematch = matchcoreatyRematch;
    this.matchcoreatySelfimg = matchcoreatySelfimg;
    this.matchcoreatySelfnickname = matchcoreatySelfnickname;
    this.matchcoreatySelfrv = matchcoreatySelfrv;
    this.matchcoreatySelftypeiv = matchcoreatySelftypeiv;
    this.matchcoreatyStatebar = matchcoreatyStatebar;
    this.matchcoreatyStatebarll = matchcoreatyStatebarll;
    this.matchcoreatySuccesstv = matchcoreatySuccesstv;
    this.matchcoreatyTopotherimg = matchcoreatyTopotherimg;
    this.matchcoreatyTopselfimg = matchcoreatyTopselfimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes produce no
   * LayoutParams, and whoever adds the view later must supply them.
   */
  @NonNull
  public static MatchcoreAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchcoreAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; here the parent only
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.matchcore_aty, parent, false);
    // addView on a null parent throws, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchcoreAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block bypasses the return and reaches the throw after it.
    missingId: {
      // Order decides what is reported: with matchcoreaty_statebar absent, the thirteen lookups
      // before it succeed, id stays at matchcoreaty_statebar, and the four lookups after it never
      // run.
      id = R.id.matchcoreaty_back;
      // Returns null both when rootView is not a ViewGroup and when no child subtree holds the id,
      // so either case takes the break.
      ImageView matchcoreatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyBack == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_chat;
      TextView matchcoreatyChat = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyChat == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_distance;
      TextView matchcoreatyDistance = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyDistance == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_gif;
      ImageView matchcoreatyGif = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyGif == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_otherimg;
      RoundedImageView matchcoreatyOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyOtherimg == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_othernickname;
      TextView matchcoreatyOthernickname = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyOthernickname == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_otherrv;
      RecyclerView matchcoreatyOtherrv = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyOtherrv == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_othertypeiv;
      ImageView matchcoreatyOthertypeiv = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyOthertypeiv == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_rematch;
      TextView matchcoreatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyRematch == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_selfimg;
      RoundedImageView matchcoreatySelfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatySelfimg == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_selfnickname;
      TextView matchcoreatySelfnickname = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatySelfnickname == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_selfrv;
      RecyclerView matchcoreatySelfrv = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatySelfrv == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_selftypeiv;
      ImageView matchcoreatySelftypeiv = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatySelftypeiv == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_statebar;
      // Assigning to View lets this lookup match any view class with the id, so only absence, not
      // type, can fail it.
      View matchcoreatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyStatebar == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_statebarll;
      LinearLayout matchcoreatyStatebarll = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyStatebarll == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_successtv;
      TextView matchcoreatySuccesstv = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatySuccesstv == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_topotherimg;
      RoundedImageView matchcoreatyTopotherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyTopotherimg == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_topselfimg;
      RoundedImageView matchcoreatyTopselfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyTopselfimg == null) {
        break missingId;
      }

      // Every child was found, but the cast still requires the layout root to be a RelativeLayout,
      // or ClassCastException is thrown here.
      return new MatchcoreAtyBinding((RelativeLayout) rootView, matchcoreatyBack, matchcoreatyChat,
          matchcoreatyDistance, matchcoreatyGif, matchcoreatyOtherimg, matchcoreatyOthernickname,
          matchcoreatyOtherrv, matchcoreatyOthertypeiv, matchcoreatyRematch, matchcoreatySelfimg,
          matchcoreatySelfnickname, matchcoreatySelfrv, matchcoreatySelftypeiv,
          matchcoreatyStatebar, matchcoreatyStatebarll, matchcoreatySuccesstv,
          matchcoreatyTopotherimg, matchcoreatyTopselfimg);
    }
    // getResourceName converts the recorded id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so a layout missing any of these views fails when the binding is made, not
    // later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
