/*
 * Gives typed access to the views of the homecityfg_listitem layout, whose root is a LinearLayout.
 * The inflate overloads create that layout and pass its root to bind. bind looks up seventeen
 * children by id in order, takes one more field directly from the root, and builds the binding
 * through the private constructor. All fields are final, so a binding keeps the same views for its
 * lifetime. If any lookup fails, bind throws NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class HomecityfgListitemBinding implements ViewBinding {
  /**
   * The same object is also exposed as homecityfgItembg.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homecityfgAge;

  @NonNull
  public final TextView homecityfgCity;

  @NonNull
  public final RecyclerView homecityfgFavoriteRv;

  @NonNull
  public final TextView homecityfgFavoriteTv;

  @NonNull
  public final ImageView homecityfgGendericon;

  @NonNull
  public final LinearLayout homecityfgGenderll;

  @NonNull
  public final ImageView homecityfgHeadpicbottombg;

  @NonNull
  public final ImageView homecityfgHeadpictopbg;

  @NonNull
  public final LinearLayout homecityfgHellobtn;

  @NonNull
  public final ImageView homecityfgHellobtnIcon;

  @NonNull
  public final TextView homecityfgHellobtnTv;

  /**
   * The same view as rootView, not a separate child: bind assigns it from the root, so changes
   * made through either field affect one view.
   */
  @NonNull
  public final LinearLayout homecityfgItembg;

  @NonNull
  public final TextView homecityfgLovetarget;

  @NonNull
  public final TextView homecityfgNickname;

  /**
   * The lookup result is cast to RoundedImageView, so the layout element with homecityfg_photo
   * must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView homecityfgPhoto;

  @NonNull
  public final TextView homecityfgRealname;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView and
   * homecityfgItembg.
   */
  @NonNull
  public final LinearLayout homecityfgRootview;

  @NonNull
  public final ImageView homecityfgVipicon;

  /**
   * Private; parameters follow field order, so adding a view means updating the parameter list,
   * the assignments and the call in bind together.
   */
  private HomecityfgListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView homecityfgAge,
      @NonNull TextView homecityfgCity, @NonNull RecyclerView homecityfgFavoriteRv,
      @NonNull TextView homecityfgFavoriteTv, @NonNull ImageView homecityfgGendericon,
      @NonNull LinearLayout homecityfgGenderll, @NonNull ImageView homecityfgHeadpicbottombg,
      @NonNull ImageView homecityfgHeadpictopbg, @NonNull LinearLayout homecityfgHellobtn,
      @NonNull ImageView homecityfgHellobtnIcon, @NonNull TextView homecityfgHellobtnTv,
      @NonNull LinearLayout homecityfgItembg, @NonNull TextView homecityfgLovetarget,
      @NonNull TextView homecityfgNickname, @NonNull RoundedImageView homecityfgPhoto,
      @NonNull TextView homecityfgRealname, @NonNull LinearLayout homecityfgRootview,
      @NonNull ImageView homecityfgVipicon) {
    this.rootView = rootView;
    this.homecityfgAge = homecityfgAge;
    this.homecityfgCity = homecityfgCity;
    this.homecityfgFavoriteRv = homecityfgFavoriteRv;
    this.homecityfgFavoriteTv = homecityfgFavoriteTv;
    this.homecityfgGendericon = homecityfgGendericon;
    this.homecityfgGenderll = homecityfgGenderll;
    this.homecityfgHeadpicbottombg = homecityfgHeadpicbottombg;
    this.homecityfgHeadpictopbg = homecityfgHeadpictopbg;
    this.homecityfgHellobtn = homecityfgHellobtn;
    this.homecityfgHellobtnIcon = homecityfgHellobtnIcon;
    this.homecityfgHellobtnTv = homecityfgHellobtnTv;
    this.homecityfgItembg = homecityfgItembg;
    this.homecityfgLovetarget = homecityfgLovetarget;
    this.homecityfgNickname = homecityfgNickname;
    this.homecityfgPhoto = homecityfgPhoto;
    this.homecityfgRealname = homecityfgRealname;
    this.homecityfgRootview = homecityfgRootview;
    this.homecityfgVipicon = homecityfgVipicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomecityfgListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent works here only because attachToParent is false, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomecityfgListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; the attach step
    // happens below, at most once.
    View root = inflater.inflate(R.layout.homecityfg_listitem, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomecityfgListitemBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, and id always holds the one being checked. For example,
      // if homecityfg_city is missing, homecityfg_age was already found, id equals
      // R.id.homecityfg_city and the remaining fifteen lookups are skipped.
      id = R.id.homecityfg_age;
      // findChildViewById checks only views below the root, so an id placed on the root element
      // itself would be reported as missing.
      TextView homecityfgAge = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgAge == null) {
        break missingId;
      }

      id = R.id.homecityfg_city;
      TextView homecityfgCity = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgCity == null) {
        break missingId;
      }

      id = R.id.homecityfg_favorite_rv;
      RecyclerView homecityfgFavoriteRv = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgFavoriteRv == null) {
        break missingId;
      }

      id = R.id.homecityfg_favorite_tv;
      TextView homecityfgFavoriteTv = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgFavoriteTv == null) {
        break missingId;
      }

      id = R.id.homecityfg_gendericon;
      ImageView homecityfgGendericon = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgGendericon == null) {
        break missingId;
      }

      id = R.id.homecityfg_genderll;
      LinearLayout homecityfgGenderll = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgGenderll == null) {
        break missingId;
      }

      id = R.id.homecityfg_headpicbottombg;
      ImageView homecityfgHeadpicbottombg = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgHeadpicbottombg == null) {
        break missingId;
      }

      id = R.id.homecityfg_headpictopbg;
      ImageView homecityfgHeadpictopbg = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgHeadpictopbg == null) {
        break missingId;
      }

      id = R.id.homecityfg_hellobtn;
      LinearLayout homecityfgHellobtn = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgHellobtn == null) {
        break missingId;
      }

      id = R.id.homecityfg_hellobtn_icon;
      ImageView homecityfgHellobtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgHellobtnIcon == null) {
        break missingId;
      }

      id = R.id.homecityfg_hellobtn_tv;
      TextView homecityfgHellobtnTv = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgHellobtnTv == null) {
        break missingId;
      }

      // No lookup or null check here, because the root is reused directly. id is left unchanged,
      // so a later failure still reports the right missing id. This cast throws ClassCastException
      // before the remaining lookups if the root is not a LinearLayout.
      LinearLayout homecityfgItembg = (LinearLayout) rootView;

      id = R.id.homecityfg_lovetarget;
      TextView homecityfgLovetarget = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgLovetarget == null) {
        break missingId;
      }

      id = R.id.homecityfg_nickname;
      TextView homecityfgNickname = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgNickname == null) {
        break missingId;
      }

      id = R.id.homecityfg_photo;
      RoundedImageView homecityfgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgPhoto == null) {
        break missingId;
      }

      id = R.id.homecityfg_realname;
      TextView homecityfgRealname = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgRealname == null) {
        break missingId;
      }

      id = R.id.homecityfg_rootview;
      // Must be a LinearLayout descendant of the root carrying this id; the root element itself
      // would not be found by this search.
      LinearLayout homecityfgRootview = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgRootview == null) {
        break missingId;
      }

      id = R.id.homecityfg_vipicon;
      ImageView homecityfgVipicon = ViewBindings.findChildViewById(rootView, id);
      if (homecityfgVipicon == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as homecityfgItembg.
      return new HomecityfgListitemBinding((LinearLayout) rootView, homecityfgAge, homecityfgCity,
          homecityfgFavoriteRv, homecityfgFavoriteTv, homecityfgGendericon, homecityfgGenderll,
          homecityfgHeadpicbottombg, homecityfgHeadpictopbg, homecityfgHellobtn,
          homecityfgHellobtnIcon, homecityfgHellobtnTv, homecityfgItembg, homecityfgLovetarget,
          homecityfgNickname, homecityfgPhoto, homecityfgRealname, homecityfgRootview,
          homecityfgVipicon);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
