/*
 * Gives typed access to the views of the push_topic_type_view layout. The two inflate methods
 * build the tree from that resource and pass its root to bind. bind looks up twelve descendants by
 * ID in a fixed order and passes them with the root to the private constructor. An instance is
 * created only when every lookup succeeds; the first missing ID ends the lookups and is reported
 * in a NullPointerException.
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

import com.braberia.dating.R;

public final class PushTopicTypeViewBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant whose ID is its name in snake case, e.g. topictypeWeb
   * for topictype_web. All are final and assigned once.
   */
  @NonNull
  public final ImageView topictypeAgreeiv;

  @NonNull
  public final ImageView topictypeAudioiv;

  @NonNull
  public final LinearLayout topictypeAudioll;

  @NonNull
  public final TextView topictypeCancel;

  @NonNull
  public final ImageView topictypeClose;

  @NonNull
  public final TextView topictypeOk;

  @NonNull
  public final ImageView topictypePiciv;

  @NonNull
  public final LinearLayout topictypePicll;

  @NonNull
  public final LinearLayout topictypePrivacyll;

  @NonNull
  public final ImageView topictypeVideoiv;

  @NonNull
  public final LinearLayout topictypeVideoll;

  @NonNull
  public final TextView topictypeWeb;

  /**
   * Called only from bind once all twelve views were found, so the arguments are stored without
   * checks. The parameter order must stay in step with bind's call.
   */
  private PushTopicTypeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView topictypeAgreeiv, @NonNull ImageView topictypeAudioiv,
      @NonNull LinearLayout topictypeAudioll, @NonNull TextView topictypeCancel,
      @NonNull ImageView topictypeClose, @NonNull TextView topictypeOk,
      @NonNull ImageView topictypePiciv, @NonNull LinearLayout topictypePicll,
      @NonNull LinearLayout topictypePrivacyll, @NonNull ImageView topictypeVideoiv,
      @NonNull LinearLayout topictypeVideoll, @NonNull TextView topictypeWeb) {
    this.rootView = rootView;
    this.topictypeAgreeiv = topictypeAgreeiv;
    this.topictypeAudioiv = topictypeAudioiv;
    this.topictypeAudioll = topictypeAudioll;
    this.topictypeCancel = topictypeCancel;
    this.topictypeClose = topictypeClose;
    this.topictypeOk = topictypeOk;
    this.topictypePiciv = topictypePiciv;
    this.topictypePicll = topictypePicll;
    this.topictypePrivacyll = topictypePrivacyll;
    this.topictypeVideoiv = topictypeVideoiv;
    this.topictypeVideoll = topictypeVideoll;
    this.topictypeWeb = topictypeWeb;
  }

  /**
   * Returns the RelativeLayout that bind received, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root is left detached
   * and without parent-derived layout parameters.
   */
  @NonNull
  public static PushTopicTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushTopicTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for building the root's layout parameters. The
    // attach flag is fixed at false here, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.push_topic_type_view, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushTopicTypeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below, leaving id set to the
    // failed ID. Only the first failure is reported: if topictype_cancel and topictype_ok were
    // both missing, the message would name topictype_cancel.
    missingId: {
      id = R.id.topictype_agreeiv;
      ImageView topictypeAgreeiv = ViewBindings.findChildViewById(rootView, id);
      if (topictypeAgreeiv == null) {
        break missingId;
      }

      id = R.id.topictype_audioiv;
      ImageView topictypeAudioiv = ViewBindings.findChildViewById(rootView, id);
      if (topictypeAudioiv == null) {
        break missingId;
      }

      id = R.id.topictype_audioll;
      LinearLayout topictypeAudioll = ViewBindings.findChildViewById(rootView, id);
      if (topictypeAudioll == null) {
        break missingId;
      }

      id = R.id.topictype_cancel;
      TextView topictypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (topictypeCancel == null) {
        break missingId;
      }

      id = R.id.topictype_close;
      ImageView topictypeClose = ViewBindings.findChildViewById(rootView, id);
      if (topictypeClose == null) {
        break missingId;
      }

      id = R.id.topictype_ok;
      TextView topictypeOk = ViewBindings.findChildViewById(rootView, id);
      if (topictypeOk == null) {
        break missingId;
      }

      id = R.id.topictype_piciv;
      ImageView topictypePiciv = ViewBindings.findChildViewById(rootView, id);
      if (topictypePiciv == null) {
        break missingId;
      }

      id = R.id.topictype_picll;
      LinearLayout topictypePicll = ViewBindings.findChildViewById(rootView, id);
      if (topictypePicll == null) {
        break missingId;
      }

      id = R.id.topictype_privacyll;
      LinearLayout topictypePrivacyll = ViewBindings.findChildViewById(rootView, id);
      if (topictypePrivacyll == null) {
        break missingId;
      }

      id = R.id.topictype_videoiv;
      ImageView topictypeVideoiv = ViewBindings.findChildViewById(rootView, id);
      if (topictypeVideoiv == null) {
        break missingId;
      }

      id = R.id.topictype_videoll;
      LinearLayout topictypeVideoll = ViewBindings.findChildViewById(rootView, id);
      if (topictypeVideoll == null) {
        break missingId;
      }

      id = R.id.topictype_web;
      TextView topictypeWeb = ViewBindings.findChildViewById(rootView, id);
      if (topictypeWeb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. It is cast only after all
      // twelve lookups passed.
      return new PushTopicTypeViewBinding((RelativeLayout) rootView, topictypeAgreeiv,
          topictypeAudioiv, topictypeAudioll, topictypeCancel, topictypeClose, topictypeOk,
          topictypePiciv, topictypePicll, topictypePrivacyll, topictypeVideoiv, topictypeVideoll,
          topictypeWeb);
    }
    // Reached only through a break; turning the numeric ID into its resource name makes the
    // message name the missing view, such as one ending in topictype_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
