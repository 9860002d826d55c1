/*
 * Binds R.layout.vip_pay_dialog, a tree with a LinearLayout root, to eleven typed fields. These
 * are a com.youth.banner Banner, two RecyclerViews, an ImageView, a LinearLayout and six
 * TextViews. Either inflate overload inflates the layout and passes its root to bind. bind checks
 * each id in declaration order and either builds the binding or throws a NullPointerException
 * naming the first absent id. The fields are final, and nothing else is kept.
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

import com.braberia.dating.R;
import com.youth.banner.Banner;

/**
 * Final with a private constructor, so instances exist only through bind or inflate.
 */
public final class VipPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as com.youth.banner.Banner, so the view under vippaydialog_banner must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner vippaydialogBanner;

  @NonNull
  public final TextView vippaydialogCancel;

  @NonNull
  public final TextView vippaydialogDesc;

  /**
   * Both this field and vippaydialogRv are RecyclerViews. They differ only by the id each was
   * found under, so swapping the ids in the layout would swap them silently.
   */
  @NonNull
  public final RecyclerView vippaydialogIndicator;

  @NonNull
  public final TextView vippaydialogPay;

  @NonNull
  public final ImageView vippaydialogPrivacyiv;

  @NonNull
  public final LinearLayout vippaydialogPrivacyll;

  @NonNull
  public final RecyclerView vippaydialogRv;

  @NonNull
  public final TextView vippaydialogTitle;

  @NonNull
  public final TextView vippaydialogWeb1;

  @NonNull
  public final TextView vippaydialogWeb2;

  /**
   * Called only from bind after every lookup has returned non-null; the references are stored
   * without any further check.
   */
  private VipPayDialogBinding(@NonNull LinearLayout rootView, @NonNull Banner vippaydialogBanner,
      @NonNull TextView vippaydialogCancel, @NonNull TextView vippaydialogDesc,
      @NonNull RecyclerView vippaydialogIndicator, @NonNull TextView vippaydialogPay,
      @NonNull ImageView vippaydialogPrivacyiv, @NonNull LinearLayout vippaydialogPrivacyll,
      @NonNull RecyclerView vippaydialogRv, @NonNull TextView vippaydialogTitle,
      @NonNull TextView vippaydialogWeb1, @NonNull TextView vippaydialogWeb2) {
    this.rootView = rootView;
    this.vippaydialogBanner = vippaydialogBanner;
    this.vippaydialogCancel = vippaydialogCancel;
    this.vippaydialogDesc = vippaydialogDesc;
    this.vippaydialogIndicator = vippaydialogIndicator;
    this.vippaydialogPay = vippaydialogPay;
    this.vippaydialogPrivacyiv = vippaydialogPrivacyiv;
    this.vippaydialogPrivacyll = vippaydialogPrivacyll;
    this.vippaydialogRv = vippaydialogRv;
    this.vippaydialogTitle = vippaydialogTitle;
    this.vippaydialogWeb1 = vippaydialogWeb1;
    this.vippaydialogWeb2 = vippaydialogWeb2;
  }

  /**
   * Returns the root given to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so the root's layout attributes get no
   * layout params.
   */
  @NonNull
  public static VipPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the inflated root is returned and can be bound. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.vip_pay_dialog, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all eleven ids below.
   */
  @NonNull
  public static VipPayDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the one that was missing.
    int id;
    missingId: {
      // For example, if vippaydialog_banner and vippaydialog_cancel are found but
      // vippaydialog_desc is absent, the third lookup returns null. The break then leaves id at
      // R.id.vippaydialog_desc, and the thrown message ends with id/vippaydialog_desc.
      id = R.id.vippaydialog_banner;
      Banner vippaydialogBanner = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogBanner == null) {
        break missingId;
      }

      id = R.id.vippaydialog_cancel;
      TextView vippaydialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogCancel == null) {
        break missingId;
      }

      id = R.id.vippaydialog_desc;
      TextView vippaydialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogDesc == null) {
        break missingId;
      }

      id = R.id.vippaydialog_indicator;
      RecyclerView vippaydialogIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogIndicator == null) {
        break missingId;
      }

      id = R.id.vippaydialog_pay;
      TextView vippaydialogPay = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogPay == null) {
        break missingId;
      }

      id = R.id.vippaydialog_privacyiv;
      ImageView vippaydialogPrivacyiv = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogPrivacyiv == null) {
        break missingId;
      }

      id = R.id.vippaydialog_privacyll;
      LinearLayout vippaydialogPrivacyll = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogPrivacyll == null) {
        break missingId;
      }

      id = R.id.vippaydialog_rv;
      RecyclerView vippaydialogRv = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogRv == null) {
        break missingId;
      }

      id = R.id.vippaydialog_title;
      TextView vippaydialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogTitle == null) {
        break missingId;
      }

      id = R.id.vippaydialog_web1;
      TextView vippaydialogWeb1 = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogWeb1 == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every field is non-null.
      id = R.id.vippaydialog_web2;
      TextView vippaydialogWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (vippaydialogWeb2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new VipPayDialogBinding((LinearLayout) rootView, vippaydialogBanner, vippaydialogCancel,
          vippaydialogDesc, vippaydialogIndicator, vippaydialogPay, vippaydialogPrivacyiv,
          vippaydialogPrivacyll, vippaydialogRv, vippaydialogTitle, vippaydialogWeb1, vippaydialogWeb2);
    }
    // Only reached through a break. getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
