/*
 * Wraps an inflated atyfg_item layout whose root is a LinearLayout and exposes its seven named
 * children as typed fields. Callers get an instance from inflate, which inflates the layout and
 * passes the result to bind, or they call bind directly on a view inflated elsewhere. The private
 * constructor is reached only from bind, so every field is set once and stays fixed. bind checks
 * the ids in a fixed order and throws on the first absent child, so a returned instance never
 * holds a missing view.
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

public final class AtyfgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atyfgItemAddress;

  @NonNull
  public final View atyfgItemBottomspace;

  @NonNull
  public final RoundedImageView atyfgItemCover;

  @NonNull
  public final TextView atyfgItemPrice;

  /**
   * Found by id among the root's children, so this is a separate LinearLayout from the private
   * root returned by getRoot.
   */
  @NonNull
  public final LinearLayout atyfgItemRootview;

  @NonNull
  public final TextView atyfgItemTime;

  @NonNull
  public final TextView atyfgItemTitle;

  private AtyfgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView atyfgItemAddress,
      @NonNull View atyfgItemBottomspace, @NonNull RoundedImageView atyfgItemCover,
      @NonNull TextView atyfgItemPrice, @NonNull LinearLayout atyfgItemRootview,
      @NonNull TextView atyfgItemTime, @NonNull TextView atyfgItemTitle) {
    this.rootView = rootView;
    this.atyfgItemAddress = atyfgItemAddress;
    this.atyfgItemBottomspace = atyfgItemBottomspace;
    this.atyfgItemCover = atyfgItemCover;
    this.atyfgItemPrice = atyfgItemPrice;
    this.atyfgItemRootview = atyfgItemRootview;
    this.atyfgItemTime = atyfgItemTime;
    this.atyfgItemTitle = atyfgItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyfgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyfgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's own root; the parent only
    // supplies layout params here, and attaching is done by hand below. Passing attachToParent as
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.atyfg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyfgItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.atyfg_item_address;
      TextView atyfgItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (atyfgItemAddress == null) {
        // Leaving the block keeps id set to the failed lookup; for example, if address and
        // bottomspace are found but the cover is not, id still holds R.id.atyfg_item_cover and the
        // message names that id.
        break missingId;
      }

      id = R.id.atyfg_item_bottomspace;
      View atyfgItemBottomspace = ViewBindings.findChildViewById(rootView, id);
      if (atyfgItemBottomspace == null) {
        break missingId;
      }

      id = R.id.atyfg_item_cover;
      RoundedImageView atyfgItemCover = ViewBindings.findChildViewById(rootView, id);
      if (atyfgItemCover == null) {
        break missingId;
      }

      id = R.id.atyfg_item_price;
      TextView atyfgItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (atyfgItemPrice == null) {
        break missingId;
      }

      id = R.id.atyfg_item_rootview;
      LinearLayout atyfgItemRootview = ViewBindings.findChildViewById(rootView, id);
      if (atyfgItemRootview == null) {
        break missingId;
      }

      id = R.id.atyfg_item_time;
      TextView atyfgItemTime = ViewBindings.findChildViewById(rootView, id);
      if (atyfgItemTime == null) {
        break missingId;
      }

      id = R.id.atyfg_item_title;
      TextView atyfgItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (atyfgItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AtyfgItemBinding((LinearLayout) rootView, atyfgItemAddress, atyfgItemBottomspace,
          atyfgItemCover, atyfgItemPrice, atyfgItemRootview, atyfgItemTime, atyfgItemTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
