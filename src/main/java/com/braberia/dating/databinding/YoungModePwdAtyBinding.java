package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Holds the views of young_mode_pwd_aty: the prompt, the four PIN cells with their underlines,
 * and the hidden edit text that takes the typed digits.
 */
public final class YoungModePwdAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ympatyEdittext;

  @NonNull
  public final TextView ympatyNumber1Tv;

  @NonNull
  public final View ympatyNumber1View;

  @NonNull
  public final TextView ympatyNumber2Tv;

  @NonNull
  public final View ympatyNumber2View;

  @NonNull
  public final TextView ympatyNumber3Tv;

  @NonNull
  public final View ympatyNumber3View;

  @NonNull
  public final TextView ympatyNumber4Tv;

  @NonNull
  public final View ympatyNumber4View;

  @NonNull
  public final RelativeLayout ympatyPwdview;

  @NonNull
  public final CommonTitlebarBinding ympatyTitlebar;

  @NonNull
  public final TextView ympatyTitletxt;

  private YoungModePwdAtyBinding(@NonNull LinearLayout rootView, @NonNull EditText ympatyEdittext,
      @NonNull TextView ympatyNumber1Tv, @NonNull View ympatyNumber1View,
      @NonNull TextView ympatyNumber2Tv, @NonNull View ympatyNumber2View,
      @NonNull TextView ympatyNumber3Tv, @NonNull View ympatyNumber3View,
      @NonNull TextView ympatyNumber4Tv, @NonNull View ympatyNumber4View,
      @NonNull RelativeLayout ympatyPwdview, @NonNull CommonTitlebarBinding ympatyTitlebar,
      @NonNull TextView ympatyTitletxt) {
    this.rootView = rootView;
    this.ympatyEdittext = ympatyEdittext;
    this.ympatyNumber1Tv = ympatyNumber1Tv;
    this.ympatyNumber1View = ympatyNumber1View;
    this.ympatyNumber2Tv = ympatyNumber2Tv;
    this.ympatyNumber2View = ympatyNumber2View;
    this.ympatyNumber3Tv = ympatyNumber3Tv;
    this.ympatyNumber3View = ympatyNumber3View;
    this.ympatyNumber4Tv = ympatyNumber4Tv;
    this.ympatyNumber4View = ympatyNumber4View;
    this.ympatyPwdview = ympatyPwdview;
    this.ympatyTitlebar = ympatyTitlebar;
    this.ympatyTitletxt = ympatyTitletxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoungModePwdAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoungModePwdAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.young_mode_pwd_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoungModePwdAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.ympaty_edittext;
      EditText ympatyEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ympatyEdittext == null) {
        break missingId;
      }

      id = R.id.ympaty_number1_tv;
      TextView ympatyNumber1Tv = ViewBindings.findChildViewById(rootView, id);
      if (ympatyNumber1Tv == null) {
        break missingId;
      }

      id = R.id.ympaty_number1_view;
      View ympatyNumber1View = ViewBindings.findChildViewById(rootView, id);
      if (ympatyNumber1View == null) {
        break missingId;
      }

      id = R.id.ympaty_number2_tv;
      TextView ympatyNumber2Tv = ViewBindings.findChildViewById(rootView, id);
      if (ympatyNumber2Tv == null) {
        break missingId;
      }

      id = R.id.ympaty_number2_view;
      View ympatyNumber2View = ViewBindings.findChildViewById(rootView, id);
      if (ympatyNumber2View == null) {
        break missingId;
      }

      id = R.id.ympaty_number3_tv;
      TextView ympatyNumber3Tv = ViewBindings.findChildViewById(rootView, id);
      if (ympatyNumber3Tv == null) {
        break missingId;
      }

      id = R.id.ympaty_number3_view;
      View ympatyNumber3View = ViewBindings.findChildViewById(rootView, id);
      if (ympatyNumber3View == null) {
        break missingId;
      }

      id = R.id.ympaty_number4_tv;
      TextView ympatyNumber4Tv = ViewBindings.findChildViewById(rootView, id);
      if (ympatyNumber4Tv == null) {
        break missingId;
      }

      id = R.id.ympaty_number4_view;
      View ympatyNumber4View = ViewBindings.findChildViewById(rootView, id);
      if (ympatyNumber4View == null) {
        break missingId;
      }

      id = R.id.ympaty_pwdview;
      RelativeLayout ympatyPwdview = ViewBindings.findChildViewById(rootView, id);
      if (ympatyPwdview == null) {
        break missingId;
      }

      id = R.id.ympaty_titlebar;
      View ympatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (ympatyTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_ympatyTitlebar = CommonTitlebarBinding.bind(ympatyTitlebar);

      id = R.id.ympaty_titletxt;
      TextView ympatyTitletxt = ViewBindings.findChildViewById(rootView, id);
      if (ympatyTitletxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of young_mode_pwd_aty is not a LinearLayout.
      return new YoungModePwdAtyBinding((LinearLayout) rootView, ympatyEdittext, ympatyNumber1Tv,
          ympatyNumber1View, ympatyNumber2Tv, ympatyNumber2View, ympatyNumber3Tv, ympatyNumber3View,
          ympatyNumber4Tv, ympatyNumber4View, ympatyPwdview, binding_ympatyTitlebar,
          ympatyTitletxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
