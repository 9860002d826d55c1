package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.TagFlowView;
import com.braberia.dating.ui.XMGridView;

/**
 * Holds the views of edit_info_aty: the avatar, nickname and base-info rows, the interest tag grid
 * and the relationship-test tags, and the save button.
 */
public final class EditInfoAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editinfoBirthday;

  @NonNull
  public final TextView editinfoCity;

  @NonNull
  public final LinearLayout editinfoCityll;

  @NonNull
  public final TextView editinfoEdu;

  @NonNull
  public final LinearLayout editinfoEdull;

  @NonNull
  public final XMGridView editinfoFavoriteTaggv;

  @NonNull
  public final LinearLayout editinfoFavoritell;

  @NonNull
  public final TextView editinfoHeight;

  @NonNull
  public final LinearLayout editinfoHeightll;

  @NonNull
  public final TextView editinfoHometown;

  @NonNull
  public final LinearLayout editinfoHometownll;

  @NonNull
  public final TextView editinfoMarry;

  @NonNull
  public final LinearLayout editinfoMarryll;

  @NonNull
  public final LinearLayout editinfoMbtill;

  @NonNull
  public final TagFlowView editinfoMicoreTaggv;

  @NonNull
  public final LinearLayout editinfoMicorell;

  @NonNull
  public final TextView editinfoMoney;

  @NonNull
  public final LinearLayout editinfoMoneyll;

  @NonNull
  public final EditText editinfoNickname;

  @NonNull
  public final ImageView editinfoPhoto;

  @NonNull
  public final LinearLayout editinfoPhotoll;

  @NonNull
  public final TextView editinfoRefavoriteTv;

  @NonNull
  public final TextView editinfoRemicoreTv;

  @NonNull
  public final TextView editinfoSave;

  @NonNull
  public final CommonTitlebarBinding editinfoTitlebar;

  private EditInfoAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView editinfoBirthday,
      @NonNull TextView editinfoCity, @NonNull LinearLayout editinfoCityll,
      @NonNull TextView editinfoEdu, @NonNull LinearLayout editinfoEdull,
      @NonNull XMGridView editinfoFavoriteTaggv, @NonNull LinearLayout editinfoFavoritell,
      @NonNull TextView editinfoHeight, @NonNull LinearLayout editinfoHeightll,
      @NonNull TextView editinfoHometown, @NonNull LinearLayout editinfoHometownll,
      @NonNull TextView editinfoMarry, @NonNull LinearLayout editinfoMarryll,
      @NonNull LinearLayout editinfoMbtill, @NonNull TagFlowView editinfoMicoreTaggv,
      @NonNull LinearLayout editinfoMicorell, @NonNull TextView editinfoMoney,
      @NonNull LinearLayout editinfoMoneyll, @NonNull EditText editinfoNickname,
      @NonNull ImageView editinfoPhoto, @NonNull LinearLayout editinfoPhotoll,
      @NonNull TextView editinfoRefavoriteTv, @NonNull TextView editinfoRemicoreTv,
      @NonNull TextView editinfoSave, @NonNull CommonTitlebarBinding editinfoTitlebar) {
    this.rootView = rootView;
    this.editinfoBirthday = editinfoBirthday;
    this.editinfoCity = editinfoCity;
    this.editinfoCityll = editinfoCityll;
    this.editinfoEdu = editinfoEdu;
    this.editinfoEdull = editinfoEdull;
    this.editinfoFavoriteTaggv = editinfoFavoriteTaggv;
    this.editinfoFavoritell = editinfoFavoritell;
    this.editinfoHeight = editinfoHeight;
    this.editinfoHeightll = editinfoHeightll;
    this.editinfoHometown = editinfoHometown;
    this.editinfoHometownll = editinfoHometownll;
    this.editinfoMarry = editinfoMarry;
    this.editinfoMarryll = editinfoMarryll;
    this.editinfoMbtill = editinfoMbtill;
    this.editinfoMicoreTaggv = editinfoMicoreTaggv;
    this.editinfoMicorell = editinfoMicorell;
    this.editinfoMoney = editinfoMoney;
    this.editinfoMoneyll = editinfoMoneyll;
    this.editinfoNickname = editinfoNickname;
    this.editinfoPhoto = editinfoPhoto;
    this.editinfoPhotoll = editinfoPhotoll;
    this.editinfoRefavoriteTv = editinfoRefavoriteTv;
    this.editinfoRemicoreTv = editinfoRemicoreTv;
    this.editinfoSave = editinfoSave;
    this.editinfoTitlebar = editinfoTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInfoAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.edit_info_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.editinfo_birthday;
      TextView editinfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (editinfoBirthday == null) {
        break missingId;
      }

      id = R.id.editinfo_city;
      TextView editinfoCity = ViewBindings.findChildViewById(rootView, id);
      if (editinfoCity == null) {
        break missingId;
      }

      id = R.id.editinfo_cityll;
      LinearLayout editinfoCityll = ViewBindings.findChildViewById(rootView, id);
      if (editinfoCityll == null) {
        break missingId;
      }

      id = R.id.editinfo_edu;
      TextView editinfoEdu = ViewBindings.findChildViewById(rootView, id);
      if (editinfoEdu == null) {
        break missingId;
      }

      id = R.id.editinfo_edull;
      LinearLayout editinfoEdull = ViewBindings.findChildViewById(rootView, id);
      if (editinfoEdull == null) {
        break missingId;
      }

      id = R.id.editinfo_favorite_taggv;
      XMGridView editinfoFavoriteTaggv = ViewBindings.findChildViewById(rootView, id);
      if (editinfoFavoriteTaggv == null) {
        break missingId;
      }

      id = R.id.editinfo_favoritell;
      LinearLayout editinfoFavoritell = ViewBindings.findChildViewById(rootView, id);
      if (editinfoFavoritell == null) {
        break missingId;
      }

      id = R.id.editinfo_height;
      TextView editinfoHeight = ViewBindings.findChildViewById(rootView, id);
      if (editinfoHeight == null) {
        break missingId;
      }

      id = R.id.editinfo_heightll;
      LinearLayout editinfoHeightll = ViewBindings.findChildViewById(rootView, id);
      if (editinfoHeightll == null) {
        break missingId;
      }

      id = R.id.editinfo_hometown;
      TextView editinfoHometown = ViewBindings.findChildViewById(rootView, id);
      if (editinfoHometown == null) {
        break missingId;
      }

      id = R.id.editinfo_hometownll;
      LinearLayout editinfoHometownll = ViewBindings.findChildViewById(rootView, id);
      if (editinfoHometownll == null) {
        break missingId;
      }

      id = R.id.editinfo_marry;
      TextView editinfoMarry = ViewBindings.findChildViewById(rootView, id);
      if (editinfoMarry == null) {
        break missingId;
      }

      id = R.id.editinfo_marryll;
      LinearLayout editinfoMarryll = ViewBindings.findChildViewById(rootView, id);
      if (editinfoMarryll == null) {
        break missingId;
      }

      id = R.id.editinfo_mbtill;
      LinearLayout editinfoMbtill = ViewBindings.findChildViewById(rootView, id);
      if (editinfoMbtill == null) {
        break missingId;
      }

      id = R.id.editinfo_micore_taggv;
      TagFlowView editinfoMicoreTaggv = ViewBindings.findChildViewById(rootView, id);
      if (editinfoMicoreTaggv == null) {
        break missingId;
      }

      id = R.id.editinfo_micorell;
      LinearLayout editinfoMicorell = ViewBindings.findChildViewById(rootView, id);
      if (editinfoMicorell == null) {
        break missingId;
      }

      id = R.id.editinfo_money;
      TextView editinfoMoney = ViewBindings.findChildViewById(rootView, id);
      if (editinfoMoney == null) {
        break missingId;
      }

      id = R.id.editinfo_moneyll;
      LinearLayout editinfoMoneyll = ViewBindings.findChildViewById(rootView, id);
      if (editinfoMoneyll == null) {
        break missingId;
      }

      id = R.id.editinfo_nickname;
      EditText editinfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (editinfoNickname == null) {
        break missingId;
      }

      id = R.id.editinfo_photo;
      ImageView editinfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (editinfoPhoto == null) {
        break missingId;
      }

      id = R.id.editinfo_photoll;
      LinearLayout editinfoPhotoll = ViewBindings.findChildViewById(rootView, id);
      if (editinfoPhotoll == null) {
        break missingId;
      }

      id = R.id.editinfo_refavorite_tv;
      TextView editinfoRefavoriteTv = ViewBindings.findChildViewById(rootView, id);
      if (editinfoRefavoriteTv == null) {
        break missingId;
      }

      id = R.id.editinfo_remicore_tv;
      TextView editinfoRemicoreTv = ViewBindings.findChildViewById(rootView, id);
      if (editinfoRemicoreTv == null) {
        break missingId;
      }

      id = R.id.editinfo_save;
      TextView editinfoSave = ViewBindings.findChildViewById(rootView, id);
      if (editinfoSave == null) {
        break missingId;
      }

      id = R.id.editinfo_titlebar;
      View editinfoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (editinfoTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_editinfoTitlebar = CommonTitlebarBinding.bind(editinfoTitlebar);

      // Throws ClassCastException if the root of edit_info_aty is not a LinearLayout.
      return new EditInfoAtyBinding((LinearLayout) rootView, editinfoBirthday, editinfoCity,
          editinfoCityll, editinfoEdu, editinfoEdull, editinfoFavoriteTaggv, editinfoFavoritell,
          editinfoHeight, editinfoHeightll, editinfoHometown, editinfoHometownll, editinfoMarry,
          editinfoMarryll, editinfoMbtill, editinfoMicoreTaggv, editinfoMicorell, editinfoMoney,
          editinfoMoneyll, editinfoNickname, editinfoPhoto, editinfoPhotoll, editinfoRefavoriteTv,
          editinfoRemicoreTv, editinfoSave, binding_editinfoTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
