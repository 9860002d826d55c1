/*
 * Holds typed, final references to the ten child views of the topic_reply_item_view layout plus
 * its LinearLayout root. The inflate methods inflate the layout, add it to a parent if asked, and
 * pass the root to bind. bind looks up each child by id in a fixed order and builds the object
 * only if all ten are present. Otherwise it throws with the resource name of the first absent id.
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

import com.braberia.dating.R;

public final class TopicReplyItemViewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it with that type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyitemviewAgeCity;

  @NonNull
  public final TextView replyitemviewCommentcount;

  @NonNull
  public final ImageView replyitemviewCommenticon;

  @NonNull
  public final ImageView replyitemviewHeadpic;

  @NonNull
  public final TextView replyitemviewLikecount;

  @NonNull
  public final ImageView replyitemviewLikeicon;

  @NonNull
  public final TextView replyitemviewMsg;

  @NonNull
  public final RelativeLayout replyitemviewMsgbg;

  @NonNull
  public final TextView replyitemviewNickname;

  @NonNull
  public final ImageView replyitemviewReport;

  /**
   * Private and reached only from bind after every lookup succeeds. Several parameters share the
   * TextView or ImageView type, so their order must match the call in bind, or views would be
   * wired to the wrong fields without a compile error.
   */
  private TopicReplyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView replyitemviewAgeCity, @NonNull TextView replyitemviewCommentcount,
      @NonNull ImageView replyitemviewCommenticon, @NonNull ImageView replyitemviewHeadpic,
      @NonNull TextView replyitemviewLikecount, @NonNull ImageView replyitemviewLikeicon,
      @NonNull TextView replyitemviewMsg, @NonNull RelativeLayout replyitemviewMsgbg,
      @NonNull TextView replyitemviewNickname, @NonNull ImageView replyitemviewReport) {
    this.rootView = rootView;
    this.replyitemviewAgeCity = replyitemviewAgeCity;
    this.replyitemviewCommentcount = replyitemviewCommentcount;
    this.replyitemviewCommenticon = replyitemviewCommenticon;
    this.replyitemviewHeadpic = replyitemviewHeadpic;
    this.replyitemviewLikecount = replyitemviewLikecount;
    this.replyitemviewLikeicon = replyitemviewLikeicon;
    this.replyitemviewMsg = replyitemviewMsg;
    this.replyitemviewMsgbg = replyitemviewMsgbg;
    this.replyitemviewNickname = replyitemviewNickname;
    this.replyitemviewReport = replyitemviewReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params,
   * and the caller must add the returned view to a hierarchy.
   */
  @NonNull
  public static TopicReplyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicReplyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off makes the call return this layout's root rather than parent,
    // which bind needs. Attaching then happens by hand, and a true flag with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.topic_reply_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicReplyItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Storing each id before its lookup lets the error after the block name the exact absent
      // view. With both replyitemview_likeicon and replyitemview_msg missing, only
      // replyitemview_likeicon is reported, because it is checked first.
      id = R.id.replyitemview_age_city;
      TextView replyitemviewAgeCity = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewAgeCity == null) {
        break missingId;
      }

      id = R.id.replyitemview_commentcount;
      TextView replyitemviewCommentcount = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewCommentcount == null) {
        break missingId;
      }

      id = R.id.replyitemview_commenticon;
      ImageView replyitemviewCommenticon = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewCommenticon == null) {
        break missingId;
      }

      id = R.id.replyitemview_headpic;
      ImageView replyitemviewHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewHeadpic == null) {
        break missingId;
      }

      id = R.id.replyitemview_likecount;
      TextView replyitemviewLikecount = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewLikecount == null) {
        break missingId;
      }

      id = R.id.replyitemview_likeicon;
      ImageView replyitemviewLikeicon = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewLikeicon == null) {
        break missingId;
      }

      id = R.id.replyitemview_msg;
      TextView replyitemviewMsg = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewMsg == null) {
        break missingId;
      }

      id = R.id.replyitemview_msgbg;
      RelativeLayout replyitemviewMsgbg = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewMsgbg == null) {
        break missingId;
      }

      id = R.id.replyitemview_nickname;
      TextView replyitemviewNickname = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewNickname == null) {
        break missingId;
      }

      id = R.id.replyitemview_report;
      ImageView replyitemviewReport = ViewBindings.findChildViewById(rootView, id);
      if (replyitemviewReport == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, and that can
      // only happen after all ten lookups have succeeded.
      return new TopicReplyItemViewBinding((LinearLayout) rootView, replyitemviewAgeCity,
          replyitemviewCommentcount, replyitemviewCommenticon, replyitemviewHeadpic,
          replyitemviewLikecount, replyitemviewLikeicon, replyitemviewMsg, replyitemviewMsgbg,
          replyitemviewNickname, replyitemviewReport);
    }
    // Converts the id of the first absent view into a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
