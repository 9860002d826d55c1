/*
 * Ties the about-us layout to typed fields. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one that is absent. The included title bar is wrapped in its own
 * CommonTitlebarBinding. All fields are final and are set once in the private constructor, so a
 * binding is only made through bind.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class AboutusAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutusatyAgreement;

  @NonNull
  public final TextView aboutusatyIcptv;

  @NonNull
  public final TextView aboutusatyNameversion;

  @NonNull
  public final RelativeLayout aboutusatyPolicy;

  /**
   * Holds the binding for the included title bar, not its raw view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final CommonTitlebarBinding aboutusatyTitlebar;

  private AboutusAtyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutusatyAgreement, @NonNull TextView aboutusatyIcptv,
      @NonNull TextView aboutusatyNameversion, @NonNull RelativeLayout aboutusatyPolicy,
      @NonNull CommonTitlebarBinding aboutusatyTitlebar) {
    this.rootView = rootView;
    this.aboutusatyAgreement = aboutusatyAgreement;
    this.aboutusatyIcptv = aboutusatyIcptv;
    this.aboutusatyNameversion = aboutusatyNameversion;
    this.aboutusatyPolicy = aboutusatyPolicy;
    this.aboutusatyTitlebar = aboutusatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutusAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the parent only supplies layout parameters. It is
   * added afterwards only when asked. With attachToParent true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static AboutusAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aboutus_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutusAtyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and the code after the block reports it. Success returns from inside the block.
    missingId: {
      id = R.id.aboutusaty_agreement;
      RelativeLayout aboutusatyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyAgreement == null) {
        break missingId;
      }

      id = R.id.aboutusaty_icptv;
      TextView aboutusatyIcptv = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyIcptv == null) {
        break missingId;
      }

      id = R.id.aboutusaty_nameversion;
      TextView aboutusatyNameversion = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyNameversion == null) {
        break missingId;
      }

      id = R.id.aboutusaty_policy;
      RelativeLayout aboutusatyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyPolicy == null) {
        break missingId;
      }

      id = R.id.aboutusaty_titlebar;
      View aboutusatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyTitlebar == null) {
        break missingId;
      }
      // The title bar view is found first as a plain View and then wrapped, because its field type
      // is the nested binding rather than a widget class.
      CommonTitlebarBinding binding_aboutusatyTitlebar = CommonTitlebarBinding.bind(aboutusatyTitlebar);

      // The cast assumes the layout's root element is a LinearLayout, or a ClassCastException is
      // thrown here.
      return new AboutusAtyBinding((LinearLayout) rootView, aboutusatyAgreement, aboutusatyIcptv,
          aboutusatyNameversion, aboutusatyPolicy, binding_aboutusatyTitlebar);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry form, so the
    // message names the exact missing view, such as the aboutusaty_policy entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
