package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Holds the views of usernews_fragment: the latest post of another user as one card (author,
 * text, cover with its type mark, likes), the link to all posts, the user id, and the report and
 * blacklist buttons.
 */
public final class UsernewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout usernewsfgAddblack;

  @NonNull
  public final TextView usernewsfgBlacklisttv;

  @NonNull
  public final TextView usernewsfgId;

  @NonNull
  public final TextView usernewsfgNewsnullView;

  @NonNull
  public final TextView usernewsfgNewsviewContent;

  @NonNull
  public final ImageView usernewsfgNewsviewCover;

  @NonNull
  public final ImageView usernewsfgNewsviewHead;

  @NonNull
  public final LinearLayout usernewsfgNewsviewLl;

  @NonNull
  public final TextView usernewsfgNewsviewNickname;

  @NonNull
  public final ImageView usernewsfgNewsviewPraiseiv;

  @NonNull
  public final LinearLayout usernewsfgNewsviewPraisell;

  @NonNull
  public final TextView usernewsfgNewsviewPraisetv;

  @NonNull
  public final ImageView usernewsfgNewsviewType;

  @NonNull
  public final TextView usernewsfgReport;

  @NonNull
  public final TextView usernewsfgTotal;

  private UsernewsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout usernewsfgAddblack, @NonNull TextView usernewsfgBlacklisttv,
      @NonNull TextView usernewsfgId, @NonNull TextView usernewsfgNewsnullView,
      @NonNull TextView usernewsfgNewsviewContent, @NonNull ImageView usernewsfgNewsviewCover,
      @NonNull ImageView usernewsfgNewsviewHead, @NonNull LinearLayout usernewsfgNewsviewLl,
      @NonNull TextView usernewsfgNewsviewNickname, @NonNull ImageView usernewsfgNewsviewPraiseiv,
      @NonNull LinearLayout usernewsfgNewsviewPraisell,
      @NonNull TextView usernewsfgNewsviewPraisetv, @NonNull ImageView usernewsfgNewsviewType,
      @NonNull TextView usernewsfgReport, @NonNull TextView usernewsfgTotal) {
    this.rootView = rootView;
    this.usernewsfgAddblack = usernewsfgAddblack;
    this.usernewsfgBlacklisttv = usernewsfgBlacklisttv;
    this.usernewsfgId = usernewsfgId;
    this.usernewsfgNewsnullView = usernewsfgNewsnullView;
    this.usernewsfgNewsviewContent = usernewsfgNewsviewContent;
    this.usernewsfgNewsviewCover = usernewsfgNewsviewCover;
    this.usernewsfgNewsviewHead = usernewsfgNewsviewHead;
    this.usernewsfgNewsviewLl = usernewsfgNewsviewLl;
    this.usernewsfgNewsviewNickname = usernewsfgNewsviewNickname;
    this.usernewsfgNewsviewPraiseiv = usernewsfgNewsviewPraiseiv;
    this.usernewsfgNewsviewPraisell = usernewsfgNewsviewPraisell;
    this.usernewsfgNewsviewPraisetv = usernewsfgNewsviewPraisetv;
    this.usernewsfgNewsviewType = usernewsfgNewsviewType;
    this.usernewsfgReport = usernewsfgReport;
    this.usernewsfgTotal = usernewsfgTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.usernews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernewsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.usernewsfg_addblack;
      LinearLayout usernewsfgAddblack = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgAddblack == null) {
        break missingId;
      }

      id = R.id.usernewsfg_blacklisttv;
      TextView usernewsfgBlacklisttv = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgBlacklisttv == null) {
        break missingId;
      }

      id = R.id.usernewsfg_id;
      TextView usernewsfgId = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgId == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsnull_view;
      TextView usernewsfgNewsnullView = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsnullView == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsview_content;
      TextView usernewsfgNewsviewContent = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsviewContent == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsview_cover;
      ImageView usernewsfgNewsviewCover = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsviewCover == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsview_head;
      ImageView usernewsfgNewsviewHead = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsviewHead == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsview_ll;
      LinearLayout usernewsfgNewsviewLl = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsviewLl == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsview_nickname;
      TextView usernewsfgNewsviewNickname = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsviewNickname == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsview_praiseiv;
      ImageView usernewsfgNewsviewPraiseiv = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsviewPraiseiv == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsview_praisell;
      LinearLayout usernewsfgNewsviewPraisell = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsviewPraisell == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsview_praisetv;
      TextView usernewsfgNewsviewPraisetv = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsviewPraisetv == null) {
        break missingId;
      }

      id = R.id.usernewsfg_newsview_type;
      ImageView usernewsfgNewsviewType = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgNewsviewType == null) {
        break missingId;
      }

      id = R.id.usernewsfg_report;
      TextView usernewsfgReport = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgReport == null) {
        break missingId;
      }

      id = R.id.usernewsfg_total;
      TextView usernewsfgTotal = ViewBindings.findChildViewById(rootView, id);
      if (usernewsfgTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of usernews_fragment is not a LinearLayout.
      return new UsernewsFragmentBinding((LinearLayout) rootView, usernewsfgAddblack,
          usernewsfgBlacklisttv, usernewsfgId, usernewsfgNewsnullView, usernewsfgNewsviewContent,
          usernewsfgNewsviewCover, usernewsfgNewsviewHead, usernewsfgNewsviewLl,
          usernewsfgNewsviewNickname, usernewsfgNewsviewPraiseiv, usernewsfgNewsviewPraisell,
          usernewsfgNewsviewPraisetv, usernewsfgNewsviewType, usernewsfgReport, usernewsfgTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
