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

/**
 * Typed access to the views of common_titlebar, the title bar that screens pull in with an
 * include. Every field is non-null because bind throws rather than build an instance with a view
 * missing.
 */
public final class CommonTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commontitlebarBack;

  @NonNull
  public final TextView commontitlebarTitle;

  @NonNull
  public final ImageView commontitlebarTitlebg;

  private CommonTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commontitlebarBack, @NonNull TextView commontitlebarTitle,
      @NonNull ImageView commontitlebarTitlebg) {
    this.rootView = rootView;
    this.commontitlebarBack = commontitlebarBack;
    this.commontitlebarTitle = commontitlebarTitle;
    this.commontitlebarTitlebg = commontitlebarTitlebg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the XML root are not applied to the inflated
   * root.
   */
  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout params without attaching. Attaching happens below, and
    // only on request, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root of an included common_titlebar. The include's own id replaces the root's id, so
   * only the children are looked up here.
   */
  @NonNull
  public static CommonTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on break it still holds the first id not found, which
    // the exception names. Lookups stop at the first miss.
    missingId: {
      id = R.id.commontitlebar_back;
      ImageView commontitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (commontitlebarBack == null) {
        break missingId;
      }

      id = R.id.commontitlebar_title;
      TextView commontitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (commontitlebarTitle == null) {
        break missingId;
      }

      id = R.id.commontitlebar_titlebg;
      ImageView commontitlebarTitlebg = ViewBindings.findChildViewById(rootView, id);
      if (commontitlebarTitlebg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new CommonTitlebarBinding((RelativeLayout) rootView, commontitlebarBack,
          commontitlebarTitle, commontitlebarTitlebg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
