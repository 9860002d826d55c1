package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Typed access to the views of xmweb_aty: the web page under a title bar whose share button
 * and task countdown start hidden.
 */
public final class XmwebAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView webatyBack;

  @NonNull
  public final ImageView webatyShare;

  @NonNull
  public final TextView webatyTimer;

  @NonNull
  public final TextView webatyTitle;

  @NonNull
  public final WebView webatyWebview;

  private XmwebAtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView webatyBack,
      @NonNull ImageView webatyShare, @NonNull TextView webatyTimer, @NonNull TextView webatyTitle,
      @NonNull WebView webatyWebview) {
    this.rootView = rootView;
    this.webatyBack = webatyBack;
    this.webatyShare = webatyShare;
    this.webatyTimer = webatyTimer;
    this.webatyTitle = webatyTitle;
    this.webatyWebview = webatyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmwebAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmwebAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.xmweb_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmwebAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.webaty_back;
      ImageView webatyBack = ViewBindings.findChildViewById(rootView, id);
      if (webatyBack == null) {
        break missingId;
      }

      id = R.id.webaty_share;
      ImageView webatyShare = ViewBindings.findChildViewById(rootView, id);
      if (webatyShare == null) {
        break missingId;
      }

      id = R.id.webaty_timer;
      TextView webatyTimer = ViewBindings.findChildViewById(rootView, id);
      if (webatyTimer == null) {
        break missingId;
      }

      id = R.id.webaty_title;
      TextView webatyTitle = ViewBindings.findChildViewById(rootView, id);
      if (webatyTitle == null) {
        break missingId;
      }

      id = R.id.webaty_webview;
      WebView webatyWebview = ViewBindings.findChildViewById(rootView, id);
      if (webatyWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new XmwebAtyBinding((LinearLayout) rootView, webatyBack, webatyShare, webatyTimer,
          webatyTitle, webatyWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
