/*
 * Binds the roomlist_item view tree, holding three child views found by id plus the root
 * LinearLayout under a second name. bind checks the three lookups in order and throws on the first
 * missing id. roomlistitemRootll needs no lookup because it is the root itself.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class RoomlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomlistitemDesc;

  @NonNull
  public final TextView roomlistitemName;

  @NonNull
  public final RoundedImageView roomlistitemPic;

  /**
   * The same object as rootView, since bind assigns both from the one root, so changes through
   * either reference affect the same view.
   */
  @NonNull
  public final LinearLayout roomlistitemRootll;

  private RoomlistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView roomlistitemDesc,
      @NonNull TextView roomlistitemName, @NonNull RoundedImageView roomlistitemPic,
      @NonNull LinearLayout roomlistitemRootll) {
    this.rootView = rootView;
    this.roomlistitemDesc = roomlistitemDesc;
    this.roomlistitemName = roomlistitemName;
    this.roomlistitemPic = roomlistitemPic;
    this.roomlistitemRootll = roomlistitemRootll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roomlist_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomlistItemBinding bind(@NonNull View rootView) {
    int id;
    // Only desc, name and pic can reach the error path; with desc and pic both missing, desc is
    // reported because it is checked first.
    missingId: {
      id = R.id.roomlistitem_desc;
      TextView roomlistitemDesc = ViewBindings.findChildViewById(rootView, id);
      if (roomlistitemDesc == null) {
        break missingId;
      }

      id = R.id.roomlistitem_name;
      TextView roomlistitemName = ViewBindings.findChildViewById(rootView, id);
      if (roomlistitemName == null) {
        break missingId;
      }

      id = R.id.roomlistitem_pic;
      RoundedImageView roomlistitemPic = ViewBindings.findChildViewById(rootView, id);
      if (roomlistitemPic == null) {
        break missingId;
      }

      // Not looked up by id, since findChildViewById searches only below the view it starts from;
      // the root is reused and cast, which throws ClassCastException if it is not a LinearLayout.
      LinearLayout roomlistitemRootll = (LinearLayout) rootView;

      return new RoomlistItemBinding((LinearLayout) rootView, roomlistitemDesc, roomlistitemName,
          roomlistitemPic, roomlistitemRootll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
