/*
 * Binds the default_question_itemview layout, exposing an inner LinearLayout and a title TextView
 * beneath a LinearLayout root. inflate builds the tree and delegates to bind. bind checks the two
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DefaultQuestionItemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id beneath the root, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout dfquestionItemviewRootview;

  @NonNull
  public final TextView dfquestionItemviewTitle;

  /**
   * Private; instances come only from bind, after both children have been found.
   */
  private DefaultQuestionItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dfquestionItemviewRootview,
      @NonNull TextView dfquestionItemviewTitle) {
    this.rootView = rootView;
    this.dfquestionItemviewRootview = dfquestionItemviewRootview;
    this.dfquestionItemviewTitle = dfquestionItemviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultQuestionItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultQuestionItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.default_question_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultQuestionItemviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dfquestion_itemview_rootview;
      LinearLayout dfquestionItemviewRootview = ViewBindings.findChildViewById(rootView, id);
      if (dfquestionItemviewRootview == null) {
        break missingId;
      }

      id = R.id.dfquestion_itemview_title;
      // If both ids are missing, this lookup never runs, because the earlier break already names
      // dfquestion_itemview_rootview.
      TextView dfquestionItemviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (dfquestionItemviewTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only once both lookups have
      // succeeded.
      return new DefaultQuestionItemviewBinding((LinearLayout) rootView,
          dfquestionItemviewRootview, dfquestionItemviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
