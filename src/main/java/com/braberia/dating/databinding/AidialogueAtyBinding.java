/*
 * Ties the AI dialogue layout to typed fields: an input box, a send button, a more button, a
 * message list inside a refresh layout, a default-question panel with its own list, a scroll view,
 * a title bar and two text views. inflate builds the views from the layout resource and passes the
 * root to bind. bind resolves every child by id in a fixed order and throws on the first one that
 * is absent. The title bar is wrapped in a nested CommonTitlebarBinding. The aidialogueatyRootview
 * field holds the same object as the root view.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AidialogueAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aidialogueatyContent;

  @NonNull
  public final TextView aidialogueatyDefaultQuestion;

  @NonNull
  public final RecyclerView aidialogueatyDefaultQuestionRv;

  @NonNull
  public final LinearLayout aidialogueatyDefaultView;

  @NonNull
  public final ImageView aidialogueatyMore;

  @NonNull
  public final TextView aidialogueatyPlayad;

  @NonNull
  public final RecyclerView aidialogueatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout aidialogueatyRefreshLayout;

  /**
   * Unlike the other fields, this one is not looked up. bind stores the root view here, so it and
   * getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout aidialogueatyRootview;

  @NonNull
  public final ScrollView aidialogueatyScrollview;

  @NonNull
  public final ImageView aidialogueatySendbtn;

  /**
   * Nested binding for the included title bar. Its views are reached through this object, not as
   * direct fields.
   */
  @NonNull
  public final CommonTitlebarBinding aidialogueatyTitlebar;

  @NonNull
  public final TextView aidialogueatyTokentip;

  private AidialogueAtyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText aidialogueatyContent, @NonNull TextView aidialogueatyDefaultQuestion,
      @NonNull RecyclerView aidialogueatyDefaultQuestionRv,
      @NonNull LinearLayout aidialogueatyDefaultView, @NonNull ImageView aidialogueatyMore,
      @NonNull TextView aidialogueatyPlayad, @NonNull RecyclerView aidialogueatyRecyclerView,
      @NonNull SmartRefreshLayout aidialogueatyRefreshLayout,
      @NonNull LinearLayout aidialogueatyRootview, @NonNull ScrollView aidialogueatyScrollview,
      @NonNull ImageView aidialogueatySendbtn,
      @NonNull CommonTitlebarBinding aidialogueatyTitlebar,
      @NonNull TextView aidialogueatyTokentip) {
    this.rootView = rootView;
    this.aidialogueatyContent = aidialogueatyContent;
    this.aidialogueatyDefaultQuestion = aidialogueatyDefaultQuestion;
    this.aidialogueatyDefaultQuestionRv = aidialogueatyDefaultQuestionRv;
    this.aidialogueatyDefaultView = aidialogueatyDefaultView;
    this.aidialogueatyMore = aidialogueatyMore;
    this.aidialogueatyPlayad = aidialogueatyPlayad;
    this.aidialogueatyRecyclerView = aidialogueatyRecyclerView;
    this.aidialogueatyRefreshLayout = aidialogueatyRefreshLayout;
    this.aidialogueatyRootview = aidialogueatyRootview;
    this.aidialogueatyScrollview = aidialogueatyScrollview;
    this.aidialogueatySendbtn = aidialogueatySendbtn;
    this.aidialogueatyTitlebar = aidialogueatyTitlebar;
    this.aidialogueatyTokentip = aidialogueatyTokentip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AidialogueAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added to the parent only on request. A null
   * parent with attachToParent true makes addView throw NullPointerException.
   */
  @NonNull
  public static AidialogueAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aidialogue_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AidialogueAtyBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen children are needed, and twelve of them are looked up. Any null lookup breaks out
    // here with id set to that view, and no partial binding is ever returned.
    missingId: {
      id = R.id.aidialogueaty_content;
      EditText aidialogueatyContent = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyContent == null) {
        break missingId;
      }

      id = R.id.aidialogueaty_default_question;
      TextView aidialogueatyDefaultQuestion = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyDefaultQuestion == null) {
        break missingId;
      }

      // This default-question list is a second RecyclerView, separate from the main message list
      // looked up below.
      id = R.id.aidialogueaty_default_question_rv;
      RecyclerView aidialogueatyDefaultQuestionRv = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyDefaultQuestionRv == null) {
        break missingId;
      }

      id = R.id.aidialogueaty_default_view;
      LinearLayout aidialogueatyDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyDefaultView == null) {
        break missingId;
      }

      id = R.id.aidialogueaty_more;
      ImageView aidialogueatyMore = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyMore == null) {
        break missingId;
      }

      id = R.id.aidialogueaty_playad;
      TextView aidialogueatyPlayad = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyPlayad == null) {
        break missingId;
      }

      id = R.id.aidialogueaty_recyclerView;
      RecyclerView aidialogueatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.aidialogueaty_refreshLayout;
      // The refresh layout comes from the SmartRefreshLayout library, so the layout must use that
      // class at this id or the typed lookup fails.
      SmartRefreshLayout aidialogueatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyRefreshLayout == null) {
        break missingId;
      }

      // The root element itself carries this id, so no child search happens. The view is cast
      // directly, which assumes the root is a LinearLayout.
      LinearLayout aidialogueatyRootview = (LinearLayout) rootView;

      id = R.id.aidialogueaty_scrollview;
      ScrollView aidialogueatyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyScrollview == null) {
        break missingId;
      }

      id = R.id.aidialogueaty_sendbtn;
      ImageView aidialogueatySendbtn = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatySendbtn == null) {
        break missingId;
      }

      id = R.id.aidialogueaty_titlebar;
      View aidialogueatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyTitlebar == null) {
        break missingId;
      }
      // The title bar is wrapped as soon as it is found. If the token-tip lookup below fails, the
      // wrapper is discarded along with the exception.
      CommonTitlebarBinding binding_aidialogueatyTitlebar = CommonTitlebarBinding.bind(aidialogueatyTitlebar);

      id = R.id.aidialogueaty_tokentip;
      TextView aidialogueatyTokentip = ViewBindings.findChildViewById(rootView, id);
      if (aidialogueatyTokentip == null) {
        break missingId;
      }

      // The cast of rootView here and the one above refer to the same object, so both constructor
      // arguments hold one LinearLayout.
      return new AidialogueAtyBinding((LinearLayout) rootView, aidialogueatyContent,
          aidialogueatyDefaultQuestion, aidialogueatyDefaultQuestionRv, aidialogueatyDefaultView,
          aidialogueatyMore, aidialogueatyPlayad, aidialogueatyRecyclerView,
          aidialogueatyRefreshLayout, aidialogueatyRootview, aidialogueatyScrollview,
          aidialogueatySendbtn, binding_aidialogueatyTitlebar, aidialogueatyTokentip);
    }
    // Only reached after a break. The numeric id becomes a resource name, so a missing send
    // button, for example, is reported by its aidialogueaty_sendbtn entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
