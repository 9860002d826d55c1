/*
 * Inflates or wraps the picpager_picvp_item layout and exposes its single ImageView child,
 * picpager_picvpitem_pic. Both inflate overloads pass the inflated root to bind, which looks the
 * image up, casts the root to RelativeLayout and builds the binding.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class PicpagerPicvpItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picpagerPicvpitemPic;

  private PicpagerPicvpItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picpagerPicvpitemPic) {
    this.rootView = rootView;
    this.picpagerPicvpitemPic = picpagerPicvpitemPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicpagerPicvpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicpagerPicvpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets that parent's layout parameters, while false
    // leaves attachment to the addView call below.
    View root = inflater.inflate(R.layout.picpager_picvp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicpagerPicvpItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.picpager_picvpitem_pic;
      ImageView picpagerPicvpitemPic = ViewBindings.findChildViewById(rootView, id);
      if (picpagerPicvpitemPic == null) {
        break missingId;
      }

      return new PicpagerPicvpItemBinding((RelativeLayout) rootView, picpagerPicvpitemPic);
    }
    // Reachable only when the image lookup failed, so id always holds R.id.picpager_picvpitem_pic
    // here; getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
