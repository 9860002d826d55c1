package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Typed access to the views of receivewave_fg: the receive panel, the received-message
 * panel and the reply panel, of which one shows at a time (the last two start hidden).
 */
public final class ReceivewaveFgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout receviewavefgAudiomsgll;

  @NonNull
  public final ImageView receviewavefgAudiomsgplayicon;

  @NonNull
  public final TextView receviewavefgAudiomsgtime;

  @NonNull
  public final ImageView receviewavefgAudiomsgwave;

  @NonNull
  public final TextView receviewavefgBackbtn;

  @NonNull
  public final LinearLayout receviewavefgMsgll;

  @NonNull
  public final TextView receviewavefgMsgtime;

  @NonNull
  public final ImageView receviewavefgPhoto;

  @NonNull
  public final TextView receviewavefgReceivebtn;

  @NonNull
  public final LinearLayout receviewavefgReceivell;

  @NonNull
  public final EditText receviewavefgReplyContent;

  @NonNull
  public final LinearLayout receviewavefgReplyContentll;

  @NonNull
  public final TextView receviewavefgReplyContentnum;

  @NonNull
  public final LinearLayout receviewavefgReplyMsgll;

  @NonNull
  public final TextView receviewavefgReplyMsgtime;

  @NonNull
  public final ImageView receviewavefgReplyPhoto;

  @NonNull
  public final TextView receviewavefgReplySendbtn;

  @NonNull
  public final ScrollView receviewavefgReplyTextmsgsv;

  @NonNull
  public final TextView receviewavefgReplyTextmsgtv;

  @NonNull
  public final TextView receviewavefgReplybtn;

  @NonNull
  public final LinearLayout receviewavefgReplyll;

  @NonNull
  public final LinearLayout receviewavefgReplyvoicell;

  @NonNull
  public final ImageView receviewavefgReplyvoiceplayicon;

  @NonNull
  public final TextView receviewavefgReplyvoicetime;

  @NonNull
  public final ImageView receviewavefgReplyvoicewave;

  @NonNull
  public final ScrollView receviewavefgTextmsgsv;

  @NonNull
  public final TextView receviewavefgTextmsgtv;

  private ReceivewaveFgBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout receviewavefgAudiomsgll,
      @NonNull ImageView receviewavefgAudiomsgplayicon, @NonNull TextView receviewavefgAudiomsgtime,
      @NonNull ImageView receviewavefgAudiomsgwave, @NonNull TextView receviewavefgBackbtn,
      @NonNull LinearLayout receviewavefgMsgll, @NonNull TextView receviewavefgMsgtime,
      @NonNull ImageView receviewavefgPhoto, @NonNull TextView receviewavefgReceivebtn,
      @NonNull LinearLayout receviewavefgReceivell, @NonNull EditText receviewavefgReplyContent,
      @NonNull LinearLayout receviewavefgReplyContentll,
      @NonNull TextView receviewavefgReplyContentnum, @NonNull LinearLayout receviewavefgReplyMsgll,
      @NonNull TextView receviewavefgReplyMsgtime, @NonNull ImageView receviewavefgReplyPhoto,
      @NonNull TextView receviewavefgReplySendbtn, @NonNull ScrollView receviewavefgReplyTextmsgsv,
      @NonNull TextView receviewavefgReplyTextmsgtv, @NonNull TextView receviewavefgReplybtn,
      @NonNull LinearLayout receviewavefgReplyll, @NonNull LinearLayout receviewavefgReplyvoicell,
      @NonNull ImageView receviewavefgReplyvoiceplayicon,
      @NonNull TextView receviewavefgReplyvoicetime, @NonNull ImageView receviewavefgReplyvoicewave,
      @NonNull ScrollView receviewavefgTextmsgsv, @NonNull TextView receviewavefgTextmsgtv) {
    this.rootView = rootView;
    this.receviewavefgAudiomsgll = receviewavefgAudiomsgll;
    this.receviewavefgAudiomsgplayicon = receviewavefgAudiomsgplayicon;
    this.receviewavefgAudiomsgtime = receviewavefgAudiomsgtime;
    this.receviewavefgAudiomsgwave = receviewavefgAudiomsgwave;
    this.receviewavefgBackbtn = receviewavefgBackbtn;
    this.receviewavefgMsgll = receviewavefgMsgll;
    this.receviewavefgMsgtime = receviewavefgMsgtime;
    this.receviewavefgPhoto = receviewavefgPhoto;
    this.receviewavefgReceivebtn = receviewavefgReceivebtn;
    this.receviewavefgReceivell = receviewavefgReceivell;
    this.receviewavefgReplyContent = receviewavefgReplyContent;
    this.receviewavefgReplyContentll = receviewavefgReplyContentll;
    this.receviewavefgReplyContentnum = receviewavefgReplyContentnum;
    this.receviewavefgReplyMsgll = receviewavefgReplyMsgll;
    this.receviewavefgReplyMsgtime = receviewavefgReplyMsgtime;
    this.receviewavefgReplyPhoto = receviewavefgReplyPhoto;
    this.receviewavefgReplySendbtn = receviewavefgReplySendbtn;
    this.receviewavefgReplyTextmsgsv = receviewavefgReplyTextmsgsv;
    this.receviewavefgReplyTextmsgtv = receviewavefgReplyTextmsgtv;
    this.receviewavefgReplybtn = receviewavefgReplybtn;
    this.receviewavefgReplyll = receviewavefgReplyll;
    this.receviewavefgReplyvoicell = receviewavefgReplyvoicell;
    this.receviewavefgReplyvoiceplayicon = receviewavefgReplyvoiceplayicon;
    this.receviewavefgReplyvoicetime = receviewavefgReplyvoicetime;
    this.receviewavefgReplyvoicewave = receviewavefgReplyvoicewave;
    this.receviewavefgTextmsgsv = receviewavefgTextmsgsv;
    this.receviewavefgTextmsgtv = receviewavefgTextmsgtv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivewaveFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivewaveFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.receivewave_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivewaveFgBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.receviewavefg_audiomsgll;
      LinearLayout receviewavefgAudiomsgll = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgAudiomsgll == null) {
        break missingId;
      }

      id = R.id.receviewavefg_audiomsgplayicon;
      ImageView receviewavefgAudiomsgplayicon = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgAudiomsgplayicon == null) {
        break missingId;
      }

      id = R.id.receviewavefg_audiomsgtime;
      TextView receviewavefgAudiomsgtime = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgAudiomsgtime == null) {
        break missingId;
      }

      id = R.id.receviewavefg_audiomsgwave;
      ImageView receviewavefgAudiomsgwave = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgAudiomsgwave == null) {
        break missingId;
      }

      id = R.id.receviewavefg_backbtn;
      TextView receviewavefgBackbtn = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgBackbtn == null) {
        break missingId;
      }

      id = R.id.receviewavefg_msgll;
      LinearLayout receviewavefgMsgll = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgMsgll == null) {
        break missingId;
      }

      id = R.id.receviewavefg_msgtime;
      TextView receviewavefgMsgtime = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgMsgtime == null) {
        break missingId;
      }

      id = R.id.receviewavefg_photo;
      ImageView receviewavefgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgPhoto == null) {
        break missingId;
      }

      id = R.id.receviewavefg_receivebtn;
      TextView receviewavefgReceivebtn = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReceivebtn == null) {
        break missingId;
      }

      id = R.id.receviewavefg_receivell;
      LinearLayout receviewavefgReceivell = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReceivell == null) {
        break missingId;
      }

      id = R.id.receviewavefg_reply_content;
      EditText receviewavefgReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyContent == null) {
        break missingId;
      }

      id = R.id.receviewavefg_reply_contentll;
      LinearLayout receviewavefgReplyContentll = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyContentll == null) {
        break missingId;
      }

      id = R.id.receviewavefg_reply_contentnum;
      TextView receviewavefgReplyContentnum = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyContentnum == null) {
        break missingId;
      }

      id = R.id.receviewavefg_reply_msgll;
      LinearLayout receviewavefgReplyMsgll = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyMsgll == null) {
        break missingId;
      }

      id = R.id.receviewavefg_reply_msgtime;
      TextView receviewavefgReplyMsgtime = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyMsgtime == null) {
        break missingId;
      }

      id = R.id.receviewavefg_reply_photo;
      ImageView receviewavefgReplyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyPhoto == null) {
        break missingId;
      }

      id = R.id.receviewavefg_reply_sendbtn;
      TextView receviewavefgReplySendbtn = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplySendbtn == null) {
        break missingId;
      }

      id = R.id.receviewavefg_reply_textmsgsv;
      ScrollView receviewavefgReplyTextmsgsv = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyTextmsgsv == null) {
        break missingId;
      }

      id = R.id.receviewavefg_reply_textmsgtv;
      TextView receviewavefgReplyTextmsgtv = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyTextmsgtv == null) {
        break missingId;
      }

      id = R.id.receviewavefg_replybtn;
      TextView receviewavefgReplybtn = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplybtn == null) {
        break missingId;
      }

      id = R.id.receviewavefg_replyll;
      LinearLayout receviewavefgReplyll = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyll == null) {
        break missingId;
      }

      id = R.id.receviewavefg_replyvoicell;
      LinearLayout receviewavefgReplyvoicell = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyvoicell == null) {
        break missingId;
      }

      id = R.id.receviewavefg_replyvoiceplayicon;
      ImageView receviewavefgReplyvoiceplayicon = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyvoiceplayicon == null) {
        break missingId;
      }

      id = R.id.receviewavefg_replyvoicetime;
      TextView receviewavefgReplyvoicetime = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyvoicetime == null) {
        break missingId;
      }

      id = R.id.receviewavefg_replyvoicewave;
      ImageView receviewavefgReplyvoicewave = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgReplyvoicewave == null) {
        break missingId;
      }

      id = R.id.receviewavefg_textmsgsv;
      ScrollView receviewavefgTextmsgsv = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgTextmsgsv == null) {
        break missingId;
      }

      id = R.id.receviewavefg_textmsgtv;
      TextView receviewavefgTextmsgtv = ViewBindings.findChildViewById(rootView, id);
      if (receviewavefgTextmsgtv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ReceivewaveFgBinding((FrameLayout) rootView, receviewavefgAudiomsgll,
          receviewavefgAudiomsgplayicon, receviewavefgAudiomsgtime, receviewavefgAudiomsgwave,
          receviewavefgBackbtn, receviewavefgMsgll, receviewavefgMsgtime, receviewavefgPhoto,
          receviewavefgReceivebtn, receviewavefgReceivell, receviewavefgReplyContent,
          receviewavefgReplyContentll, receviewavefgReplyContentnum, receviewavefgReplyMsgll,
          receviewavefgReplyMsgtime, receviewavefgReplyPhoto, receviewavefgReplySendbtn,
          receviewavefgReplyTextmsgsv, receviewavefgReplyTextmsgtv, receviewavefgReplybtn,
          receviewavefgReplyll, receviewavefgReplyvoicell, receviewavefgReplyvoiceplayicon,
          receviewavefgReplyvoicetime, receviewavefgReplyvoicewave, receviewavefgTextmsgsv,
          receviewavefgTextmsgtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
