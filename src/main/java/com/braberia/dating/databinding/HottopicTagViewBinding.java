/*
 * Binds the hottopic_tag_view layout, whose LinearLayout root carries a delete image and a name
 * text. bind looks up the two children, throwing a NullPointerException that names the first
 * missing id, and then reuses the root itself for the third field. Both inflate overloads funnel
 * into bind.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class HottopicTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hottopicTagviewDelete;

  @NonNull
  public final TextView hottopicTagviewName;

  @NonNull
  public final LinearLayout hottopicTagviewRoot;

  private HottopicTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hottopicTagviewDelete, @NonNull TextView hottopicTagviewName,
      @NonNull LinearLayout hottopicTagviewRoot) {
    this.rootView = rootView;
    this.hottopicTagviewDelete = hottopicTagviewDelete;
    this.hottopicTagviewName = hottopicTagviewName;
    this.hottopicTagviewRoot = hottopicTagviewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HottopicTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HottopicTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; attaching happens separately below.
    View root = inflater.inflate(R.layout.hottopic_tag_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HottopicTagViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only the two child ids are searched; the root-level field needs no lookup.
      id = R.id.hottopic_tagview_delete;
      ImageView hottopicTagviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (hottopicTagviewDelete == null) {
        break missingId;
      }

      id = R.id.hottopic_tagview_name;
      TextView hottopicTagviewName = ViewBindings.findChildViewById(rootView, id);
      if (hottopicTagviewName == null) {
        break missingId;
      }

      // No lookup here: the root stands in as this view, since findChildViewById does not match
      // the view it starts from; a root that is not a LinearLayout throws a ClassCastException at
      // this cast.
      LinearLayout hottopicTagviewRoot = (LinearLayout) rootView;

      return new HottopicTagViewBinding((LinearLayout) rootView, hottopicTagviewDelete,
          hottopicTagviewName, hottopicTagviewRoot);
    }
    // Reached only when the delete or name lookup fails, with id still holding the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
