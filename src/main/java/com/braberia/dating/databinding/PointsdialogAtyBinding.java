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

/**
 * Typed access to the views of pointsdialog_aty, the brief "points earned" card: an
 * animation and the points text on a panel whose rounded background the screen sets.
 */
public final class PointsdialogAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pointsdialogatyIv;

  @NonNull
  public final LinearLayout pointsdialogatyLl;

  @NonNull
  public final TextView pointsdialogatyTv;

  private PointsdialogAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pointsdialogatyIv, @NonNull LinearLayout pointsdialogatyLl,
      @NonNull TextView pointsdialogatyTv) {
    this.rootView = rootView;
    this.pointsdialogatyIv = pointsdialogatyIv;
    this.pointsdialogatyLl = pointsdialogatyLl;
    this.pointsdialogatyTv = pointsdialogatyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsdialogAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsdialogAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.pointsdialog_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsdialogAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.pointsdialogaty_iv;
      ImageView pointsdialogatyIv = ViewBindings.findChildViewById(rootView, id);
      if (pointsdialogatyIv == null) {
        break missingId;
      }

      id = R.id.pointsdialogaty_ll;
      LinearLayout pointsdialogatyLl = ViewBindings.findChildViewById(rootView, id);
      if (pointsdialogatyLl == null) {
        break missingId;
      }

      id = R.id.pointsdialogaty_tv;
      TextView pointsdialogatyTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsdialogatyTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PointsdialogAtyBinding((RelativeLayout) rootView, pointsdialogatyIv,
          pointsdialogatyLl, pointsdialogatyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
