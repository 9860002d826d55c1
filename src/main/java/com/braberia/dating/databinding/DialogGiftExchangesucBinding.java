/*
 * Binds the dialog_gift_exchangesuc layout: a RelativeLayout root holding two ImageViews, named
 * close and img, and two TextViews, named name and ok. The inflate overloads create the tree from
 * that layout and pass it to bind. bind looks up the four ids in field order and builds the holder
 * only when every one resolves, so code using the holder can read its fields without null checks.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogGiftExchangesucBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the TextView fields in this holder, this is an ImageView. bind fails with
   * ClassCastException if giftexchangesuc_close is some other widget type.
   */
  @NonNull
  public final ImageView giftexchangesucClose;

  @NonNull
  public final ImageView giftexchangesucImg;

  @NonNull
  public final TextView giftexchangesucName;

  @NonNull
  public final TextView giftexchangesucOk;

  private DialogGiftExchangesucBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftexchangesucClose, @NonNull ImageView giftexchangesucImg,
      @NonNull TextView giftexchangesucName, @NonNull TextView giftexchangesucOk) {
    this.rootView = rootView;
    this.giftexchangesucClose = giftexchangesucClose;
    this.giftexchangesucImg = giftexchangesucImg;
    this.giftexchangesucName = giftexchangesucName;
    this.giftexchangesucOk = giftexchangesucOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftExchangesucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftExchangesucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_exchangesuc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftExchangesucBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookup order is close, img, name, ok. For a tree lacking both giftexchangesuc_img and
    // giftexchangesuc_ok, id is last set to the img id before the break, so only img is named in
    // the message.
    missingId: {
      id = R.id.giftexchangesuc_close;
      ImageView giftexchangesucClose = ViewBindings.findChildViewById(rootView, id);
      if (giftexchangesucClose == null) {
        break missingId;
      }

      id = R.id.giftexchangesuc_img;
      ImageView giftexchangesucImg = ViewBindings.findChildViewById(rootView, id);
      if (giftexchangesucImg == null) {
        break missingId;
      }

      id = R.id.giftexchangesuc_name;
      TextView giftexchangesucName = ViewBindings.findChildViewById(rootView, id);
      if (giftexchangesucName == null) {
        break missingId;
      }

      id = R.id.giftexchangesuc_ok;
      TextView giftexchangesucOk = ViewBindings.findChildViewById(rootView, id);
      if (giftexchangesucOk == null) {
        break missingId;
      }

      // All four lookups succeeded, so each argument is non-null, as the constructor's annotations
      // require.
      return new DialogGiftExchangesucBinding((RelativeLayout) rootView, giftexchangesucClose,
          giftexchangesucImg, giftexchangesucName, giftexchangesucOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
