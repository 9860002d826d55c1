/*
 * Binds the login_aty layout: two EditText inputs, four TextViews and a nested
 * CommonTitlebarBinding, all under a LinearLayout root. inflate builds the view tree and hands it
 * to bind. bind resolves each id in order, and for the title bar it finds the view and then binds
 * it again through CommonTitlebarBinding.bind. A lookup that returns null ends bind with a
 * NullPointerException naming that id.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class LoginAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText loginatyCode;

  @NonNull
  public final TextView loginatyCodetip;

  @NonNull
  public final TextView loginatyGetcode;

  @NonNull
  public final TextView loginatyLogin;

  @NonNull
  public final EditText loginatyPhone;

  @NonNull
  public final TextView loginatySendtip;

  /**
   * Held as a binding object for the title bar subtree rather than as a single view.
   */
  @NonNull
  public final CommonTitlebarBinding loginatyTitlebar;

  private LoginAtyBinding(@NonNull LinearLayout rootView, @NonNull EditText loginatyCode,
      @NonNull TextView loginatyCodetip, @NonNull TextView loginatyGetcode,
      @NonNull TextView loginatyLogin, @NonNull EditText loginatyPhone,
      @NonNull TextView loginatySendtip, @NonNull CommonTitlebarBinding loginatyTitlebar) {
    this.rootView = rootView;
    this.loginatyCode = loginatyCode;
    this.loginatyCodetip = loginatyCodetip;
    this.loginatyGetcode = loginatyGetcode;
    this.loginatyLogin = loginatyLogin;
    this.loginatyPhone = loginatyPhone;
    this.loginatySendtip = loginatySendtip;
    this.loginatyTitlebar = loginatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.login_aty, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the return to the throw, with id set to the view that was
    // not found.
    missingId: {
      id = R.id.loginaty_code;
      EditText loginatyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginatyCode == null) {
        break missingId;
      }

      id = R.id.loginaty_codetip;
      TextView loginatyCodetip = ViewBindings.findChildViewById(rootView, id);
      if (loginatyCodetip == null) {
        break missingId;
      }

      id = R.id.loginaty_getcode;
      TextView loginatyGetcode = ViewBindings.findChildViewById(rootView, id);
      if (loginatyGetcode == null) {
        break missingId;
      }

      id = R.id.loginaty_login;
      TextView loginatyLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginatyLogin == null) {
        break missingId;
      }

      id = R.id.loginaty_phone;
      EditText loginatyPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginatyPhone == null) {
        break missingId;
      }

      id = R.id.loginaty_sendtip;
      TextView loginatySendtip = ViewBindings.findChildViewById(rootView, id);
      if (loginatySendtip == null) {
        break missingId;
      }

      id = R.id.loginaty_titlebar;
      // Kept as a plain View because it is only passed to the nested bind and is not stored
      // itself.
      View loginatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (loginatyTitlebar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view; nothing
      // here catches what it throws, so any exception passes straight out of this method.
      CommonTitlebarBinding binding_loginatyTitlebar = CommonTitlebarBinding.bind(loginatyTitlebar);

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LoginAtyBinding((LinearLayout) rootView, loginatyCode, loginatyCodetip,
          loginatyGetcode, loginatyLogin, loginatyPhone, loginatySendtip, binding_loginatyTitlebar);
    }
    // Reached only through a break above, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
