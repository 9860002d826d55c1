/*
 * Builds the cancel_account_aty layout, whose root is a RelativeLayout, and keeps references to a
 * TextView, an EditText and the title bar wrapped in CommonTitlebarBinding. inflate creates the
 * tree and calls bind. bind either sets all three fields or throws, naming the first missing id.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class CancelAccountAtyBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns it with that
   * narrower type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelaccountCommit;

  /**
   * Declared as EditText, so the view under cancelaccount_reason must be an EditText or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText cancelaccountReason;

  @NonNull
  public final CommonTitlebarBinding cancelaccountTitlebar;

  private CancelAccountAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelaccountCommit, @NonNull EditText cancelaccountReason,
      @NonNull CommonTitlebarBinding cancelaccountTitlebar) {
    this.rootView = rootView;
    this.cancelaccountCommit = cancelaccountCommit;
    this.cancelaccountReason = cancelaccountReason;
    this.cancelaccountTitlebar = cancelaccountTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAccountAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root for bind; attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.cancel_account_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelaccount_commit;
      TextView cancelaccountCommit = ViewBindings.findChildViewById(rootView, id);
      if (cancelaccountCommit == null) {
        break missingId;
      }

      id = R.id.cancelaccount_reason;
      EditText cancelaccountReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelaccountReason == null) {
        break missingId;
      }

      // A null check on the raw view comes before wrapping, so CommonTitlebarBinding.bind never
      // receives null from here.
      id = R.id.cancelaccount_titlebar;
      View cancelaccountTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (cancelaccountTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_cancelaccountTitlebar = CommonTitlebarBinding.bind(cancelaccountTitlebar);

      return new CancelAccountAtyBinding((RelativeLayout) rootView, cancelaccountCommit,
          cancelaccountReason, binding_cancelaccountTitlebar);
    }
    // Example: if only cancelaccount_reason is absent, the commit check passes and the reason
    // check breaks with that id. The message names cancelaccount_reason, and the title bar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
