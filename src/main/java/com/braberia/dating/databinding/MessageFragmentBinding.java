/*
 * Holds typed references to the twelve required child views of the message_fragment layout.
 * Besides plain views, layouts and text, these include a Banner and a ConversationLayout from
 * outside libraries. inflate builds that layout, optionally adds it to a parent, and passes its
 * root to bind. bind checks each id in a fixed order and throws naming the first one missing. An
 * instance is made only after every lookup succeeds, so every field is non-null and all of them
 * belong to one complete tree.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.youth.banner.Banner;

/**
 * Immutable once built: all fields are final and assigned only by the private constructor.
 */
public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner msgfgBanner;

  @NonNull
  public final ConversationLayout msgfgConversationlayout;

  /**
   * Declared as View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View msgfgLoveUnread;

  @NonNull
  public final LinearLayout msgfgLovell;

  /**
   * Also a plain View, found by its own lookup; its absence fails bind just as a missing container
   * would.
   */
  @NonNull
  public final View msgfgPraiseUnread;

  @NonNull
  public final LinearLayout msgfgPraisell;

  @NonNull
  public final TextView msgfgReceivemsg;

  @NonNull
  public final TextView msgfgReceivetip;

  @NonNull
  public final View msgfgReplyUnread;

  @NonNull
  public final LinearLayout msgfgReplyll;

  @NonNull
  public final TextView msgfgSendmsg;

  /**
   * Plain View; no children of it are bound by this class.
   */
  @NonNull
  public final View msgfgStatusbarview;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private MessageFragmentBinding(@NonNull LinearLayout rootView, @NonNull Banner msgfgBanner,
      @NonNull ConversationLayout msgfgConversationlayout, @NonNull View msgfgLoveUnread,
      @NonNull LinearLayout msgfgLovell, @NonNull View msgfgPraiseUnread,
      @NonNull LinearLayout msgfgPraisell, @NonNull TextView msgfgReceivemsg,
      @NonNull TextView msgfgReceivetip, @NonNull View msgfgReplyUnread,
      @NonNull LinearLayout msgfgReplyll, @NonNull TextView msgfgSendmsg,
      @NonNull View msgfgStatusbarview) {
    this.rootView = rootView;
    this.msgfgBanner = msgfgBanner;
    this.msgfgConversationlayout = msgfgConversationlayout;
    this.msgfgLoveUnread = msgfgLoveUnread;
    this.msgfgLovell = msgfgLovell;
    this.msgfgPraiseUnread = msgfgPraiseUnread;
    this.msgfgPraisell = msgfgPraisell;
    this.msgfgReceivemsg = msgfgReceivemsg;
    this.msgfgReceivetip = msgfgReceivetip;
    this.msgfgReplyUnread = msgfgReplyUnread;
    this.msgfgReplyll = msgfgReplyll;
    this.msgfgSendmsg = msgfgSendmsg;
    this.msgfgStatusbarview = msgfgStatusbarview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached tree that the caller attaches itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done separately below, so the
    // return value is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root may already be inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.msgfg_banner;
      // The lookup is generic, and the result is cast to Banner on assignment. A view of another
      // class under this id therefore throws ClassCastException here, not the missing-view error.
      Banner msgfgBanner = ViewBindings.findChildViewById(rootView, id);
      if (msgfgBanner == null) {
        break missingId;
      }

      id = R.id.msgfg_conversationlayout;
      // ConversationLayout comes through the same generic lookup, with the same cast on
      // assignment.
      ConversationLayout msgfgConversationlayout = ViewBindings.findChildViewById(rootView, id);
      if (msgfgConversationlayout == null) {
        break missingId;
      }

      id = R.id.msgfg_love_unread;
      View msgfgLoveUnread = ViewBindings.findChildViewById(rootView, id);
      if (msgfgLoveUnread == null) {
        break missingId;
      }

      id = R.id.msgfg_lovell;
      LinearLayout msgfgLovell = ViewBindings.findChildViewById(rootView, id);
      if (msgfgLovell == null) {
        break missingId;
      }

      id = R.id.msgfg_praise_unread;
      View msgfgPraiseUnread = ViewBindings.findChildViewById(rootView, id);
      if (msgfgPraiseUnread == null) {
        break missingId;
      }

      id = R.id.msgfg_praisell;
      LinearLayout msgfgPraisell = ViewBindings.findChildViewById(rootView, id);
      if (msgfgPraisell == null) {
        break missingId;
      }

      id = R.id.msgfg_receivemsg;
      TextView msgfgReceivemsg = ViewBindings.findChildViewById(rootView, id);
      if (msgfgReceivemsg == null) {
        break missingId;
      }

      id = R.id.msgfg_receivetip;
      TextView msgfgReceivetip = ViewBindings.findChildViewById(rootView, id);
      if (msgfgReceivetip == null) {
        break missingId;
      }

      id = R.id.msgfg_reply_unread;
      View msgfgReplyUnread = ViewBindings.findChildViewById(rootView, id);
      if (msgfgReplyUnread == null) {
        break missingId;
      }

      id = R.id.msgfg_replyll;
      LinearLayout msgfgReplyll = ViewBindings.findChildViewById(rootView, id);
      if (msgfgReplyll == null) {
        break missingId;
      }

      id = R.id.msgfg_sendmsg;
      TextView msgfgSendmsg = ViewBindings.findChildViewById(rootView, id);
      if (msgfgSendmsg == null) {
        break missingId;
      }

      id = R.id.msgfg_statusbarview;
      View msgfgStatusbarview = ViewBindings.findChildViewById(rootView, id);
      if (msgfgStatusbarview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups passed. The cast then requires the root itself to be
      // a LinearLayout.
      return new MessageFragmentBinding((LinearLayout) rootView, msgfgBanner,
          msgfgConversationlayout, msgfgLoveUnread, msgfgLovell, msgfgPraiseUnread, msgfgPraisell,
          msgfgReceivemsg, msgfgReceivetip, msgfgReplyUnread, msgfgReplyll, msgfgSendmsg,
          msgfgStatusbarview);
    }
    // For example, if msgfg_sendmsg and msgfg_statusbarview are both absent, id belongs to
    // msgfg_sendmsg, since the search stopped at its check.
    String missingId = rootView.getResources().getResourceName(id);
    // The message shows the resource name from the line above rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
