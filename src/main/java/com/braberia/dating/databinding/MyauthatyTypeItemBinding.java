/*
 * Maps R.layout.myauthaty_type_item onto seven typed child views under a LinearLayout root: a
 * RelativeLayout, a LinearLayout, two ImageViews and three TextViews. Both inflate overloads
 * funnel into bind. Its labelled block either returns the finished binding or falls through to one
 * exception that names the first unresolved ID. After construction the object only holds
 * references to views that already exist, and none of its fields can be reassigned.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyauthatyTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout myauthItemBgview;

  @NonNull
  public final LinearLayout myauthItemBtn;

  @NonNull
  public final ImageView myauthItemBtniv;

  @NonNull
  public final TextView myauthItemBtntv;

  @NonNull
  public final TextView myauthItemDesc;

  @NonNull
  public final ImageView myauthItemIcon;

  @NonNull
  public final TextView myauthItemName;

  // Private, so every instance comes from bind with all seven arguments already checked against
  // null.
  private MyauthatyTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout myauthItemBgview, @NonNull LinearLayout myauthItemBtn,
      @NonNull ImageView myauthItemBtniv, @NonNull TextView myauthItemBtntv,
      @NonNull TextView myauthItemDesc, @NonNull ImageView myauthItemIcon,
      @NonNull TextView myauthItemName) {
    this.rootView = rootView;
    this.myauthItemBgview = myauthItemBgview;
    this.myauthItemBtn = myauthItemBtn;
    this.myauthItemBtniv = myauthItemBtniv;
    this.myauthItemBtntv = myauthItemBtntv;
    this.myauthItemDesc = myauthItemDesc;
    this.myauthItemIcon = myauthItemIcon;
    this.myauthItemName = myauthItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyauthatyTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyauthatyTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent so that the root's layout attributes resolve against it, but it
    // never attaches the root; attachToParent alone decides the addView call, and a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.myauthaty_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyauthatyTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Seven checks in field order: if myauth_item_btn and myauth_item_name were both missing, the
    // break at the second check would win and name would never be looked up.
    missingId: {
      id = R.id.myauth_item_bgview;
      RelativeLayout myauthItemBgview = ViewBindings.findChildViewById(rootView, id);
      if (myauthItemBgview == null) {
        break missingId;
      }

      id = R.id.myauth_item_btn;
      LinearLayout myauthItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (myauthItemBtn == null) {
        break missingId;
      }

      id = R.id.myauth_item_btniv;
      ImageView myauthItemBtniv = ViewBindings.findChildViewById(rootView, id);
      if (myauthItemBtniv == null) {
        break missingId;
      }

      id = R.id.myauth_item_btntv;
      TextView myauthItemBtntv = ViewBindings.findChildViewById(rootView, id);
      if (myauthItemBtntv == null) {
        break missingId;
      }

      id = R.id.myauth_item_desc;
      TextView myauthItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (myauthItemDesc == null) {
        break missingId;
      }

      id = R.id.myauth_item_icon;
      ImageView myauthItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (myauthItemIcon == null) {
        break missingId;
      }

      id = R.id.myauth_item_name;
      TextView myauthItemName = ViewBindings.findChildViewById(rootView, id);
      if (myauthItemName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new MyauthatyTypeItemBinding((LinearLayout) rootView, myauthItemBgview, myauthItemBtn,
          myauthItemBtniv, myauthItemBtntv, myauthItemDesc, myauthItemIcon, myauthItemName);
    }
    // id names the failed lookup, for example "com.braberia.dating:id/myauth_item_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
