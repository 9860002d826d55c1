/*
 * Gives typed access to the child views of the reg_aty layout, so callers avoid repeated lookups.
 * Both inflate methods end in bind, and bind also accepts a root the caller has already inflated.
 * bind looks up 24 child views by id in a fixed order and calls the private constructor only when
 * every lookup has found a view. The root itself must be a RelativeLayout. Every field is final
 * and set once, so an instance always points into the same view tree.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.braberia.dating.ui.XMGridView;

/**
 * Instances exist only through bind, so every public field is known to be non-null once a binding
 * has been returned.
 */
public final class RegAtyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the exact view that was handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView regatyBack;

  @NonNull
  public final TextView regatyBirthday;

  @NonNull
  public final TextView regatyCity;

  @NonNull
  public final TextView regatyEducation;

  @NonNull
  public final XMGridView regatyFavoriteTaggv;

  @NonNull
  public final RelativeLayout regatyFavoritell;

  @NonNull
  public final ImageView regatyGendermanIv;

  @NonNull
  public final ImageView regatyGenderwomanIv;

  @NonNull
  public final RoundedImageView regatyHeadpic;

  @NonNull
  public final TextView regatyHeight;

  @NonNull
  public final TextView regatyHome;

  @NonNull
  public final TextView regatyHometown;

  @NonNull
  public final RelativeLayout regatyLovetargetrl;

  @NonNull
  public final TextView regatyLovetargettv;

  @NonNull
  public final TextView regatyMarry;

  @NonNull
  public final TextView regatyMoney;

  @NonNull
  public final EditText regatyNickname;

  @NonNull
  public final TextView regatyRefavorite;

  @NonNull
  public final ScrollDistanceScrollView regatyScrollview;

  @NonNull
  public final RelativeLayout regatySelectpicrl;

  @NonNull
  public final TextView regatyTitle;

  /**
   * Typed as plain View because bind looks it up with no narrower type, so using anything beyond
   * View methods needs a cast.
   */
  @NonNull
  public final View regatyTitlebar;

  @NonNull
  public final View regatyTitlebarBottomline;

  @NonNull
  public final LinearLayout regatyTitlebarll;

  /**
   * Private so that bind is the only way in. bind passes a value here only after each of its
   * lookups has returned non-null.
   */
  private RegAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView regatyBack,
      @NonNull TextView regatyBirthday, @NonNull TextView regatyCity,
      @NonNull TextView regatyEducation, @NonNull XMGridView regatyFavoriteTaggv,
      @NonNull RelativeLayout regatyFavoritell, @NonNull ImageView regatyGendermanIv,
      @NonNull ImageView regatyGenderwomanIv, @NonNull RoundedImageView regatyHeadpic,
      @NonNull TextView regatyHeight, @NonNull TextView regatyHome, @NonNull TextView regatyHometown,
      @NonNull RelativeLayout regatyLovetargetrl, @NonNull TextView regatyLovetargettv,
      @NonNull TextView regatyMarry, @NonNull TextView regatyMoney, @NonNull EditText regatyNickname,
      @NonNull TextView regatyRefavorite, @NonNull ScrollDistanceScrollView regatyScrollview,
      @NonNull RelativeLayout regatySelectpicrl, @NonNull TextView regatyTitle,
      @NonNull View regatyTitlebar, @NonNull View regatyTitlebarBottomline,
      @NonNull LinearLayout regatyTitlebarll) {
    this.rootView = rootView;
    this.regatyBack = regatyBack;
    this.regatyBirthday = regatyBirthday;
    this.regatyCity = regatyCity;
    this.regatyEducation = regatyEducation;
    this.regatyFavoriteTaggv = regatyFavoriteTaggv;
    this.regatyFavoritell = regatyFavoritell;
    this.regatyGendermanIv = regatyGendermanIv;
    this.regatyGenderwomanIv = regatyGenderwomanIv;
    this.regatyHeadpic = regatyHeadpic;
    this.regatyHeight = regatyHeight;
    this.regatyHome = regatyHome;
    this.regatyHometown = regatyHometown;
    this.regatyLovetargetrl = regatyLovetargetrl;
    this.regatyLovetargettv = regatyLovetargettv;
    this.regatyMarry = regatyMarry;
    this.regatyMoney = regatyMoney;
    this.regatyNickname = regatyNickname;
    this.regatyRefavorite = regatyRefavorite;
    this.regatyScrollview = regatyScrollview;
    this.regatySelectpicrl = regatySelectpicrl;
    this.regatyTitle = regatyTitle;
    this.regatyTitlebar = regatyTitlebar;
    this.regatyTitlebarBottomline = regatyTitlebarBottomline;
    this.regatyTitlebarll = regatyTitlebarll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout cast from the view given to bind, not a parent it may have been
    // attached to.
    return rootView;
  }

  @NonNull
  public static RegAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and the
    // caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegAtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent while leaving it detached. The inflater would return the parent instead of the
    // layout root if it attached, so attaching is done separately and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.reg_aty, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegAtyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id that
    // failed. Success can only leave through the return at its end, so the code after the block
    // runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      // Setting id before each lookup is what lets the failure path name the view. For example, if
      // regaty_city is absent, id ends as R.id.regaty_city, and the back and birthday views
      // already found are discarded.
      id = R.id.regaty_back;
      ImageView regatyBack = ViewBindings.findChildViewById(rootView, id);
      if (regatyBack == null) {
        break missingId;
      }

      id = R.id.regaty_birthday;
      TextView regatyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (regatyBirthday == null) {
        break missingId;
      }

      id = R.id.regaty_city;
      TextView regatyCity = ViewBindings.findChildViewById(rootView, id);
      if (regatyCity == null) {
        break missingId;
      }

      id = R.id.regaty_education;
      TextView regatyEducation = ViewBindings.findChildViewById(rootView, id);
      if (regatyEducation == null) {
        break missingId;
      }

      id = R.id.regaty_favorite_taggv;
      // XMGridView is found and stored like any other view; bind does nothing more with it than
      // check that it exists.
      XMGridView regatyFavoriteTaggv = ViewBindings.findChildViewById(rootView, id);
      if (regatyFavoriteTaggv == null) {
        break missingId;
      }

      id = R.id.regaty_favoritell;
      RelativeLayout regatyFavoritell = ViewBindings.findChildViewById(rootView, id);
      if (regatyFavoritell == null) {
        break missingId;
      }

      id = R.id.regaty_genderman_iv;
      ImageView regatyGendermanIv = ViewBindings.findChildViewById(rootView, id);
      if (regatyGendermanIv == null) {
        break missingId;
      }

      id = R.id.regaty_genderwoman_iv;
      ImageView regatyGenderwomanIv = ViewBindings.findChildViewById(rootView, id);
      if (regatyGenderwomanIv == null) {
        break missingId;
      }

      id = R.id.regaty_headpic;
      RoundedImageView regatyHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (regatyHeadpic == null) {
        break missingId;
      }

      id = R.id.regaty_height;
      TextView regatyHeight = ViewBindings.findChildViewById(rootView, id);
      if (regatyHeight == null) {
        break missingId;
      }

      id = R.id.regaty_home;
      TextView regatyHome = ViewBindings.findChildViewById(rootView, id);
      if (regatyHome == null) {
        break missingId;
      }

      id = R.id.regaty_hometown;
      TextView regatyHometown = ViewBindings.findChildViewById(rootView, id);
      if (regatyHometown == null) {
        break missingId;
      }

      id = R.id.regaty_lovetargetrl;
      RelativeLayout regatyLovetargetrl = ViewBindings.findChildViewById(rootView, id);
      if (regatyLovetargetrl == null) {
        break missingId;
      }

      id = R.id.regaty_lovetargettv;
      TextView regatyLovetargettv = ViewBindings.findChildViewById(rootView, id);
      if (regatyLovetargettv == null) {
        break missingId;
      }

      id = R.id.regaty_marry;
      TextView regatyMarry = ViewBindings.findChildViewById(rootView, id);
      if (regatyMarry == null) {
        break missingId;
      }

      id = R.id.regaty_money;
      TextView regatyMoney = ViewBindings.findChildViewById(rootView, id);
      if (regatyMoney == null) {
        break missingId;
      }

      id = R.id.regaty_nickname;
      EditText regatyNickname = ViewBindings.findChildViewById(rootView, id);
      if (regatyNickname == null) {
        break missingId;
      }

      id = R.id.regaty_refavorite;
      TextView regatyRefavorite = ViewBindings.findChildViewById(rootView, id);
      if (regatyRefavorite == null) {
        break missingId;
      }

      id = R.id.regaty_scrollview;
      ScrollDistanceScrollView regatyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (regatyScrollview == null) {
        break missingId;
      }

      id = R.id.regaty_selectpicrl;
      RelativeLayout regatySelectpicrl = ViewBindings.findChildViewById(rootView, id);
      if (regatySelectpicrl == null) {
        break missingId;
      }

      id = R.id.regaty_title;
      TextView regatyTitle = ViewBindings.findChildViewById(rootView, id);
      if (regatyTitle == null) {
        break missingId;
      }

      id = R.id.regaty_titlebar;
      // The title bar is matched by id alone with the View type, so any view class carrying this
      // id satisfies the lookup.
      View regatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (regatyTitlebar == null) {
        break missingId;
      }

      id = R.id.regaty_titlebar_bottomline;
      View regatyTitlebarBottomline = ViewBindings.findChildViewById(rootView, id);
      if (regatyTitlebarBottomline == null) {
        break missingId;
      }

      id = R.id.regaty_titlebarll;
      LinearLayout regatyTitlebarll = ViewBindings.findChildViewById(rootView, id);
      if (regatyTitlebarll == null) {
        break missingId;
      }

      // The cast runs only after all 24 lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException here instead of the missing-view error.
      return new RegAtyBinding((RelativeLayout) rootView, regatyBack, regatyBirthday, regatyCity,
          regatyEducation, regatyFavoriteTaggv, regatyFavoritell, regatyGendermanIv,
          regatyGenderwomanIv, regatyHeadpic, regatyHeight, regatyHome, regatyHometown,
          regatyLovetargetrl, regatyLovetargettv, regatyMarry, regatyMoney, regatyNickname,
          regatyRefavorite, regatyScrollview, regatySelectpicrl, regatyTitle, regatyTitlebar,
          regatyTitlebarBottomline, regatyTitlebarll);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message reads like
    // Missing required view with ID: <package>:id/regaty_city.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout without any one of these views fail right away, rather
    // than later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
