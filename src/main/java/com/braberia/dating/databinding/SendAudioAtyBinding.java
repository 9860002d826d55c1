/*
 * Wraps the view tree of the send_audio_aty layout so callers reach its fifteen named children
 * through typed final fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which resolves every child under the root and passes them all to the private constructor. bind
 * can also be called on its own for a tree that was inflated elsewhere. Instances share no state,
 * and each holds only the references it was built with.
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

public final class SendAudioAtyBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot; it is the same view that bind
   * searched and cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout sendaudioAddtopic;

  @NonNull
  public final ImageView sendaudioBack;

  /**
   * Typed as plain View, like sendaudioStatebar, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View sendaudioBottomline;

  @NonNull
  public final ImageView sendaudioButtonPlay;

  @NonNull
  public final ImageView sendaudioButtonRecord;

  @NonNull
  public final RelativeLayout sendaudioButtonRl;

  @NonNull
  public final ImageView sendaudioButtonStop;

  @NonNull
  public final ImageView sendaudioClear;

  @NonNull
  public final TextView sendaudioSend;

  @NonNull
  public final TextView sendaudioStarttv;

  @NonNull
  public final View sendaudioStatebar;

  @NonNull
  public final TextView sendaudioTimetv;

  @NonNull
  public final TextView sendaudioTitle;

  @NonNull
  public final RecyclerView sendaudioTopicrv;

  @NonNull
  public final ImageView sendaudioWave;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the parameters follow the order of the field declarations.
   */
  private SendAudioAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout sendaudioAddtopic, @NonNull ImageView sendaudioBack,
      @NonNull View sendaudioBottomline, @NonNull ImageView sendaudioButtonPlay,
      @NonNull ImageView sendaudioButtonRecord, @NonNull RelativeLayout sendaudioButtonRl,
      @NonNull ImageView sendaudioButtonStop, @NonNull ImageView sendaudioClear,
      @NonNull TextView sendaudioSend, @NonNull TextView sendaudioStarttv,
      @NonNull View sendaudioStatebar, @NonNull TextView sendaudioTimetv,
      @NonNull TextView sendaudioTitle, @NonNull RecyclerView sendaudioTopicrv,
      @NonNull ImageView sendaudioWave) {
    this.rootView = rootView;
    this.sendaudioAddtopic = sendaudioAddtopic;
    this.sendaudioBack = sendaudioBack;
    this.sendaudioBottomline = sendaudioBottomline;
    this.sendaudioButtonPlay = sendaudioButtonPlay;
    this.sendaudioButtonRecord = sendaudioButtonRecord;
    this.sendaudioButtonRl = sendaudioButtonRl;
    this.sendaudioButtonStop = sendaudioButtonStop;
    this.sendaudioClear = sendaudioClear;
    this.sendaudioSend = sendaudioSend;
    this.sendaudioStarttv = sendaudioStarttv;
    this.sendaudioStatebar = sendaudioStatebar;
    this.sendaudioTimetv = sendaudioTimetv;
    this.sendaudioTitle = sendaudioTitle;
    this.sendaudioTopicrv = sendaudioTopicrv;
    this.sendaudioWave = sendaudioWave;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached; to
   * show it, the caller adds getRoot() to a hierarchy or sets it as content.
   */
  @NonNull
  public static SendAudioAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendAudioAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent is passed only so
    // LayoutInflater can build layout params for the new root, and attaching is done by the
    // addView below, so that bind receives the inflated root rather than the parent that
    // LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.send_audio_aty, parent, false);
    // When attachToParent is true the parent must be non-null; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fifteen ids, but the root must be a RelativeLayout,
   * or the cast in the return throws ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static SendAudioAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before searching, so when several views are absent the exception
      // names the earliest one in this sequence; reordering these blocks changes which id gets
      // reported.
      id = R.id.sendaudio_addtopic;
      LinearLayout sendaudioAddtopic = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioAddtopic == null) {
        break missingId;
      }

      id = R.id.sendaudio_back;
      ImageView sendaudioBack = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioBack == null) {
        break missingId;
      }

      id = R.id.sendaudio_bottomline;
      View sendaudioBottomline = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioBottomline == null) {
        break missingId;
      }

      id = R.id.sendaudio_button_play;
      ImageView sendaudioButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioButtonPlay == null) {
        break missingId;
      }

      id = R.id.sendaudio_button_record;
      ImageView sendaudioButtonRecord = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioButtonRecord == null) {
        break missingId;
      }

      id = R.id.sendaudio_button_rl;
      RelativeLayout sendaudioButtonRl = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioButtonRl == null) {
        break missingId;
      }

      id = R.id.sendaudio_button_stop;
      ImageView sendaudioButtonStop = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioButtonStop == null) {
        break missingId;
      }

      id = R.id.sendaudio_clear;
      ImageView sendaudioClear = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioClear == null) {
        break missingId;
      }

      id = R.id.sendaudio_send;
      TextView sendaudioSend = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioSend == null) {
        break missingId;
      }

      id = R.id.sendaudio_starttv;
      TextView sendaudioStarttv = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioStarttv == null) {
        break missingId;
      }

      id = R.id.sendaudio_statebar;
      View sendaudioStatebar = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioStatebar == null) {
        break missingId;
      }

      id = R.id.sendaudio_timetv;
      TextView sendaudioTimetv = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioTimetv == null) {
        break missingId;
      }

      id = R.id.sendaudio_title;
      TextView sendaudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioTitle == null) {
        break missingId;
      }

      id = R.id.sendaudio_topicrv;
      RecyclerView sendaudioTopicrv = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioTopicrv == null) {
        break missingId;
      }

      id = R.id.sendaudio_wave;
      ImageView sendaudioWave = ViewBindings.findChildViewById(rootView, id);
      if (sendaudioWave == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what allows the
      // constructor parameters to be marked @NonNull.
      return new SendAudioAtyBinding((RelativeLayout) rootView, sendaudioAddtopic, sendaudioBack,
          sendaudioBottomline, sendaudioButtonPlay, sendaudioButtonRecord, sendaudioButtonRl,
          sendaudioButtonStop, sendaudioClear, sendaudioSend, sendaudioStarttv, sendaudioStatebar,
          sendaudioTimetv, sendaudioTitle, sendaudioTopicrv, sendaudioWave);
    }
    // Example: if sendaudio_back is absent, the loop of checks stops with id still holding
    // R.id.sendaudio_back, and getResourceName turns it into a name of the form
    // package:id/sendaudio_back, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
