/*
 * Wraps the aidialogue_text_msg layout so callers get typed, non-null handles to its nine required
 * views instead of looking each one up themselves. Callers use inflate, which builds the tree from
 * R.layout.aidialogue_text_msg and passes it to bind, or call bind directly on a tree they already
 * hold. bind looks up every view in a fixed order and either returns a binding holding all of them
 * or throws, naming the first id it could not find. After construction an instance never changes;
 * its fields only point at views that live in the inflated tree.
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

public final class AidialogueTextMsgBinding implements ViewBinding {
  /**
   * Root of the tree. It stays private and is exposed through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View aidialogueTextmsgBottomview;

  @NonNull
  public final LinearLayout aidialogueTextmsgControllview;

  @NonNull
  public final TextView aidialogueTextmsgCopy;

  @NonNull
  public final RelativeLayout aidialogueTextmsgOthermsgrl;

  @NonNull
  public final TextView aidialogueTextmsgOthermsgtv;

  @NonNull
  public final TextView aidialogueTextmsgRecreate;

  @NonNull
  public final RelativeLayout aidialogueTextmsgSelfmsgrl;

  @NonNull
  public final TextView aidialogueTextmsgSelfmsgtv;

  @NonNull
  public final View aidialogueTextmsgTopview;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AidialogueTextMsgBinding(@NonNull LinearLayout rootView,
      @NonNull View aidialogueTextmsgBottomview,
      @NonNull LinearLayout aidialogueTextmsgControllview, @NonNull TextView aidialogueTextmsgCopy,
      @NonNull RelativeLayout aidialogueTextmsgOthermsgrl,
      @NonNull TextView aidialogueTextmsgOthermsgtv, @NonNull TextView aidialogueTextmsgRecreate,
      @NonNull RelativeLayout aidialogueTextmsgSelfmsgrl,
      @NonNull TextView aidialogueTextmsgSelfmsgtv, @NonNull View aidialogueTextmsgTopview) {
    this.rootView = rootView;
    this.aidialogueTextmsgBottomview = aidialogueTextmsgBottomview;
    this.aidialogueTextmsgControllview = aidialogueTextmsgControllview;
    this.aidialogueTextmsgCopy = aidialogueTextmsgCopy;
    this.aidialogueTextmsgOthermsgrl = aidialogueTextmsgOthermsgrl;
    this.aidialogueTextmsgOthermsgtv = aidialogueTextmsgOthermsgtv;
    this.aidialogueTextmsgRecreate = aidialogueTextmsgRecreate;
    this.aidialogueTextmsgSelfmsgrl = aidialogueTextmsgSelfmsgrl;
    this.aidialogueTextmsgSelfmsgtv = aidialogueTextmsgSelfmsgtv;
    this.aidialogueTextmsgTopview = aidialogueTextmsgTopview;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without a parent's layout params and is left
   * detached.
   */
  @NonNull
  public static AidialogueTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null; otherwise parent.addView below throws
   * a NullPointerException.
   */
  @NonNull
  public static AidialogueTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root, which bind needs, while
    // parent is still used to build layout params; attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.aidialogue_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching, so a null result leaves the labelled block with id
   * naming that view. For example, if only topview is absent, the first eight lookups succeed, id
   * equals R.id.aidialogue_textmsg_topview at the break, and the message ends with that view's
   * resource name.
   */
  @NonNull
  public static AidialogueTextMsgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, so finishing the
    // block is the only way to succeed.
    missingId: {
      id = R.id.aidialogue_textmsg_bottomview;
      View aidialogueTextmsgBottomview = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueTextmsgBottomview == null) {
        break missingId;
      }

      id = R.id.aidialogue_textmsg_controllview;
      LinearLayout aidialogueTextmsgControllview = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueTextmsgControllview == null) {
        break missingId;
      }

      id = R.id.aidialogue_textmsg_copy;
      TextView aidialogueTextmsgCopy = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueTextmsgCopy == null) {
        break missingId;
      }

      id = R.id.aidialogue_textmsg_othermsgrl;
      RelativeLayout aidialogueTextmsgOthermsgrl = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueTextmsgOthermsgrl == null) {
        break missingId;
      }

      id = R.id.aidialogue_textmsg_othermsgtv;
      TextView aidialogueTextmsgOthermsgtv = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueTextmsgOthermsgtv == null) {
        break missingId;
      }

      id = R.id.aidialogue_textmsg_recreate;
      TextView aidialogueTextmsgRecreate = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueTextmsgRecreate == null) {
        break missingId;
      }

      id = R.id.aidialogue_textmsg_selfmsgrl;
      RelativeLayout aidialogueTextmsgSelfmsgrl = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueTextmsgSelfmsgrl == null) {
        break missingId;
      }

      id = R.id.aidialogue_textmsg_selfmsgtv;
      TextView aidialogueTextmsgSelfmsgtv = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueTextmsgSelfmsgtv == null) {
        break missingId;
      }

      id = R.id.aidialogue_textmsg_topview;
      View aidialogueTextmsgTopview = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueTextmsgTopview == null) {
        break missingId;
      }

      // The cast means a tree whose root is not a LinearLayout fails with a ClassCastException,
      // even when all nine children are present.
      return new AidialogueTextMsgBinding((LinearLayout) rootView, aidialogueTextmsgBottomview,
          aidialogueTextmsgControllview, aidialogueTextmsgCopy, aidialogueTextmsgOthermsgrl,
          aidialogueTextmsgOthermsgtv, aidialogueTextmsgRecreate, aidialogueTextmsgSelfmsgrl,
          aidialogueTextmsgSelfmsgtv, aidialogueTextmsgTopview);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
