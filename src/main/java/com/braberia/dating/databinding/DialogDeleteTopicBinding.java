/*
 * Binds the dialog_delete_topic layout to a RelativeLayout root and three TextViews named cancel,
 * content and ok. inflate creates the tree and always routes through bind. bind finds each child
 * by id and stops at the first absent one with a NullPointerException naming it; otherwise it
 * casts the root and returns a holder whose fields are set once and never change.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogDeleteTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTopicdeleteCancel;

  @NonNull
  public final TextView dialogTopicdeleteContent;

  @NonNull
  public final TextView dialogTopicdeleteOk;

  private DialogDeleteTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogTopicdeleteCancel, @NonNull TextView dialogTopicdeleteContent,
      @NonNull TextView dialogTopicdeleteOk) {
    this.rootView = rootView;
    this.dialogTopicdeleteCancel = dialogTopicdeleteCancel;
    this.dialogTopicdeleteContent = dialogTopicdeleteContent;
    this.dialogTopicdeleteOk = dialogTopicdeleteOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is left to place
    // getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteTopicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error code with
    // one break, instead of repeating the throw after every lookup.
    missingId: {
      id = R.id.dialog_topicdelete_cancel;
      TextView dialogTopicdeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopicdeleteCancel == null) {
        break missingId;
      }

      id = R.id.dialog_topicdelete_content;
      TextView dialogTopicdeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopicdeleteContent == null) {
        break missingId;
      }

      id = R.id.dialog_topicdelete_ok;
      TextView dialogTopicdeleteOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopicdeleteOk == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new DialogDeleteTopicBinding((RelativeLayout) rootView, dialogTopicdeleteCancel,
          dialogTopicdeleteContent, dialogTopicdeleteOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
