package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Typed access to the views of mbtianalysis_aty: the list of the sixteen types between the
 * back button and the bottom image, both of which close the screen.
 */
public final class MbtianalysisAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mbtianalysisatyBack;

  @NonNull
  public final ImageView mbtianalysisatyBottomimg;

  @NonNull
  public final RecyclerView mbtianalysisatyRecyclerview;

  private MbtianalysisAtyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mbtianalysisatyBack, @NonNull ImageView mbtianalysisatyBottomimg,
      @NonNull RecyclerView mbtianalysisatyRecyclerview) {
    this.rootView = rootView;
    this.mbtianalysisatyBack = mbtianalysisatyBack;
    this.mbtianalysisatyBottomimg = mbtianalysisatyBottomimg;
    this.mbtianalysisatyRecyclerview = mbtianalysisatyRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbtianalysisAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbtianalysisAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.mbtianalysis_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbtianalysisAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.mbtianalysisaty_back;
      ImageView mbtianalysisatyBack = ViewBindings.findChildViewById(rootView, id);
      if (mbtianalysisatyBack == null) {
        break missingId;
      }

      id = R.id.mbtianalysisaty_bottomimg;
      ImageView mbtianalysisatyBottomimg = ViewBindings.findChildViewById(rootView, id);
      if (mbtianalysisatyBottomimg == null) {
        break missingId;
      }

      id = R.id.mbtianalysisaty_recyclerview;
      RecyclerView mbtianalysisatyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mbtianalysisatyRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MbtianalysisAtyBinding((LinearLayout) rootView, mbtianalysisatyBack,
          mbtianalysisatyBottomimg, mbtianalysisatyRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
