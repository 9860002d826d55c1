/*
 * Gives typed access to the nine named children of the send_photo_aty layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks each child up by id and hands the
 * results to the private constructor; bind alone serves a tree inflated elsewhere. Each instance
 * holds only the references it was built with.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;

public final class SendPhotoAtyBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot and typed to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sendphotoAddtopic;

  @NonNull
  public final ImageView sendphotoBack;

  @NonNull
  public final View sendphotoBottomline;

  @NonNull
  public final EditText sendphotoContent;

  @NonNull
  public final XMGridView sendphotoGridview;

  @NonNull
  public final TextView sendphotoLengthtip;

  @NonNull
  public final TextView sendphotoSend;

  @NonNull
  public final TextView sendphotoTitle;

  @NonNull
  public final RecyclerView sendphotoTopicrv;

  /**
   * Private; bind is the only caller, and it passes only references it has checked for null.
   */
  private SendPhotoAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sendphotoAddtopic, @NonNull ImageView sendphotoBack,
      @NonNull View sendphotoBottomline, @NonNull EditText sendphotoContent,
      @NonNull XMGridView sendphotoGridview, @NonNull TextView sendphotoLengthtip,
      @NonNull TextView sendphotoSend, @NonNull TextView sendphotoTitle,
      @NonNull RecyclerView sendphotoTopicrv) {
    this.rootView = rootView;
    this.sendphotoAddtopic = sendphotoAddtopic;
    this.sendphotoBack = sendphotoBack;
    this.sendphotoBottomline = sendphotoBottomline;
    this.sendphotoContent = sendphotoContent;
    this.sendphotoGridview = sendphotoGridview;
    this.sendphotoLengthtip = sendphotoLengthtip;
    this.sendphotoSend = sendphotoSend;
    this.sendphotoTitle = sendphotoTitle;
    this.sendphotoTopicrv = sendphotoTopicrv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPhotoAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPhotoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the new root, not the parent; the
    // parent only supplies layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.send_photo_aty, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; any other root type fails at the cast in the return with
   * ClassCastException.
   */
  @NonNull
  public static SendPhotoAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so among several absent views the one listed first here
      // is the one reported.
      id = R.id.sendphoto_addtopic;
      LinearLayout sendphotoAddtopic = ViewBindings.findChildViewById(rootView, id);
      if (sendphotoAddtopic == null) {
        break missingId;
      }

      id = R.id.sendphoto_back;
      ImageView sendphotoBack = ViewBindings.findChildViewById(rootView, id);
      if (sendphotoBack == null) {
        break missingId;
      }

      id = R.id.sendphoto_bottomline;
      View sendphotoBottomline = ViewBindings.findChildViewById(rootView, id);
      if (sendphotoBottomline == null) {
        break missingId;
      }

      id = R.id.sendphoto_content;
      EditText sendphotoContent = ViewBindings.findChildViewById(rootView, id);
      if (sendphotoContent == null) {
        break missingId;
      }

      id = R.id.sendphoto_gridview;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at this assignment instead of being reported as missing.
      XMGridView sendphotoGridview = ViewBindings.findChildViewById(rootView, id);
      if (sendphotoGridview == null) {
        break missingId;
      }

      id = R.id.sendphoto_lengthtip;
      TextView sendphotoLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (sendphotoLengthtip == null) {
        break missingId;
      }

      id = R.id.sendphoto_send;
      TextView sendphotoSend = ViewBindings.findChildViewById(rootView, id);
      if (sendphotoSend == null) {
        break missingId;
      }

      id = R.id.sendphoto_title;
      TextView sendphotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendphotoTitle == null) {
        break missingId;
      }

      id = R.id.sendphoto_topicrv;
      RecyclerView sendphotoTopicrv = ViewBindings.findChildViewById(rootView, id);
      if (sendphotoTopicrv == null) {
        break missingId;
      }

      return new SendPhotoAtyBinding((LinearLayout) rootView, sendphotoAddtopic, sendphotoBack,
          sendphotoBottomline, sendphotoContent, sendphotoGridview, sendphotoLengthtip,
          sendphotoSend, sendphotoTitle, sendphotoTopicrv);
    }
    // Example: if sendphoto_content is absent, id is left at R.id.sendphoto_content and the
    // message ends with its full resource name, of the form package:id/sendphoto_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
