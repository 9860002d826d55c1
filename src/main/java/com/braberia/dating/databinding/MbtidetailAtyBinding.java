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
import com.braberia.dating.ui.ObservableNestedScrollView;

/**
 * Typed access to the views of mbtidetail_aty. The top bar background starts opaque white
 * and the screen fades it with the scroll position of the ObservableNestedScrollView.
 */
public final class MbtidetailAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mbtidetailatyBack;

  @NonNull
  public final TextView mbtidetailatyLoveingdesc;

  @NonNull
  public final TextView mbtidetailatyLovetypedesc;

  @NonNull
  public final TextView mbtidetailatyMantype;

  @NonNull
  public final TextView mbtidetailatyMantypedesc;

  @NonNull
  public final ObservableNestedScrollView mbtidetailatyScv;

  @NonNull
  public final View mbtidetailatyStatebar;

  @NonNull
  public final TextView mbtidetailatyTitle;

  /**
   * Its background is a literal colour in the layout, so getBackground() is never null.
   */
  @NonNull
  public final View mbtidetailatyTopview;

  @NonNull
  public final TextView mbtidetailatyTypedesc;

  @NonNull
  public final ImageView mbtidetailatyTypeimg;

  @NonNull
  public final TextView mbtidetailatyTypename;

  @NonNull
  public final TextView mbtidetailatyWomantype;

  @NonNull
  public final TextView mbtidetailatyWomantypedesc;

  private MbtidetailAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mbtidetailatyBack, @NonNull TextView mbtidetailatyLoveingdesc,
      @NonNull TextView mbtidetailatyLovetypedesc, @NonNull TextView mbtidetailatyMantype,
      @NonNull TextView mbtidetailatyMantypedesc,
      @NonNull ObservableNestedScrollView mbtidetailatyScv, @NonNull View mbtidetailatyStatebar,
      @NonNull TextView mbtidetailatyTitle, @NonNull View mbtidetailatyTopview,
      @NonNull TextView mbtidetailatyTypedesc, @NonNull ImageView mbtidetailatyTypeimg,
      @NonNull TextView mbtidetailatyTypename, @NonNull TextView mbtidetailatyWomantype,
      @NonNull TextView mbtidetailatyWomantypedesc) {
    this.rootView = rootView;
    this.mbtidetailatyBack = mbtidetailatyBack;
    this.mbtidetailatyLoveingdesc = mbtidetailatyLoveingdesc;
    this.mbtidetailatyLovetypedesc = mbtidetailatyLovetypedesc;
    this.mbtidetailatyMantype = mbtidetailatyMantype;
    this.mbtidetailatyMantypedesc = mbtidetailatyMantypedesc;
    this.mbtidetailatyScv = mbtidetailatyScv;
    this.mbtidetailatyStatebar = mbtidetailatyStatebar;
    this.mbtidetailatyTitle = mbtidetailatyTitle;
    this.mbtidetailatyTopview = mbtidetailatyTopview;
    this.mbtidetailatyTypedesc = mbtidetailatyTypedesc;
    this.mbtidetailatyTypeimg = mbtidetailatyTypeimg;
    this.mbtidetailatyTypename = mbtidetailatyTypename;
    this.mbtidetailatyWomantype = mbtidetailatyWomantype;
    this.mbtidetailatyWomantypedesc = mbtidetailatyWomantypedesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbtidetailAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbtidetailAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.mbtidetail_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbtidetailAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.mbtidetailaty_back;
      ImageView mbtidetailatyBack = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyBack == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_loveingdesc;
      TextView mbtidetailatyLoveingdesc = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyLoveingdesc == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_lovetypedesc;
      TextView mbtidetailatyLovetypedesc = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyLovetypedesc == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_mantype;
      TextView mbtidetailatyMantype = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyMantype == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_mantypedesc;
      TextView mbtidetailatyMantypedesc = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyMantypedesc == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_scv;
      ObservableNestedScrollView mbtidetailatyScv = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyScv == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_statebar;
      View mbtidetailatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyStatebar == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_title;
      TextView mbtidetailatyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyTitle == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_topview;
      View mbtidetailatyTopview = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyTopview == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_typedesc;
      TextView mbtidetailatyTypedesc = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyTypedesc == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_typeimg;
      ImageView mbtidetailatyTypeimg = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyTypeimg == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_typename;
      TextView mbtidetailatyTypename = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyTypename == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_womantype;
      TextView mbtidetailatyWomantype = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyWomantype == null) {
        break missingId;
      }

      id = R.id.mbtidetailaty_womantypedesc;
      TextView mbtidetailatyWomantypedesc = ViewBindings.findChildViewById(rootView, id);
      if (mbtidetailatyWomantypedesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MbtidetailAtyBinding((RelativeLayout) rootView, mbtidetailatyBack,
          mbtidetailatyLoveingdesc, mbtidetailatyLovetypedesc, mbtidetailatyMantype,
          mbtidetailatyMantypedesc, mbtidetailatyScv, mbtidetailatyStatebar, mbtidetailatyTitle,
          mbtidetailatyTopview, mbtidetailatyTypedesc, mbtidetailatyTypeimg, mbtidetailatyTypename,
          mbtidetailatyWomantype, mbtidetailatyWomantypedesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
