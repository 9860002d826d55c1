package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Typed access to the views of main_aty: the fragment container and the bottom tab bar with
 * its five buttons and the unread badge on the message tab.
 */
public final class MainAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainatyFl;

  @NonNull
  public final LinearLayout mainatyHomeButton;

  @NonNull
  public final ImageView mainatyHomeButtoniv;

  @NonNull
  public final TextView mainatyHomeButtontv;

  @NonNull
  public final RelativeLayout mainatyMsgButton;

  @NonNull
  public final ImageView mainatyMsgButtoniv;

  @NonNull
  public final TextView mainatyMsgButtontv;

  @NonNull
  public final LinearLayout mainatyMyButton;

  @NonNull
  public final ImageView mainatyMyButtoniv;

  @NonNull
  public final TextView mainatyMyButtontv;

  @NonNull
  public final LinearLayout mainatyStoreButton;

  @NonNull
  public final ImageView mainatyStoreButtoniv;

  @NonNull
  public final TextView mainatyStoreButtontv;

  @NonNull
  public final LinearLayout mainatyTabll;

  @NonNull
  public final TextView mainatyUnread;

  @NonNull
  public final LinearLayout mainatyVideoButton;

  @NonNull
  public final ImageView mainatyVideoButtoniv;

  @NonNull
  public final TextView mainatyVideoButtontv;

  private MainAtyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mainatyFl,
      @NonNull LinearLayout mainatyHomeButton, @NonNull ImageView mainatyHomeButtoniv,
      @NonNull TextView mainatyHomeButtontv, @NonNull RelativeLayout mainatyMsgButton,
      @NonNull ImageView mainatyMsgButtoniv, @NonNull TextView mainatyMsgButtontv,
      @NonNull LinearLayout mainatyMyButton, @NonNull ImageView mainatyMyButtoniv,
      @NonNull TextView mainatyMyButtontv, @NonNull LinearLayout mainatyStoreButton,
      @NonNull ImageView mainatyStoreButtoniv, @NonNull TextView mainatyStoreButtontv,
      @NonNull LinearLayout mainatyTabll, @NonNull TextView mainatyUnread,
      @NonNull LinearLayout mainatyVideoButton, @NonNull ImageView mainatyVideoButtoniv,
      @NonNull TextView mainatyVideoButtontv) {
    this.rootView = rootView;
    this.mainatyFl = mainatyFl;
    this.mainatyHomeButton = mainatyHomeButton;
    this.mainatyHomeButtoniv = mainatyHomeButtoniv;
    this.mainatyHomeButtontv = mainatyHomeButtontv;
    this.mainatyMsgButton = mainatyMsgButton;
    this.mainatyMsgButtoniv = mainatyMsgButtoniv;
    this.mainatyMsgButtontv = mainatyMsgButtontv;
    this.mainatyMyButton = mainatyMyButton;
    this.mainatyMyButtoniv = mainatyMyButtoniv;
    this.mainatyMyButtontv = mainatyMyButtontv;
    this.mainatyStoreButton = mainatyStoreButton;
    this.mainatyStoreButtoniv = mainatyStoreButtoniv;
    this.mainatyStoreButtontv = mainatyStoreButtontv;
    this.mainatyTabll = mainatyTabll;
    this.mainatyUnread = mainatyUnread;
    this.mainatyVideoButton = mainatyVideoButton;
    this.mainatyVideoButtoniv = mainatyVideoButtoniv;
    this.mainatyVideoButtontv = mainatyVideoButtontv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.main_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.mainaty_fl;
      FrameLayout mainatyFl = ViewBindings.findChildViewById(rootView, id);
      if (mainatyFl == null) {
        break missingId;
      }

      id = R.id.mainaty_home_button;
      LinearLayout mainatyHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (mainatyHomeButton == null) {
        break missingId;
      }

      id = R.id.mainaty_home_buttoniv;
      ImageView mainatyHomeButtoniv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyHomeButtoniv == null) {
        break missingId;
      }

      id = R.id.mainaty_home_buttontv;
      TextView mainatyHomeButtontv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyHomeButtontv == null) {
        break missingId;
      }

      id = R.id.mainaty_msg_button;
      RelativeLayout mainatyMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (mainatyMsgButton == null) {
        break missingId;
      }

      id = R.id.mainaty_msg_buttoniv;
      ImageView mainatyMsgButtoniv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyMsgButtoniv == null) {
        break missingId;
      }

      id = R.id.mainaty_msg_buttontv;
      TextView mainatyMsgButtontv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyMsgButtontv == null) {
        break missingId;
      }

      id = R.id.mainaty_my_button;
      LinearLayout mainatyMyButton = ViewBindings.findChildViewById(rootView, id);
      if (mainatyMyButton == null) {
        break missingId;
      }

      id = R.id.mainaty_my_buttoniv;
      ImageView mainatyMyButtoniv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyMyButtoniv == null) {
        break missingId;
      }

      id = R.id.mainaty_my_buttontv;
      TextView mainatyMyButtontv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyMyButtontv == null) {
        break missingId;
      }

      id = R.id.mainaty_store_button;
      LinearLayout mainatyStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (mainatyStoreButton == null) {
        break missingId;
      }

      id = R.id.mainaty_store_buttoniv;
      ImageView mainatyStoreButtoniv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyStoreButtoniv == null) {
        break missingId;
      }

      id = R.id.mainaty_store_buttontv;
      TextView mainatyStoreButtontv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyStoreButtontv == null) {
        break missingId;
      }

      id = R.id.mainaty_tabll;
      LinearLayout mainatyTabll = ViewBindings.findChildViewById(rootView, id);
      if (mainatyTabll == null) {
        break missingId;
      }

      id = R.id.mainaty_unread;
      TextView mainatyUnread = ViewBindings.findChildViewById(rootView, id);
      if (mainatyUnread == null) {
        break missingId;
      }

      id = R.id.mainaty_video_button;
      LinearLayout mainatyVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (mainatyVideoButton == null) {
        break missingId;
      }

      id = R.id.mainaty_video_buttoniv;
      ImageView mainatyVideoButtoniv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyVideoButtoniv == null) {
        break missingId;
      }

      id = R.id.mainaty_video_buttontv;
      TextView mainatyVideoButtontv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyVideoButtontv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MainAtyBinding((LinearLayout) rootView, mainatyFl, mainatyHomeButton,
          mainatyHomeButtoniv, mainatyHomeButtontv, mainatyMsgButton, mainatyMsgButtoniv,
          mainatyMsgButtontv, mainatyMyButton, mainatyMyButtoniv, mainatyMyButtontv,
          mainatyStoreButton, mainatyStoreButtoniv, mainatyStoreButtontv, mainatyTabll,
          mainatyUnread, mainatyVideoButton, mainatyVideoButtoniv, mainatyVideoButtontv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
