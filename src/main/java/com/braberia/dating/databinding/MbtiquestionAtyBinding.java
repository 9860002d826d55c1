/*
 * Holds typed references to the views of the mbtiquestion_aty layout, so callers reach each one
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up thirteen required child views by id in a fixed order, then
 * either builds the holder or throws. An instance exists only once every field has been found, so
 * each public field is non-null for the holder's lifetime, and getRoot returns the LinearLayout
 * that the whole tree hangs from.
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

/**
 * Immutable after construction: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class MbtiquestionAtyBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mbtiquestionatyBack;

  @NonNull
  public final ImageView mbtiquestionatyBg;

  @NonNull
  public final TextView mbtiquestionatyDesc;

  @NonNull
  public final TextView mbtiquestionatyHistory;

  @NonNull
  public final TextView mbtiquestionatyOption1;

  @NonNull
  public final RelativeLayout mbtiquestionatyOption1rl;

  @NonNull
  public final TextView mbtiquestionatyOption2;

  @NonNull
  public final RelativeLayout mbtiquestionatyOption2rl;

  @NonNull
  public final TextView mbtiquestionatyQuestion;

  @NonNull
  public final TextView mbtiquestionatyQuestionNumber;

  @NonNull
  public final TextView mbtiquestionatyTitle;

  @NonNull
  public final ImageView mbtiquestionatyTitleLefticon;

  @NonNull
  public final ImageView mbtiquestionatyTitleRighticon;

  /**
   * Private so that bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private MbtiquestionAtyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mbtiquestionatyBack, @NonNull ImageView mbtiquestionatyBg,
      @NonNull TextView mbtiquestionatyDesc, @NonNull TextView mbtiquestionatyHistory,
      @NonNull TextView mbtiquestionatyOption1, @NonNull RelativeLayout mbtiquestionatyOption1rl,
      @NonNull TextView mbtiquestionatyOption2, @NonNull RelativeLayout mbtiquestionatyOption2rl,
      @NonNull TextView mbtiquestionatyQuestion, @NonNull TextView mbtiquestionatyQuestionNumber,
      @NonNull TextView mbtiquestionatyTitle, @NonNull ImageView mbtiquestionatyTitleLefticon,
      @NonNull ImageView mbtiquestionatyTitleRighticon) {
    this.rootView = rootView;
    this.mbtiquestionatyBack = mbtiquestionatyBack;
    this.mbtiquestionatyBg = mbtiquestionatyBg;
    this.mbtiquestionatyDesc = mbtiquestionatyDesc;
    this.mbtiquestionatyHistory = mbtiquestionatyHistory;
    this.mbtiquestionatyOption1 = mbtiquestionatyOption1;
    this.mbtiquestionatyOption1rl = mbtiquestionatyOption1rl;
    this.mbtiquestionatyOption2 = mbtiquestionatyOption2;
    this.mbtiquestionatyOption2rl = mbtiquestionatyOption2rl;
    this.mbtiquestionatyQuestion = mbtiquestionatyQuestion;
    this.mbtiquestionatyQuestionNumber = mbtiquestionatyQuestionNumber;
    this.mbtiquestionatyTitle = mbtiquestionatyTitle;
    this.mbtiquestionatyTitleLefticon = mbtiquestionatyTitleLefticon;
    this.mbtiquestionatyTitleRighticon = mbtiquestionatyTitleRighticon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbtiquestionAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a tree attached to nothing; the caller places getRoot()
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbtiquestionAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so the parent only supplies layout parameters for the
    // root. Attaching is done below instead, which keeps the returned view as the layout's own top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.mbtiquestion_aty, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated, provided its root is a LinearLayout and every
   * required id appears below it.
   */
  @NonNull
  public static MbtiquestionAtyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks run in the order below, and the first failure ends the search. For example, if
      // both desc and option2 are missing, the error names desc because its check comes first.
      id = R.id.mbtiquestionaty_back;
      // findChildViewById searches below rootView, so the root's own id is never matched by these
      // lookups.
      ImageView mbtiquestionatyBack = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyBack == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_bg;
      ImageView mbtiquestionatyBg = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyBg == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_desc;
      TextView mbtiquestionatyDesc = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyDesc == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_history;
      TextView mbtiquestionatyHistory = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyHistory == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_option1;
      TextView mbtiquestionatyOption1 = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyOption1 == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_option1rl;
      RelativeLayout mbtiquestionatyOption1rl = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyOption1rl == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_option2;
      TextView mbtiquestionatyOption2 = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyOption2 == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_option2rl;
      RelativeLayout mbtiquestionatyOption2rl = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyOption2rl == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_question;
      TextView mbtiquestionatyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyQuestion == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_question_number;
      TextView mbtiquestionatyQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyQuestionNumber == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_title;
      TextView mbtiquestionatyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyTitle == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_title_lefticon;
      ImageView mbtiquestionatyTitleLefticon = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyTitleLefticon == null) {
        break missingId;
      }

      id = R.id.mbtiquestionaty_title_righticon;
      ImageView mbtiquestionatyTitleRighticon = ViewBindings.findChildViewById(rootView, id);
      if (mbtiquestionatyTitleRighticon == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view error.
      return new MbtiquestionAtyBinding((LinearLayout) rootView, mbtiquestionatyBack,
          mbtiquestionatyBg, mbtiquestionatyDesc, mbtiquestionatyHistory, mbtiquestionatyOption1,
          mbtiquestionatyOption1rl, mbtiquestionatyOption2, mbtiquestionatyOption2rl,
          mbtiquestionatyQuestion, mbtiquestionatyQuestionNumber, mbtiquestionatyTitle,
          mbtiquestionatyTitleLefticon, mbtiquestionatyTitleRighticon);
    }
    // id still holds the value from the failing step, and getResourceName turns it into a readable
    // name ending in, for example, id/mbtiquestionaty_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the bare integer, so the missing view can
    // be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
