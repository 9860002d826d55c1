/*
 * Binds the hottopic_itemview layout, a LinearLayout root holding five descendant views that bind
 * finds by id and stores in final fields. Both inflate overloads inflate the layout without
 * attaching it during inflation and then end in bind. bind checks each id in a fixed order and
 * throws a NullPointerException naming the first absent one, so a constructed object never has a
 * null field.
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

public final class HottopicItemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View hottopicitemBottomspace;

  @NonNull
  public final ImageView hottopicitemHoticon;

  @NonNull
  public final TextView hottopicitemNumber;

  @NonNull
  public final LinearLayout hottopicitemRootview;

  @NonNull
  public final TextView hottopicitemTitle;

  private HottopicItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull View hottopicitemBottomspace, @NonNull ImageView hottopicitemHoticon,
      @NonNull TextView hottopicitemNumber, @NonNull LinearLayout hottopicitemRootview,
      @NonNull TextView hottopicitemTitle) {
    this.rootView = rootView;
    this.hottopicitemBottomspace = hottopicitemBottomspace;
    this.hottopicitemHoticon = hottopicitemHoticon;
    this.hottopicitemNumber = hottopicitemNumber;
    this.hottopicitemRootview = hottopicitemRootview;
    this.hottopicitemTitle = hottopicitemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HottopicItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HottopicItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.hottopic_itemview, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HottopicItemviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the failure path can name the lookup that returned
      // null.
      id = R.id.hottopicitem_bottomspace;
      View hottopicitemBottomspace = ViewBindings.findChildViewById(rootView, id);
      if (hottopicitemBottomspace == null) {
        break missingId;
      }

      id = R.id.hottopicitem_hoticon;
      ImageView hottopicitemHoticon = ViewBindings.findChildViewById(rootView, id);
      if (hottopicitemHoticon == null) {
        break missingId;
      }

      id = R.id.hottopicitem_number;
      TextView hottopicitemNumber = ViewBindings.findChildViewById(rootView, id);
      if (hottopicitemNumber == null) {
        break missingId;
      }

      id = R.id.hottopicitem_rootview;
      LinearLayout hottopicitemRootview = ViewBindings.findChildViewById(rootView, id);
      if (hottopicitemRootview == null) {
        break missingId;
      }

      id = R.id.hottopicitem_title;
      TextView hottopicitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (hottopicitemTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every lookup has passed.
      return new HottopicItemviewBinding((LinearLayout) rootView, hottopicitemBottomspace,
          hottopicitemHoticon, hottopicitemNumber, hottopicitemRootview, hottopicitemTitle);
    }
    // Example: a layout without hottopicitem_number passes the first two lookups and reports that
    // id in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
