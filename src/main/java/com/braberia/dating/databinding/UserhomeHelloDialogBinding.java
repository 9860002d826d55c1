/*
 * Gives typed access to six children of a layout rooted in a RelativeLayout, among them an
 * EditText, a RecyclerView and a LinearLayout. Both inflate methods end in bind, which checks each
 * id in a fixed order and throws on the first one that is absent. Only a complete set reaches the
 * private constructor, so every field of a returned instance is non-null.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * All fields are final and set once, so one instance serves a single view tree for its whole
 * lifetime.
 */
public final class UserhomeHelloDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userhomeCustab;

  @NonNull
  public final ImageView userhomeHellodialogClose;

  @NonNull
  public final EditText userhomeHellodialogEt;

  @NonNull
  public final RecyclerView userhomeHellodialogRv;

  @NonNull
  public final LinearLayout userhomeHellodialogSend;

  @NonNull
  public final TextView userhomeSystab;

  private UserhomeHelloDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userhomeCustab, @NonNull ImageView userhomeHellodialogClose,
      @NonNull EditText userhomeHellodialogEt, @NonNull RecyclerView userhomeHellodialogRv,
      @NonNull LinearLayout userhomeHellodialogSend, @NonNull TextView userhomeSystab) {
    this.rootView = rootView;
    this.userhomeCustab = userhomeCustab;
    this.userhomeHellodialogClose = userhomeHellodialogClose;
    this.userhomeHellodialogEt = userhomeHellodialogEt;
    this.userhomeHellodialogRv = userhomeHellodialogRv;
    this.userhomeHellodialogSend = userhomeHellodialogSend;
    this.userhomeSystab = userhomeSystab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserhomeHelloDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserhomeHelloDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent makes the addView below throw; with false,
    // the caller gets a detached root and must add getRoot itself.
    View root = inflater.inflate(R.layout.userhome_hello_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserhomeHelloDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, for example: if userhome_custab and userhome_systab are both
      // missing, only userhome_custab is reported, because the first break ends the search.
      id = R.id.userhome_custab;
      TextView userhomeCustab = ViewBindings.findChildViewById(rootView, id);
      if (userhomeCustab == null) {
        break missingId;
      }

      id = R.id.userhome_hellodialog_close;
      ImageView userhomeHellodialogClose = ViewBindings.findChildViewById(rootView, id);
      if (userhomeHellodialogClose == null) {
        break missingId;
      }

      id = R.id.userhome_hellodialog_et;
      EditText userhomeHellodialogEt = ViewBindings.findChildViewById(rootView, id);
      if (userhomeHellodialogEt == null) {
        break missingId;
      }

      id = R.id.userhome_hellodialog_rv;
      RecyclerView userhomeHellodialogRv = ViewBindings.findChildViewById(rootView, id);
      if (userhomeHellodialogRv == null) {
        break missingId;
      }

      id = R.id.userhome_hellodialog_send;
      LinearLayout userhomeHellodialogSend = ViewBindings.findChildViewById(rootView, id);
      if (userhomeHellodialogSend == null) {
        break missingId;
      }

      id = R.id.userhome_systab;
      TextView userhomeSystab = ViewBindings.findChildViewById(rootView, id);
      if (userhomeSystab == null) {
        break missingId;
      }

      // The RelativeLayout cast applies only to the root; if the layout's top element has another
      // type, this cast fails even after every child lookup has passed.
      return new UserhomeHelloDialogBinding((RelativeLayout) rootView, userhomeCustab,
          userhomeHellodialogClose, userhomeHellodialogEt, userhomeHellodialogRv,
          userhomeHellodialogSend, userhomeSystab);
    }
    // The numeric id becomes its resource name for the message, e.g.
    // "com.braberia.dating:id/userhome_systab".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding object exists for a tree that only partly matches; callers
    // that may meet such a layout must catch the exception around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
