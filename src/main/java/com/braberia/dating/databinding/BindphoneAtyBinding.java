package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Typed access to the views of bindphone_aty: phone and code inputs, the get-code button
 * and its countdown label (which starts hidden), and the bind button.
 */
public final class BindphoneAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindphoneBind;

  @NonNull
  public final EditText bindphoneCode;

  @NonNull
  public final TextView bindphoneCodetip;

  @NonNull
  public final TextView bindphoneGetcode;

  @NonNull
  public final EditText bindphonePhone;

  @NonNull
  public final CommonTitlebarBinding bindphoneTitlebar;

  private BindphoneAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView bindphoneBind,
      @NonNull EditText bindphoneCode, @NonNull TextView bindphoneCodetip,
      @NonNull TextView bindphoneGetcode, @NonNull EditText bindphonePhone,
      @NonNull CommonTitlebarBinding bindphoneTitlebar) {
    this.rootView = rootView;
    this.bindphoneBind = bindphoneBind;
    this.bindphoneCode = bindphoneCode;
    this.bindphoneCodetip = bindphoneCodetip;
    this.bindphoneGetcode = bindphoneGetcode;
    this.bindphonePhone = bindphonePhone;
    this.bindphoneTitlebar = bindphoneTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindphoneAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindphoneAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.bindphone_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindphoneAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.bindphone_bind;
      TextView bindphoneBind = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneBind == null) {
        break missingId;
      }

      id = R.id.bindphone_code;
      EditText bindphoneCode = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneCode == null) {
        break missingId;
      }

      id = R.id.bindphone_codetip;
      TextView bindphoneCodetip = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneCodetip == null) {
        break missingId;
      }

      id = R.id.bindphone_getcode;
      TextView bindphoneGetcode = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneGetcode == null) {
        break missingId;
      }

      id = R.id.bindphone_phone;
      EditText bindphonePhone = ViewBindings.findChildViewById(rootView, id);
      if (bindphonePhone == null) {
        break missingId;
      }

      id = R.id.bindphone_titlebar;
      View bindphoneTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneTitlebar == null) {
        break missingId;
      }
      // The included layout is kept as its own binding class, not as a plain View.
      CommonTitlebarBinding binding_bindphoneTitlebar = CommonTitlebarBinding.bind(bindphoneTitlebar);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new BindphoneAtyBinding((LinearLayout) rootView, bindphoneBind, bindphoneCode,
          bindphoneCodetip, bindphoneGetcode, bindphonePhone, binding_bindphoneTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
