/*
 * Gives typed access to the views of the push_news_type_view layout. Both inflate methods build
 * the view tree from that layout resource and pass its root to bind. bind looks up fourteen
 * descendants by ID and hands them, with the root, to the private constructor. The constructor is
 * reached only through bind, so an instance exists only when every lookup succeeded; otherwise
 * bind throws a NullPointerException naming the first ID it could not find. Callers that already
 * hold an inflated tree can call bind directly.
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

public final class PushNewsTypeViewBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant whose ID is its name in snake case, e.g.
   * newstypeAgreeiv for newstype_agreeiv. All are final and set once by the constructor.
   */
  @NonNull
  public final ImageView newstypeAgreeiv;

  @NonNull
  public final ImageView newstypeAudioiv;

  @NonNull
  public final LinearLayout newstypeAudioll;

  @NonNull
  public final TextView newstypeCancel;

  @NonNull
  public final ImageView newstypeClose;

  @NonNull
  public final ImageView newstypeDrawiv;

  @NonNull
  public final LinearLayout newstypeDrawll;

  @NonNull
  public final TextView newstypeOk;

  @NonNull
  public final ImageView newstypePiciv;

  @NonNull
  public final LinearLayout newstypePicll;

  @NonNull
  public final LinearLayout newstypePrivacyll;

  @NonNull
  public final ImageView newstypeVideoiv;

  @NonNull
  public final LinearLayout newstypeVideoll;

  @NonNull
  public final TextView newstypeWeb;

  /**
   * Only bind calls this, and only after all fourteen lookups returned non-null views, so no
   * argument is checked here. The argument order must match the call in bind.
   */
  private PushNewsTypeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView newstypeAgreeiv, @NonNull ImageView newstypeAudioiv,
      @NonNull LinearLayout newstypeAudioll, @NonNull TextView newstypeCancel,
      @NonNull ImageView newstypeClose, @NonNull ImageView newstypeDrawiv,
      @NonNull LinearLayout newstypeDrawll, @NonNull TextView newstypeOk,
      @NonNull ImageView newstypePiciv, @NonNull LinearLayout newstypePicll,
      @NonNull LinearLayout newstypePrivacyll, @NonNull ImageView newstypeVideoiv,
      @NonNull LinearLayout newstypeVideoll, @NonNull TextView newstypeWeb) {
    this.rootView = rootView;
    this.newstypeAgreeiv = newstypeAgreeiv;
    this.newstypeAudioiv = newstypeAudioiv;
    this.newstypeAudioll = newstypeAudioll;
    this.newstypeCancel = newstypeCancel;
    this.newstypeClose = newstypeClose;
    this.newstypeDrawiv = newstypeDrawiv;
    this.newstypeDrawll = newstypeDrawll;
    this.newstypeOk = newstypeOk;
    this.newstypePiciv = newstypePiciv;
    this.newstypePicll = newstypePicll;
    this.newstypePrivacyll = newstypePrivacyll;
    this.newstypeVideoiv = newstypeVideoiv;
    this.newstypeVideoll = newstypeVideoll;
    this.newstypeWeb = newstypeWeb;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type and returns the same
   * object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add it somewhere.
   */
  @NonNull
  public static PushNewsTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNewsTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. The
    // attach flag here is always false; attaching is done separately below.
    View root = inflater.inflate(R.layout.push_news_type_view, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNewsTypeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, skips the return and falls through to
    // the throw below, with id still holding the ID that failed. Lookups run in a fixed order, so
    // if newstype_audioiv and newstype_web were both absent, only newstype_audioiv would be
    // reported.
    missingId: {
      id = R.id.newstype_agreeiv;
      ImageView newstypeAgreeiv = ViewBindings.findChildViewById(rootView, id);
      if (newstypeAgreeiv == null) {
        break missingId;
      }

      id = R.id.newstype_audioiv;
      ImageView newstypeAudioiv = ViewBindings.findChildViewById(rootView, id);
      if (newstypeAudioiv == null) {
        break missingId;
      }

      id = R.id.newstype_audioll;
      LinearLayout newstypeAudioll = ViewBindings.findChildViewById(rootView, id);
      if (newstypeAudioll == null) {
        break missingId;
      }

      id = R.id.newstype_cancel;
      TextView newstypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (newstypeCancel == null) {
        break missingId;
      }

      id = R.id.newstype_close;
      ImageView newstypeClose = ViewBindings.findChildViewById(rootView, id);
      if (newstypeClose == null) {
        break missingId;
      }

      id = R.id.newstype_drawiv;
      ImageView newstypeDrawiv = ViewBindings.findChildViewById(rootView, id);
      if (newstypeDrawiv == null) {
        break missingId;
      }

      id = R.id.newstype_drawll;
      LinearLayout newstypeDrawll = ViewBindings.findChildViewById(rootView, id);
      if (newstypeDrawll == null) {
        break missingId;
      }

      id = R.id.newstype_ok;
      TextView newstypeOk = ViewBindings.findChildViewById(rootView, id);
      if (newstypeOk == null) {
        break missingId;
      }

      id = R.id.newstype_piciv;
      ImageView newstypePiciv = ViewBindings.findChildViewById(rootView, id);
      if (newstypePiciv == null) {
        break missingId;
      }

      id = R.id.newstype_picll;
      LinearLayout newstypePicll = ViewBindings.findChildViewById(rootView, id);
      if (newstypePicll == null) {
        break missingId;
      }

      id = R.id.newstype_privacyll;
      LinearLayout newstypePrivacyll = ViewBindings.findChildViewById(rootView, id);
      if (newstypePrivacyll == null) {
        break missingId;
      }

      id = R.id.newstype_videoiv;
      ImageView newstypeVideoiv = ViewBindings.findChildViewById(rootView, id);
      if (newstypeVideoiv == null) {
        break missingId;
      }

      id = R.id.newstype_videoll;
      LinearLayout newstypeVideoll = ViewBindings.findChildViewById(rootView, id);
      if (newstypeVideoll == null) {
        break missingId;
      }

      id = R.id.newstype_web;
      TextView newstypeWeb = ViewBindings.findChildViewById(rootView, id);
      if (newstypeWeb == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a RelativeLayout, or a ClassCastException is
      // thrown. The cast runs only after all lookups have passed.
      return new PushNewsTypeViewBinding((RelativeLayout) rootView, newstypeAgreeiv,
          newstypeAudioiv, newstypeAudioll, newstypeCancel, newstypeClose, newstypeDrawiv,
          newstypeDrawll, newstypeOk, newstypePiciv, newstypePicll, newstypePrivacyll,
          newstypeVideoiv, newstypeVideoll, newstypeWeb);
    }
    // Reached only through a break. The resource name of the failed ID makes the message point at
    // the exact view, e.g. one ending in newstype_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
