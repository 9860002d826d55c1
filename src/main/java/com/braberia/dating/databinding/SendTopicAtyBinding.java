/*
 * Binds the send_topic_aty layout: a LinearLayout root with five directly typed children, plus a
 * title bar that is wrapped in its own CommonTitlebarBinding. inflate hands the new tree to bind,
 * which resolves each id in turn, builds the nested binding from the title bar view and passes
 * everything to the private constructor.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;

public final class SendTopicAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText sendtopicContent;

  @NonNull
  public final XMGridView sendtopicGridview;

  @NonNull
  public final TextView sendtopicLengthtip;

  /**
   * Typed as LinearLayout, unlike the TextView send controls of the audio, photo and video
   * screens, so text methods are not available on it.
   */
  @NonNull
  public final LinearLayout sendtopicSend;

  @NonNull
  public final TextView sendtopicTitle;

  /**
   * Holds a binding object rather than a view; the title bar's own children are reached through
   * this field.
   */
  @NonNull
  public final CommonTitlebarBinding sendtopicTitlebar;

  /**
   * Private; only bind constructs instances, after checking each view for null and building the
   * nested title bar binding.
   */
  private SendTopicAtyBinding(@NonNull LinearLayout rootView, @NonNull EditText sendtopicContent,
      @NonNull XMGridView sendtopicGridview, @NonNull TextView sendtopicLengthtip,
      @NonNull LinearLayout sendtopicSend, @NonNull TextView sendtopicTitle,
      @NonNull CommonTitlebarBinding sendtopicTitlebar) {
    this.rootView = rootView;
    this.sendtopicContent = sendtopicContent;
    this.sendtopicGridview = sendtopicGridview;
    this.sendtopicLengthtip = sendtopicLengthtip;
    this.sendtopicSend = sendtopicSend;
    this.sendtopicTitle = sendtopicTitle;
    this.sendtopicTitlebar = sendtopicTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTopicAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTopicAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root rather than the parent, which bind needs;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.send_topic_aty, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTopicAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sendtopic_content;
      EditText sendtopicContent = ViewBindings.findChildViewById(rootView, id);
      if (sendtopicContent == null) {
        break missingId;
      }

      id = R.id.sendtopic_gridview;
      XMGridView sendtopicGridview = ViewBindings.findChildViewById(rootView, id);
      if (sendtopicGridview == null) {
        break missingId;
      }

      id = R.id.sendtopic_lengthtip;
      TextView sendtopicLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (sendtopicLengthtip == null) {
        break missingId;
      }

      id = R.id.sendtopic_send;
      LinearLayout sendtopicSend = ViewBindings.findChildViewById(rootView, id);
      if (sendtopicSend == null) {
        break missingId;
      }

      id = R.id.sendtopic_title;
      TextView sendtopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendtopicTitle == null) {
        break missingId;
      }

      id = R.id.sendtopic_titlebar;
      // Found as a plain View because only the nested binding built from it is stored; the null
      // check still reports this id by name if the title bar is absent.
      View sendtopicTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (sendtopicTitlebar == null) {
        break missingId;
      }
      // Runs only after the title bar view was found; any exception thrown by
      // CommonTitlebarBinding.bind propagates out of this method as is, without the message built
      // below.
      CommonTitlebarBinding binding_sendtopicTitlebar = CommonTitlebarBinding.bind(sendtopicTitlebar);

      return new SendTopicAtyBinding((LinearLayout) rootView, sendtopicContent, sendtopicGridview,
          sendtopicLengthtip, sendtopicSend, sendtopicTitle, binding_sendtopicTitlebar);
    }
    // Example: if sendtopic_lengthtip is absent, id still holds R.id.sendtopic_lengthtip and the
    // message ends with a name of the form package:id/sendtopic_lengthtip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
