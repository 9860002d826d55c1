/*
 * Gives typed access to the views of the socialupload_aty layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up twelve child
 * views by ID in declaration order and throws at the first one that is absent. The titlebar is not
 * kept as a raw view: CommonTitlebarBinding.bind wraps it, and callers reach it through that
 * nested binding. Once built, the holder keeps fixed references into the inflated hierarchy.
 */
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class SocialuploadAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialuploadDelete;

  @NonNull
  public final LinearLayout socialuploadFailll;

  @NonNull
  public final LinearLayout socialuploadIngll;

  /**
   * Declared as RoundedImageView, so the view at this ID must be that class or a subclass.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView socialuploadPic;

  @NonNull
  public final LinearLayout socialuploadReasonll;

  @NonNull
  public final TextView socialuploadReasontv;

  @NonNull
  public final TextView socialuploadShowstep;

  @NonNull
  public final TextView socialuploadTiptv;

  /**
   * Holds the binding that CommonTitlebarBinding.bind makes from the view at
   * socialupload_titlebar, rather than that view itself.
   */
  @NonNull
  public final CommonTitlebarBinding socialuploadTitlebar;

  @NonNull
  public final TextView socialuploadUploadbtn;

  @NonNull
  public final TextView socialuploadUploadtiptv;

  @NonNull
  public final RelativeLayout socialuploadUppicrl;

  /**
   * Reached only through bind, which passes every view already null-checked and the titlebar
   * already wrapped.
   */
  private SocialuploadAtyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialuploadDelete, @NonNull LinearLayout socialuploadFailll,
      @NonNull LinearLayout socialuploadIngll, @NonNull RoundedImageView socialuploadPic,
      @NonNull LinearLayout socialuploadReasonll, @NonNull TextView socialuploadReasontv,
      @NonNull TextView socialuploadShowstep, @NonNull TextView socialuploadTiptv,
      @NonNull CommonTitlebarBinding socialuploadTitlebar, @NonNull TextView socialuploadUploadbtn,
      @NonNull TextView socialuploadUploadtiptv, @NonNull RelativeLayout socialuploadUppicrl) {
    this.rootView = rootView;
    this.socialuploadDelete = socialuploadDelete;
    this.socialuploadFailll = socialuploadFailll;
    this.socialuploadIngll = socialuploadIngll;
    this.socialuploadPic = socialuploadPic;
    this.socialuploadReasonll = socialuploadReasonll;
    this.socialuploadReasontv = socialuploadReasontv;
    this.socialuploadShowstep = socialuploadShowstep;
    this.socialuploadTiptv = socialuploadTiptv;
    this.socialuploadTitlebar = socialuploadTitlebar;
    this.socialuploadUploadbtn = socialuploadUploadbtn;
    this.socialuploadUploadtiptv = socialuploadUploadtiptv;
    this.socialuploadUppicrl = socialuploadUppicrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialuploadAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialuploadAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.socialupload_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialuploadAtyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view, checked
    // in the order written.
    missingId: {
      id = R.id.socialupload_delete;
      ImageView socialuploadDelete = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadDelete == null) {
        break missingId;
      }

      id = R.id.socialupload_failll;
      LinearLayout socialuploadFailll = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadFailll == null) {
        break missingId;
      }

      id = R.id.socialupload_ingll;
      LinearLayout socialuploadIngll = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadIngll == null) {
        break missingId;
      }

      id = R.id.socialupload_pic;
      RoundedImageView socialuploadPic = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadPic == null) {
        break missingId;
      }

      id = R.id.socialupload_reasonll;
      LinearLayout socialuploadReasonll = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadReasonll == null) {
        break missingId;
      }

      id = R.id.socialupload_reasontv;
      TextView socialuploadReasontv = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadReasontv == null) {
        break missingId;
      }

      id = R.id.socialupload_showstep;
      TextView socialuploadShowstep = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadShowstep == null) {
        break missingId;
      }

      id = R.id.socialupload_tiptv;
      TextView socialuploadTiptv = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadTiptv == null) {
        break missingId;
      }

      id = R.id.socialupload_titlebar;
      // Looked up as a plain View because the included layout is bound on its own. The null check
      // runs before CommonTitlebarBinding.bind, so a missing titlebar is reported here with its
      // own ID.
      View socialuploadTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadTitlebar == null) {
        break missingId;
      }
      // An exception thrown inside CommonTitlebarBinding.bind comes straight out of this call and
      // does not go through the missingId path below.
      CommonTitlebarBinding binding_socialuploadTitlebar = CommonTitlebarBinding.bind(socialuploadTitlebar);

      id = R.id.socialupload_uploadbtn;
      TextView socialuploadUploadbtn = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadUploadbtn == null) {
        break missingId;
      }

      id = R.id.socialupload_uploadtiptv;
      TextView socialuploadUploadtiptv = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadUploadtiptv == null) {
        break missingId;
      }

      id = R.id.socialupload_uppicrl;
      RelativeLayout socialuploadUppicrl = ViewBindings.findChildViewById(rootView, id);
      if (socialuploadUppicrl == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout. The arguments must follow the constructor's parameter
      // order: several share the type TextView or LinearLayout, so a swap would still compile.
      return new SocialuploadAtyBinding((LinearLayout) rootView, socialuploadDelete,
          socialuploadFailll, socialuploadIngll, socialuploadPic, socialuploadReasonll,
          socialuploadReasontv, socialuploadShowstep, socialuploadTiptv, binding_socialuploadTitlebar,
          socialuploadUploadbtn, socialuploadUploadtiptv, socialuploadUppicrl);
    }
    // Builds the message from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
