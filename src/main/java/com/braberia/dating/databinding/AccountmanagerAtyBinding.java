/*
 * Ties the account-manager layout to typed fields. inflate turns the layout resource into views
 * and passes the root to bind. bind finds each required child by id and builds the binding only
 * when every lookup succeeds. A missing view ends binding with a NullPointerException that names
 * it. The title bar is exposed as its own CommonTitlebarBinding rather than as a raw view.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class AccountmanagerAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountmCancelAccount;

  /**
   * Nested binding for the included title bar. It is created during bind, before the two later
   * lookups run.
   */
  @NonNull
  public final CommonTitlebarBinding accountmTitlebar;

  @NonNull
  public final LinearLayout accountmWechatbindLl;

  @NonNull
  public final TextView accountmWechatbindTv;

  private AccountmanagerAtyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountmCancelAccount,
      @NonNull CommonTitlebarBinding accountmTitlebar,
      @NonNull LinearLayout accountmWechatbindLl, @NonNull TextView accountmWechatbindTv) {
    this.rootView = rootView;
    this.accountmCancelAccount = accountmCancelAccount;
    this.accountmTitlebar = accountmTitlebar;
    this.accountmWechatbindLl = accountmWechatbindLl;
    this.accountmWechatbindTv = accountmWechatbindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountmanagerAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and then added by hand only if requested. A null
   * parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static AccountmanagerAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accountmanager_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountmanagerAtyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null breaks out with id naming that view, so later
    // views are never searched.
    missingId: {
      id = R.id.accountm_cancel_account;
      RelativeLayout accountmCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (accountmCancelAccount == null) {
        break missingId;
      }

      id = R.id.accountm_titlebar;
      View accountmTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (accountmTitlebar == null) {
        break missingId;
      }
      // The title bar is wrapped as soon as it is found. If a later lookup fails, this nested
      // binding is simply discarded along with the exception.
      CommonTitlebarBinding binding_accountmTitlebar = CommonTitlebarBinding.bind(accountmTitlebar);

      id = R.id.accountm_wechatbind_ll;
      LinearLayout accountmWechatbindLl = ViewBindings.findChildViewById(rootView, id);
      if (accountmWechatbindLl == null) {
        break missingId;
      }

      id = R.id.accountm_wechatbind_tv;
      TextView accountmWechatbindTv = ViewBindings.findChildViewById(rootView, id);
      if (accountmWechatbindTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout relies on the layout's top element being one. A different
      // root type throws ClassCastException.
      return new AccountmanagerAtyBinding((LinearLayout) rootView, accountmCancelAccount,
          binding_accountmTitlebar, accountmWechatbindLl, accountmWechatbindTv);
    }
    // Converts the failing numeric id into its resource name, so the message names the view. For
    // example, a missing bind row would report the accountm_wechatbind_ll entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
