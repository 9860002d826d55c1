/*
 * Ties the add-topic-tag layout to typed fields. These are a back image, a confirm text, a tip
 * text and two RecyclerViews, one for topics and one for topic tags. inflate creates the view tree
 * from the layout resource and passes its root to bind. bind looks up each child by id and builds
 * the binding only when all five are present. Otherwise it throws a NullPointerException naming
 * the first missing view.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class AddtopictagAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addtopictagBack;

  @NonNull
  public final TextView addtopictagOk;

  @NonNull
  public final TextView addtopictagTiptv;

  /**
   * This list and the one below are separate RecyclerViews with distinct ids, so each needs its
   * own adapter.
   */
  @NonNull
  public final RecyclerView addtopictagTopicrv;

  @NonNull
  public final RecyclerView addtopictagTopictagrv;

  private AddtopictagAtyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addtopictagBack, @NonNull TextView addtopictagOk,
      @NonNull TextView addtopictagTiptv, @NonNull RecyclerView addtopictagTopicrv,
      @NonNull RecyclerView addtopictagTopictagrv) {
    this.rootView = rootView;
    this.addtopictagBack = addtopictagBack;
    this.addtopictagOk = addtopictagOk;
    this.addtopictagTiptv = addtopictagTiptv;
    this.addtopictagTopicrv = addtopictagTopicrv;
    this.addtopictagTopictagrv = addtopictagTopictagrv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddtopictagAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, so the parent only supplies layout parameters. It is attached
   * afterwards only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static AddtopictagAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addtopictag_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddtopictagAtyBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing. Only the first
    // one found absent is named.
    missingId: {
      id = R.id.addtopictag_back;
      ImageView addtopictagBack = ViewBindings.findChildViewById(rootView, id);
      if (addtopictagBack == null) {
        break missingId;
      }

      id = R.id.addtopictag_ok;
      TextView addtopictagOk = ViewBindings.findChildViewById(rootView, id);
      if (addtopictagOk == null) {
        break missingId;
      }

      id = R.id.addtopictag_tiptv;
      TextView addtopictagTiptv = ViewBindings.findChildViewById(rootView, id);
      if (addtopictagTiptv == null) {
        break missingId;
      }

      id = R.id.addtopictag_topicrv;
      RecyclerView addtopictagTopicrv = ViewBindings.findChildViewById(rootView, id);
      if (addtopictagTopicrv == null) {
        break missingId;
      }

      // The last required child. If it is missing, the four views already found are dropped and no
      // binding is built.
      id = R.id.addtopictag_topictagrv;
      RecyclerView addtopictagTopictagrv = ViewBindings.findChildViewById(rootView, id);
      if (addtopictagTopictagrv == null) {
        break missingId;
      }

      // The root view itself becomes the root field through a cast, so the layout's top element
      // must be a LinearLayout.
      return new AddtopictagAtyBinding((LinearLayout) rootView, addtopictagBack, addtopictagOk,
          addtopictagTiptv, addtopictagTopicrv, addtopictagTopictagrv);
    }
    // Only reached through a break. getResourceName turns the stored id into a readable name, for
    // example the addtopictag_tiptv entry if the tip text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
