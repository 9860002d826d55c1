/*
 * Binds the eighteen child views of the matchfavorite_aty layout, plus its RelativeLayout root, to
 * final fields. The inflate overloads build the tree and pass its root to bind. bind finds each
 * view by id in declaration order and hands them to the private constructor, or throws naming the
 * first missing id. Four of the fields are RecyclerViews and four are RoundedImageViews. The
 * binding only locates them and sets no adapter, layout manager or image on any of them.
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
 * Only bind creates instances. The eighteen public fields are final, so they cannot be reassigned
 * after binding.
 */
public final class MatchfavoriteAtyBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchfavoriteatyBack;

  @NonNull
  public final TextView matchfavoriteatyChat;

  @NonNull
  public final TextView matchfavoriteatyDistance;

  @NonNull
  public final ImageView matchfavoriteatyGif;

  /**
   * One of four RecyclerView fields. The binding attaches nothing to it, so it shows no items
   * until an adapter is set.
   */
  @NonNull
  public final RecyclerView matchfavoriteatyOtherfavorite;

  @NonNull
  public final RoundedImageView matchfavoriteatyOtherimg;

  @NonNull
  public final TextView matchfavoriteatyOthernickname;

  @NonNull
  public final TextView matchfavoriteatyRematch;

  /**
   * samefavorite1 and samefavorite2 are separate ids, and bind requires both. Removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final RecyclerView matchfavoriteatySamefavorite1;

  @NonNull
  public final RecyclerView matchfavoriteatySamefavorite2;

  @NonNull
  public final RecyclerView matchfavoriteatySelffavorite;

  @NonNull
  public final RoundedImageView matchfavoriteatySelfimg;

  @NonNull
  public final TextView matchfavoriteatySelfnickname;

  @NonNull
  public final View matchfavoriteatyStatebar;

  @NonNull
  public final LinearLayout matchfavoriteatyStatebarll;

  @NonNull
  public final TextView matchfavoriteatySuccesstv;

  /**
   * This id is separate from matchfavoriteaty_otherimg, and bind requires both, just as it does
   * for topselfimg and selfimg.
   */
  @NonNull
  public final RoundedImageView matchfavoriteatyTopotherimg;

  @NonNull
  public final RoundedImageView matchfavoriteatyTopselfimg;

  /**
   * The parameter order must match the argument order in bind. Several parameters share a type,
   * such as the four RecyclerViews, so swapping two of them would still compile but would bind the
   * wrong views.
   */
  private MatchfavoriteAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView matchfavoriteatyBack, @NonNull TextView matchfavoriteatyChat,
      @NonNull TextView matchfavoriteatyDistance, @NonNull ImageView matchfavoriteatyGif,
      @NonNull RecyclerView matchfavoriteatyOtherfavorite,
      @NonNull RoundedImageView matchfavoriteatyOtherimg,
      @NonNull TextView matchfavoriteatyOthernickname, @NonNull TextView matchfavoriteatyRematch,
      @NonNull RecyclerView matchfavoriteatySamefavorite1,
      @NonNull RecyclerView matchfavoriteatySamefavorite2,
      @NonNull RecyclerView matchfavoriteatySelffavorite,
      @NonNull RoundedImageView matchfavoriteatySelfimg,
      @NonNull TextView matchfavoriteatySelfnickname, @NonNull View matchfavoriteatyStatebar,
      @NonNull LinearLayout matchfavoriteatyStatebarll, @NonNull TextView matchfavoriteatySuccesstv,
      @NonNull RoundedImageView matchfavoriteatyTopotherimg,
      @NonNull RoundedImageView matchfavoriteatyTopselfimg) {
    this.rootView = rootView;
    this.matchfavoriteatyBack = matchfavoriteatyBack;
    this.matchfavoriteatyChat = matchfavoriteatyChat;
    this.matchfavoriteatyDistance = matchfavoriteatyDistance;
    this.matchfavoriteatyGif = matchfavoriteatyGif;
    this.matchfavoriteatyOtherfavorite = matchfavoriteatyOtherfavorite;
    this.matchfavoriteatyOtherimg = matchfavoriteatyOtherimg;
    this.matchfavoriteatyOthernickname = matchfavoriteatyOthernickname;
    this.matchfavoriteatyRematch = matchfavoriteatyRematch;
    this.matchfavoriteatySamefavorite1 = matchfavoriteatySamefavorite1;
    this.matchfavoriteatySamefavorite2 = matchfavoriteatySamefavorite2;
    this.matchfavoriteatySelffavorite = matchfavoriteatySelffavorite;
    this.matchfavoriteatySelfimg = matchfavoriteatySelfimg;
    this.matchfavoriteatySelfnickname = matchfavoriteatySelfnickname;
    this.matchfavoriteatyStatebar = matchfavoriteatyStatebar;
    this.matchfavoriteatyStatebarll = matchfavoriteatyStatebarll;
    this.matchfavoriteatySuccesstv = matchfavoriteatySuccesstv;
    this.matchfavoriteatyTopotherimg = matchfavoriteatyTopotherimg;
    this.matchfavoriteatyTopselfimg = matchfavoriteatyTopselfimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout, which narrows the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static MatchfavoriteAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchfavoriteAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. The parent,
    // when present, only supplies layout params here.
    View root = inflater.inflate(R.layout.matchfavorite_aty, parent, false);
    // Attaching is done by hand after inflating. It needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchfavoriteAtyBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The eighteen required lookups run in field order. A layout missing only topselfimg passes
    // seventeen checks and breaks at the last one, and the message then names
    // matchfavoriteaty_topselfimg.
    missingId: {
      id = R.id.matchfavoriteaty_back;
      // The result type is inferred from the variable. A view of another class under this id
      // throws ClassCastException at this assignment instead of producing null.
      ImageView matchfavoriteatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyBack == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_chat;
      TextView matchfavoriteatyChat = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyChat == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_distance;
      TextView matchfavoriteatyDistance = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyDistance == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_gif;
      ImageView matchfavoriteatyGif = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyGif == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_otherfavorite;
      RecyclerView matchfavoriteatyOtherfavorite = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyOtherfavorite == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_otherimg;
      RoundedImageView matchfavoriteatyOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyOtherimg == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_othernickname;
      TextView matchfavoriteatyOthernickname = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyOthernickname == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_rematch;
      TextView matchfavoriteatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyRematch == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_samefavorite1;
      RecyclerView matchfavoriteatySamefavorite1 = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatySamefavorite1 == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_samefavorite2;
      RecyclerView matchfavoriteatySamefavorite2 = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatySamefavorite2 == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_selffavorite;
      RecyclerView matchfavoriteatySelffavorite = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatySelffavorite == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_selfimg;
      RoundedImageView matchfavoriteatySelfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatySelfimg == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_selfnickname;
      TextView matchfavoriteatySelfnickname = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatySelfnickname == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_statebar;
      View matchfavoriteatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyStatebar == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_statebarll;
      LinearLayout matchfavoriteatyStatebarll = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyStatebarll == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_successtv;
      TextView matchfavoriteatySuccesstv = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatySuccesstv == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_topotherimg;
      RoundedImageView matchfavoriteatyTopotherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyTopotherimg == null) {
        break missingId;
      }

      id = R.id.matchfavoriteaty_topselfimg;
      RoundedImageView matchfavoriteatyTopselfimg = ViewBindings.findChildViewById(rootView, id);
      if (matchfavoriteatyTopselfimg == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the bound view is not a RelativeLayout.
      return new MatchfavoriteAtyBinding((RelativeLayout) rootView, matchfavoriteatyBack,
          matchfavoriteatyChat, matchfavoriteatyDistance, matchfavoriteatyGif,
          matchfavoriteatyOtherfavorite, matchfavoriteatyOtherimg, matchfavoriteatyOthernickname,
          matchfavoriteatyRematch, matchfavoriteatySamefavorite1, matchfavoriteatySamefavorite2,
          matchfavoriteatySelffavorite, matchfavoriteatySelfimg, matchfavoriteatySelfnickname,
          matchfavoriteatyStatebar, matchfavoriteatyStatebarll, matchfavoriteatySuccesstv,
          matchfavoriteatyTopotherimg, matchfavoriteatyTopselfimg);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
