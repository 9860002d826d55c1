/*
 * Turns the R.layout.myatyfg_item tree into an object that holds nine non-null child views: six
 * TextViews, a RoundedImageView from the makeramen library, a plain View and an inner
 * LinearLayout. inflate passes its new root to bind, and bind resolves every ID before it calls
 * the private constructor, so a binding either exists with all fields set or is never created. The
 * outer root returned by getRoot and the child found under myatyfg_item_root are two separate
 * views.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyatyfgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myatyfgItemAddress;

  @NonNull
  public final TextView myatyfgItemCancelbtn;

  @NonNull
  public final RoundedImageView myatyfgItemCover;

  // Held only as a View, so it needs a cast before any subclass method can be used on it.
  @NonNull
  public final View myatyfgItemLine;

  @NonNull
  public final TextView myatyfgItemPrice;

  // Not the object getRoot returns: findChildViewById searches the root's children and never
  // matches the root itself, so the layout needs a descendant with the ID myatyfg_item_root as
  // well as its top-level LinearLayout.
  @NonNull
  public final LinearLayout myatyfgItemRoot;

  @NonNull
  public final TextView myatyfgItemStatus;

  @NonNull
  public final TextView myatyfgItemTime;

  @NonNull
  public final TextView myatyfgItemTitle;

  // Private, so bind is the only place that creates instances, and every argument it passes has
  // already passed a null check.
  private MyatyfgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView myatyfgItemAddress,
      @NonNull TextView myatyfgItemCancelbtn, @NonNull RoundedImageView myatyfgItemCover,
      @NonNull View myatyfgItemLine, @NonNull TextView myatyfgItemPrice,
      @NonNull LinearLayout myatyfgItemRoot, @NonNull TextView myatyfgItemStatus,
      @NonNull TextView myatyfgItemTime, @NonNull TextView myatyfgItemTitle) {
    this.rootView = rootView;
    this.myatyfgItemAddress = myatyfgItemAddress;
    this.myatyfgItemCancelbtn = myatyfgItemCancelbtn;
    this.myatyfgItemCover = myatyfgItemCover;
    this.myatyfgItemLine = myatyfgItemLine;
    this.myatyfgItemPrice = myatyfgItemPrice;
    this.myatyfgItemRoot = myatyfgItemRoot;
    this.myatyfgItemStatus = myatyfgItemStatus;
    this.myatyfgItemTime = myatyfgItemTime;
    this.myatyfgItemTitle = myatyfgItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyatyfgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyatyfgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attachToParent alone decides the addView call, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.myatyfg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyatyfgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // findChildViewById returns null when the root is not a ViewGroup, so such a root fails at
    // myatyfg_item_address with NullPointerException before the cast at the end is reached.
    missingId: {
      id = R.id.myatyfg_item_address;
      TextView myatyfgItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (myatyfgItemAddress == null) {
        break missingId;
      }

      id = R.id.myatyfg_item_cancelbtn;
      TextView myatyfgItemCancelbtn = ViewBindings.findChildViewById(rootView, id);
      if (myatyfgItemCancelbtn == null) {
        break missingId;
      }

      id = R.id.myatyfg_item_cover;
      RoundedImageView myatyfgItemCover = ViewBindings.findChildViewById(rootView, id);
      if (myatyfgItemCover == null) {
        break missingId;
      }

      id = R.id.myatyfg_item_line;
      View myatyfgItemLine = ViewBindings.findChildViewById(rootView, id);
      if (myatyfgItemLine == null) {
        break missingId;
      }

      id = R.id.myatyfg_item_price;
      TextView myatyfgItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (myatyfgItemPrice == null) {
        break missingId;
      }

      id = R.id.myatyfg_item_root;
      LinearLayout myatyfgItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (myatyfgItemRoot == null) {
        break missingId;
      }

      id = R.id.myatyfg_item_status;
      TextView myatyfgItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (myatyfgItemStatus == null) {
        break missingId;
      }

      id = R.id.myatyfg_item_time;
      TextView myatyfgItemTime = ViewBindings.findChildViewById(rootView, id);
      if (myatyfgItemTime == null) {
        break missingId;
      }

      id = R.id.myatyfg_item_title;
      TextView myatyfgItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (myatyfgItemTitle == null) {
        break missingId;
      }

      // Each child has been found at this point; the cast further requires the root to be a
      // LinearLayout.
      return new MyatyfgItemBinding((LinearLayout) rootView, myatyfgItemAddress,
          myatyfgItemCancelbtn, myatyfgItemCover, myatyfgItemLine, myatyfgItemPrice, myatyfgItemRoot,
          myatyfgItemStatus, myatyfgItemTime, myatyfgItemTitle);
    }
    // The name comes from the last id assigned before the break, for example
    // "com.braberia.dating:id/myatyfg_item_time" if that view alone were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
