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
import com.braberia.dating.ui.ArcProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed access to the views of matchvoice_aty: the voice clip player with its arc progress,
 * the five-star rating row (ids shared with matchcore_aty) and the rematch and chat buttons.
 */
public final class MatchvoiceAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView matchcoreatyStarrv;

  @NonNull
  public final TextView matchcoreatyTiptv;

  @NonNull
  public final ImageView matchvoiceatyBack;

  @NonNull
  public final TextView matchvoiceatyChat;

  @NonNull
  public final TextView matchvoiceatyCurrenttime;

  @NonNull
  public final ImageView matchvoiceatyGif;

  @NonNull
  public final RoundedImageView matchvoiceatyOtherimg;

  @NonNull
  public final ImageView matchvoiceatyPlaybt;

  @NonNull
  public final ArcProgressView matchvoiceatyProgress;

  @NonNull
  public final TextView matchvoiceatyRematch;

  @NonNull
  public final View matchvoiceatyStatebar;

  @NonNull
  public final LinearLayout matchvoiceatyStatebarll;

  @NonNull
  public final TextView matchvoiceatyTotaltime;

  private MatchvoiceAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView matchcoreatyStarrv, @NonNull TextView matchcoreatyTiptv,
      @NonNull ImageView matchvoiceatyBack, @NonNull TextView matchvoiceatyChat,
      @NonNull TextView matchvoiceatyCurrenttime, @NonNull ImageView matchvoiceatyGif,
      @NonNull RoundedImageView matchvoiceatyOtherimg, @NonNull ImageView matchvoiceatyPlaybt,
      @NonNull ArcProgressView matchvoiceatyProgress, @NonNull TextView matchvoiceatyRematch,
      @NonNull View matchvoiceatyStatebar, @NonNull LinearLayout matchvoiceatyStatebarll,
      @NonNull TextView matchvoiceatyTotaltime) {
    this.rootView = rootView;
    this.matchcoreatyStarrv = matchcoreatyStarrv;
    this.matchcoreatyTiptv = matchcoreatyTiptv;
    this.matchvoiceatyBack = matchvoiceatyBack;
    this.matchvoiceatyChat = matchvoiceatyChat;
    this.matchvoiceatyCurrenttime = matchvoiceatyCurrenttime;
    this.matchvoiceatyGif = matchvoiceatyGif;
    this.matchvoiceatyOtherimg = matchvoiceatyOtherimg;
    this.matchvoiceatyPlaybt = matchvoiceatyPlaybt;
    this.matchvoiceatyProgress = matchvoiceatyProgress;
    this.matchvoiceatyRematch = matchvoiceatyRematch;
    this.matchvoiceatyStatebar = matchvoiceatyStatebar;
    this.matchvoiceatyStatebarll = matchvoiceatyStatebarll;
    this.matchvoiceatyTotaltime = matchvoiceatyTotaltime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchvoiceAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchvoiceAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.matchvoice_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchvoiceAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.matchcoreaty_starrv;
      RecyclerView matchcoreatyStarrv = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyStarrv == null) {
        break missingId;
      }

      id = R.id.matchcoreaty_tiptv;
      TextView matchcoreatyTiptv = ViewBindings.findChildViewById(rootView, id);
      if (matchcoreatyTiptv == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_back;
      ImageView matchvoiceatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyBack == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_chat;
      TextView matchvoiceatyChat = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyChat == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_currenttime;
      TextView matchvoiceatyCurrenttime = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyCurrenttime == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_gif;
      ImageView matchvoiceatyGif = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyGif == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_otherimg;
      RoundedImageView matchvoiceatyOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyOtherimg == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_playbt;
      ImageView matchvoiceatyPlaybt = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyPlaybt == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_progress;
      ArcProgressView matchvoiceatyProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyProgress == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_rematch;
      TextView matchvoiceatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyRematch == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_statebar;
      View matchvoiceatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyStatebar == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_statebarll;
      LinearLayout matchvoiceatyStatebarll = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyStatebarll == null) {
        break missingId;
      }

      id = R.id.matchvoiceaty_totaltime;
      TextView matchvoiceatyTotaltime = ViewBindings.findChildViewById(rootView, id);
      if (matchvoiceatyTotaltime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MatchvoiceAtyBinding((RelativeLayout) rootView, matchcoreatyStarrv,
          matchcoreatyTiptv, matchvoiceatyBack, matchvoiceatyChat, matchvoiceatyCurrenttime,
          matchvoiceatyGif, matchvoiceatyOtherimg, matchvoiceatyPlaybt, matchvoiceatyProgress,
          matchvoiceatyRematch, matchvoiceatyStatebar, matchvoiceatyStatebarll,
          matchvoiceatyTotaltime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
