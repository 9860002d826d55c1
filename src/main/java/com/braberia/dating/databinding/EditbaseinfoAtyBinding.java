package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Typed access to the views of editbaseinfo_aty, the hub that opens the five profile
 * editors.
 */
public final class EditbaseinfoAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editbaseinfoBack;

  @NonNull
  public final LinearLayout editbaseinfoBaseinfo;

  @NonNull
  public final LinearLayout editbaseinfoCore;

  @NonNull
  public final LinearLayout editbaseinfoLine;

  @NonNull
  public final LinearLayout editbaseinfoMbti;

  @NonNull
  public final View editbaseinfoStatebar;

  @NonNull
  public final LinearLayout editbaseinfoStyle;

  private EditbaseinfoAtyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editbaseinfoBack, @NonNull LinearLayout editbaseinfoBaseinfo,
      @NonNull LinearLayout editbaseinfoCore, @NonNull LinearLayout editbaseinfoLine,
      @NonNull LinearLayout editbaseinfoMbti, @NonNull View editbaseinfoStatebar,
      @NonNull LinearLayout editbaseinfoStyle) {
    this.rootView = rootView;
    this.editbaseinfoBack = editbaseinfoBack;
    this.editbaseinfoBaseinfo = editbaseinfoBaseinfo;
    this.editbaseinfoCore = editbaseinfoCore;
    this.editbaseinfoLine = editbaseinfoLine;
    this.editbaseinfoMbti = editbaseinfoMbti;
    this.editbaseinfoStatebar = editbaseinfoStatebar;
    this.editbaseinfoStyle = editbaseinfoStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditbaseinfoAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditbaseinfoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.editbaseinfo_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditbaseinfoAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.editbaseinfo_back;
      ImageView editbaseinfoBack = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoBack == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_baseinfo;
      LinearLayout editbaseinfoBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoBaseinfo == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_core;
      LinearLayout editbaseinfoCore = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoCore == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_line;
      LinearLayout editbaseinfoLine = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoLine == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_mbti;
      LinearLayout editbaseinfoMbti = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoMbti == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_statebar;
      View editbaseinfoStatebar = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoStatebar == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_style;
      LinearLayout editbaseinfoStyle = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoStyle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new EditbaseinfoAtyBinding((LinearLayout) rootView, editbaseinfoBack,
          editbaseinfoBaseinfo, editbaseinfoCore, editbaseinfoLine, editbaseinfoMbti,
          editbaseinfoStatebar, editbaseinfoStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
