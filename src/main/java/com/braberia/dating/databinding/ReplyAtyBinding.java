/*
 * Binds the reply_aty layout: a text field, an image button, a FrameLayout and a send TextView
 * inside a RelativeLayout root. Both inflate overloads end in bind, which looks up the children by
 * id in order. bind builds the binding only when each lookup succeeds and otherwise throws a
 * NullPointerException naming the first missing id. The root is stored twice, once privately for
 * getRoot and once as the public replyatyRootview field.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class ReplyAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText replyatyEt;

  @NonNull
  public final ImageView replyatyFacebtn;

  @NonNull
  public final FrameLayout replyatyFl;

  /**
   * Holds the same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout replyatyRootview;

  @NonNull
  public final TextView replyatySendbtn;

  private ReplyAtyBinding(@NonNull RelativeLayout rootView, @NonNull EditText replyatyEt,
      @NonNull ImageView replyatyFacebtn, @NonNull FrameLayout replyatyFl,
      @NonNull RelativeLayout replyatyRootview, @NonNull TextView replyatySendbtn) {
    this.rootView = rootView;
    this.replyatyEt = replyatyEt;
    this.replyatyFacebtn = replyatyFacebtn;
    this.replyatyFl = replyatyFl;
    this.replyatyRootview = replyatyRootview;
    this.replyatySendbtn = replyatySendbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is attached separately so that bind
    // receives the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.reply_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyAtyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every break leaves id set to the lookup that just failed, and the code after the block
    // reports it.
    missingId: {
      id = R.id.replyaty_et;
      EditText replyatyEt = ViewBindings.findChildViewById(rootView, id);
      if (replyatyEt == null) {
        break missingId;
      }

      id = R.id.replyaty_facebtn;
      ImageView replyatyFacebtn = ViewBindings.findChildViewById(rootView, id);
      if (replyatyFacebtn == null) {
        break missingId;
      }

      id = R.id.replyaty_fl;
      FrameLayout replyatyFl = ViewBindings.findChildViewById(rootView, id);
      if (replyatyFl == null) {
        break missingId;
      }

      // This field comes from the root itself, not from a child lookup, because findChildViewById
      // searches only descendants. The cast runs before the send button is looked up, so a root of
      // another type throws ClassCastException even when that button exists.
      RelativeLayout replyatyRootview = (RelativeLayout) rootView;

      id = R.id.replyaty_sendbtn;
      TextView replyatySendbtn = ViewBindings.findChildViewById(rootView, id);
      if (replyatySendbtn == null) {
        break missingId;
      }

      return new ReplyAtyBinding((RelativeLayout) rootView, replyatyEt, replyatyFacebtn,
          replyatyFl, replyatyRootview, replyatySendbtn);
    }
    // getResourceName yields the full package:id/name string for the message, for example ending
    // in id/replyaty_sendbtn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
