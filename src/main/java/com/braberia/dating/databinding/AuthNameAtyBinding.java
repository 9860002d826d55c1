/*
 * Wraps an inflated auth_name_aty layout whose root is a RelativeLayout, exposing a scroll view, a
 * text view, two EditTexts and a nested title bar binding. inflate builds the tree and passes it
 * to bind. bind resolves each id, binds the included title bar through CommonTitlebarBinding.bind,
 * and only then calls the private constructor. Unlike the other fields, authnameRootview is the
 * root itself rather than a child, so it and the private root field refer to the same view.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class AuthNameAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout authnameRootview;

  @NonNull
  public final ScrollView authnameScrollview;

  /**
   * Holds a nested binding for the included title bar rather than its bare View, so the title
   * bar's children are reached through that object.
   */
  @NonNull
  public final CommonTitlebarBinding authnameTitlebar;

  @NonNull
  public final TextView topiclistatyAuth;

  @NonNull
  public final EditText topiclistatyCardid;

  @NonNull
  public final EditText topiclistatyName;

  private AuthNameAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authnameRootview, @NonNull ScrollView authnameScrollview,
      @NonNull CommonTitlebarBinding authnameTitlebar, @NonNull TextView topiclistatyAuth,
      @NonNull EditText topiclistatyCardid, @NonNull EditText topiclistatyName) {
    this.rootView = rootView;
    this.authnameRootview = authnameRootview;
    this.authnameScrollview = authnameScrollview;
    this.authnameTitlebar = authnameTitlebar;
    this.topiclistatyAuth = topiclistatyAuth;
    this.topiclistatyCardid = topiclistatyCardid;
    this.topiclistatyName = topiclistatyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthNameAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthNameAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; a true attachToParent
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.auth_name_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthNameAtyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // No lookup here: the root view itself is taken and cast, so a root that is not a
      // RelativeLayout throws ClassCastException before any id is checked.
      RelativeLayout authnameRootview = (RelativeLayout) rootView;

      id = R.id.authname_scrollview;
      ScrollView authnameScrollview = ViewBindings.findChildViewById(rootView, id);
      if (authnameScrollview == null) {
        break missingId;
      }

      id = R.id.authname_titlebar;
      View authnameTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (authnameTitlebar == null) {
        break missingId;
      }
      // Runs only after the title bar view was found, and any failure inside the nested bind
      // happens before the remaining ids are checked.
      CommonTitlebarBinding binding_authnameTitlebar = CommonTitlebarBinding.bind(authnameTitlebar);

      id = R.id.topiclistaty_auth;
      TextView topiclistatyAuth = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyAuth == null) {
        break missingId;
      }

      id = R.id.topiclistaty_cardid;
      EditText topiclistatyCardid = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyCardid == null) {
        break missingId;
      }

      id = R.id.topiclistaty_name;
      EditText topiclistatyName = ViewBindings.findChildViewById(rootView, id);
      if (topiclistatyName == null) {
        break missingId;
      }

      // authnameRootview and the first argument are the same object, so the root is held twice.
      return new AuthNameAtyBinding((RelativeLayout) rootView, authnameRootview, authnameScrollview,
          binding_authnameTitlebar, topiclistatyAuth, topiclistatyCardid, topiclistatyName);
    }
    // id holds the last lookup that was attempted; the cast at the start of the block never sets
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
