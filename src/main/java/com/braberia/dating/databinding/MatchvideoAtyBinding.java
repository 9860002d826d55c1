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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed access to the views of matchvideo_aty: the matched user, an ExoPlayer PlayerView
 * with its own play, seek and full-screen buttons, and the rematch and chat buttons.
 */
public final class MatchvideoAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchvideoatyBack;

  @NonNull
  public final TextView matchvideoatyChat;

  @NonNull
  public final ImageView matchvideoatyFullscreen;

  @NonNull
  public final ImageView matchvideoatyGif;

  @NonNull
  public final RoundedImageView matchvideoatyOtherimg;

  @NonNull
  public final TextView matchvideoatyOthernickname;

  @NonNull
  public final ImageView matchvideoatyPlay;

  @NonNull
  public final ImageView matchvideoatyPlayback;

  @NonNull
  public final PlayerView matchvideoatyPlayerview;

  @NonNull
  public final ImageView matchvideoatyPlayforward;

  @NonNull
  public final TextView matchvideoatyRematch;

  @NonNull
  public final View matchvideoatyStatebar;

  @NonNull
  public final LinearLayout matchvideoatyStatebarll;

  private MatchvideoAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView matchvideoatyBack, @NonNull TextView matchvideoatyChat,
      @NonNull ImageView matchvideoatyFullscreen, @NonNull ImageView matchvideoatyGif,
      @NonNull RoundedImageView matchvideoatyOtherimg, @NonNull TextView matchvideoatyOthernickname,
      @NonNull ImageView matchvideoatyPlay, @NonNull ImageView matchvideoatyPlayback,
      @NonNull PlayerView matchvideoatyPlayerview, @NonNull ImageView matchvideoatyPlayforward,
      @NonNull TextView matchvideoatyRematch, @NonNull View matchvideoatyStatebar,
      @NonNull LinearLayout matchvideoatyStatebarll) {
    this.rootView = rootView;
    this.matchvideoatyBack = matchvideoatyBack;
    this.matchvideoatyChat = matchvideoatyChat;
    this.matchvideoatyFullscreen = matchvideoatyFullscreen;
    this.matchvideoatyGif = matchvideoatyGif;
    this.matchvideoatyOtherimg = matchvideoatyOtherimg;
    this.matchvideoatyOthernickname = matchvideoatyOthernickname;
    this.matchvideoatyPlay = matchvideoatyPlay;
    this.matchvideoatyPlayback = matchvideoatyPlayback;
    this.matchvideoatyPlayerview = matchvideoatyPlayerview;
    this.matchvideoatyPlayforward = matchvideoatyPlayforward;
    this.matchvideoatyRematch = matchvideoatyRematch;
    this.matchvideoatyStatebar = matchvideoatyStatebar;
    this.matchvideoatyStatebarll = matchvideoatyStatebarll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchvideoAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchvideoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.matchvideo_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchvideoAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.matchvideoaty_back;
      ImageView matchvideoatyBack = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyBack == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_chat;
      TextView matchvideoatyChat = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyChat == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_fullscreen;
      ImageView matchvideoatyFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyFullscreen == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_gif;
      ImageView matchvideoatyGif = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyGif == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_otherimg;
      RoundedImageView matchvideoatyOtherimg = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyOtherimg == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_othernickname;
      TextView matchvideoatyOthernickname = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyOthernickname == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_play;
      ImageView matchvideoatyPlay = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyPlay == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_playback;
      ImageView matchvideoatyPlayback = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyPlayback == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_playerview;
      PlayerView matchvideoatyPlayerview = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyPlayerview == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_playforward;
      ImageView matchvideoatyPlayforward = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyPlayforward == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_rematch;
      TextView matchvideoatyRematch = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyRematch == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_statebar;
      View matchvideoatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyStatebar == null) {
        break missingId;
      }

      id = R.id.matchvideoaty_statebarll;
      LinearLayout matchvideoatyStatebarll = ViewBindings.findChildViewById(rootView, id);
      if (matchvideoatyStatebarll == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MatchvideoAtyBinding((RelativeLayout) rootView, matchvideoatyBack,
          matchvideoatyChat, matchvideoatyFullscreen, matchvideoatyGif, matchvideoatyOtherimg,
          matchvideoatyOthernickname, matchvideoatyPlay, matchvideoatyPlayback,
          matchvideoatyPlayerview, matchvideoatyPlayforward, matchvideoatyRematch,
          matchvideoatyStatebar, matchvideoatyStatebarll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
