/*
 * Gives typed access to the thirteen named children of the send_video_aty layout under a
 * LinearLayout root. One of them is a RoundedImageView from the makeramen library, while the rest
 * are framework or RecyclerView types. Both inflate overloads end in bind, which looks every child
 * up by id in a fixed order and passes the results to the private constructor. bind can also take
 * a tree inflated elsewhere. Instances share no state and keep the references they were built
 * with.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;

public final class SendVideoAtyBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot and typed to match the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sendvideoAddtopic;

  @NonNull
  public final ImageView sendvideoBack;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View sendvideoBottomline;

  @NonNull
  public final EditText sendvideoContent;

  @NonNull
  public final TextView sendvideoLengthtip;

  /**
   * Declared with the library's RoundedImageView type, so the layout must hold that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final RoundedImageView sendvideoPhoto;

  @NonNull
  public final ImageView sendvideoPhotoadd;

  @NonNull
  public final ImageView sendvideoPhotodelete;

  @NonNull
  public final RelativeLayout sendvideoPhotorl;

  @NonNull
  public final ImageView sendvideoPlay;

  @NonNull
  public final TextView sendvideoSend;

  @NonNull
  public final TextView sendvideoTitle;

  @NonNull
  public final RecyclerView sendvideoTopicrv;

  /**
   * Private, so instances exist only through bind, which passes thirteen references it has checked
   * for null plus the root.
   */
  private SendVideoAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sendvideoAddtopic, @NonNull ImageView sendvideoBack,
      @NonNull View sendvideoBottomline, @NonNull EditText sendvideoContent,
      @NonNull TextView sendvideoLengthtip, @NonNull RoundedImageView sendvideoPhoto,
      @NonNull ImageView sendvideoPhotoadd, @NonNull ImageView sendvideoPhotodelete,
      @NonNull RelativeLayout sendvideoPhotorl, @NonNull ImageView sendvideoPlay,
      @NonNull TextView sendvideoSend, @NonNull TextView sendvideoTitle,
      @NonNull RecyclerView sendvideoTopicrv) {
    this.rootView = rootView;
    this.sendvideoAddtopic = sendvideoAddtopic;
    this.sendvideoBack = sendvideoBack;
    this.sendvideoBottomline = sendvideoBottomline;
    this.sendvideoContent = sendvideoContent;
    this.sendvideoLengthtip = sendvideoLengthtip;
    this.sendvideoPhoto = sendvideoPhoto;
    this.sendvideoPhotoadd = sendvideoPhotoadd;
    this.sendvideoPhotodelete = sendvideoPhotodelete;
    this.sendvideoPhotorl = sendvideoPhotorl;
    this.sendvideoPlay = sendvideoPlay;
    this.sendvideoSend = sendvideoSend;
    this.sendvideoTitle = sendvideoTitle;
    this.sendvideoTopicrv = sendvideoTopicrv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast bind applies.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendVideoAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendVideoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because with true LayoutInflater
    // would return the parent and bind would search the wrong root; the parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.send_video_aty, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws ClassCastException once all
   * lookups have passed.
   */
  @NonNull
  public static SendVideoAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each block sets id before searching, so when several views are absent the first in this
      // order is the one reported.
      id = R.id.sendvideo_addtopic;
      LinearLayout sendvideoAddtopic = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoAddtopic == null) {
        break missingId;
      }

      id = R.id.sendvideo_back;
      ImageView sendvideoBack = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoBack == null) {
        break missingId;
      }

      id = R.id.sendvideo_bottomline;
      View sendvideoBottomline = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoBottomline == null) {
        break missingId;
      }

      id = R.id.sendvideo_content;
      EditText sendvideoContent = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoContent == null) {
        break missingId;
      }

      id = R.id.sendvideo_lengthtip;
      TextView sendvideoLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoLengthtip == null) {
        break missingId;
      }

      id = R.id.sendvideo_photo;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at this assignment rather than taking the missing-view path.
      RoundedImageView sendvideoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoPhoto == null) {
        break missingId;
      }

      id = R.id.sendvideo_photoadd;
      ImageView sendvideoPhotoadd = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoPhotoadd == null) {
        break missingId;
      }

      id = R.id.sendvideo_photodelete;
      ImageView sendvideoPhotodelete = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoPhotodelete == null) {
        break missingId;
      }

      id = R.id.sendvideo_photorl;
      RelativeLayout sendvideoPhotorl = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoPhotorl == null) {
        break missingId;
      }

      id = R.id.sendvideo_play;
      ImageView sendvideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoPlay == null) {
        break missingId;
      }

      id = R.id.sendvideo_send;
      TextView sendvideoSend = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoSend == null) {
        break missingId;
      }

      id = R.id.sendvideo_title;
      TextView sendvideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoTitle == null) {
        break missingId;
      }

      id = R.id.sendvideo_topicrv;
      RecyclerView sendvideoTopicrv = ViewBindings.findChildViewById(rootView, id);
      if (sendvideoTopicrv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what the @NonNull
      // constructor parameters rely on.
      return new SendVideoAtyBinding((LinearLayout) rootView, sendvideoAddtopic, sendvideoBack,
          sendvideoBottomline, sendvideoContent, sendvideoLengthtip, sendvideoPhoto,
          sendvideoPhotoadd, sendvideoPhotodelete, sendvideoPhotorl, sendvideoPlay, sendvideoSend,
          sendvideoTitle, sendvideoTopicrv);
    }
    // Example: if sendvideo_photodelete is absent, id is left at R.id.sendvideo_photodelete and
    // getResourceName yields a name of the form package:id/sendvideo_photodelete for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
