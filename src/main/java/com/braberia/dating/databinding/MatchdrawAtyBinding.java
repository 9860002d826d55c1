/*
 * Binds the views of the matchdraw_aty layout to typed fields, so callers can reach them without
 * their own findViewById calls. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up eleven child views by id and passes them, with the root
 * cast to RelativeLayout, to the private constructor. A finished instance only holds these
 * references and needs no later call order.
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
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a binding keeps pointing at the tree it was bound to.
 */
public final class MatchdrawAtyBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object bind received, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView matchcoreatyStarrv;

  @NonNull
  public final TextView matchcoreatyTiptv;

  @NonNull
  public final ImageView matchdrawatyBack;

  @NonNull
  public final TextView matchdrawatyChat;

  @NonNull
  public final RoundedImageView matchdrawatyDrawiv;

  @NonNull
  public final ImageView matchdrawatyGif;

  @NonNull
  public final RoundedImageView matchdrawatyOtherimg;

  @NonNull
  public final TextView matchdrawatyOthernickname;

  @NonNull
  public final TextView matchdrawatyRematch;

  @NonNull
  public final View matchdrawatyStatebar;

  @NonNull
  public final LinearLayout matchdrawatyStatebarll;

  /**
   * Takes views that bind has already checked for null, and stores them without checking again.
   */
  private MatchdrawAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView matchcoreatyStarrv, @NonNull TextView matchcoreatyTiptv,
      @NonNull ImageView matchdrawatyBack, @NonNull TextView matchdrawatyChat,
      @NonNull RoundedImageView matchdrawatyDrawiv, @NonNull ImageView matchdrawatyGif,
      @NonNull RoundedImageView matchdrawatyOtherimg, @NonNull TextView matchdrawatyOthernickname,
      @NonNull TextView matchdrawatyRematch, @NonNull View matchdrawatyStatebar,
      @NonNull LinearLayout matchdrawatyStatebarll) {
    this.rootView = rootView;
    this.matchcoreatyStarrv = matchcoreatyStarrv;
    this.matchcoreatyTiptv = matchcoreatyTiptv;
    this.matchdrawatyBack = matchdrawatyBack;
    this.matchdrawatyChat = matchdrawatyChat;
    this.matchdrawatyDrawiv = matchdrawatyDrawiv;
    this.matchdrawatyGif = matchdrawatyGif;
    this.matchdrawatyOtherimg = matchdrawatyOtherimg;
    this.matchdrawatyOthernickname = matchdrawatyOthernickname;
    this.matchdrawatyRematch = matchdrawatyRematch;
    this.matchdrawatyStatebar = matchdrawatyStatebar;
    this.matchdrawatyStatebarll = matchdrawatyStatebarll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchdrawAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchdrawAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, and bind
    // receives the root in both cases. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.matchdraw_aty, parent, false);
    // attachToParent set to true requires a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchdrawAtyBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup leaves the block through break while id still holds the id just tried. A
    // full pass reaches the return inside the block, so the code after the block runs only on
    // failure. Example: if starrv and tiptv are found but back is not, id equals
    // R.id.matchdrawaty_back when the break fires.
    missingId: {
      id = R.id.matchcoreaty_starrv;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when no view has the id.
      RecyclerView matchcoreatyStarrv = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyStarrv == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_tiptv;
      TextView matchcoreatyTiptv = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyTiptv == null) {
        break missingId;
      }

      id = R.id.matchdrawaty_back;
      ImageView matchdrawatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchdrawatyBack == null) {
        break missingId;
      }

      id = R.id.matchdrawaty_chat;
      TextView matchdrawatyChat = ViewBindings.findChildViewById(rootView, id);
      if (matchdrawatyChat == null) {
        break missingId;
      }

      id = R.id.matchdrawaty_drawiv;
      RoundedImageView matchdrawatyDrawiv = ViewBindings.findChildViewById(rootView, id);
      if (matchdrawatyDrawiv == null) {
        break missingId;
      }

      id = R.id.matchdrawaty_gif;
      ImageView matchdrawatyGif = ViewBindings.findChildViewById(rootView, id);
      if (matchdrawatyGif == null) {
        break missingId;
      }

      id = R.id.matchdrawaty_otherimg;
      RoundedImageView matchdrawatyOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchdrawatyOtherimg == null) {
        break missingId;
      }

      id = R.id.matchdrawaty_othernickname;
      TextView matchdrawatyOthernickname = ViewBindings.findChildViewById(rootView, id);
      if (matchdrawatyOthernickname == null) {
        break missingId;
      }

      id = R.id.matchdrawaty_rematch;
      TextView matchdrawatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchdrawatyRematch == null) {
        break missingId;
      }

      id = R.id.matchdrawaty_statebar;
      View matchdrawatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchdrawatyStatebar == null) {
        break missingId;
      }

      id = R.id.matchdrawaty_statebarll;
      LinearLayout matchdrawatyStatebarll = ViewBindings.findChildViewById(rootView, id);
      if (matchdrawatyStatebarll == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a RelativeLayout,
      // even after all eleven lookups succeed.
      return new MatchdrawAtyBinding((RelativeLayout) rootView, matchcoreatyStarrv,
          matchcoreatyTiptv, matchdrawatyBack, matchdrawatyChat, matchdrawatyDrawiv, matchdrawatyGif,
          matchdrawatyOtherimg, matchdrawatyOthernickname, matchdrawatyRematch, matchdrawatyStatebar,
          matchdrawatyStatebarll);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
