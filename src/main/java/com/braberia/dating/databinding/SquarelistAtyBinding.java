/*
 * Binds the squarelist_aty layout, which has a RelativeLayout root, to twelve typed fields,
 * including a RecyclerView, a SmartRefreshLayout and a ScrollDistanceScrollView. Both inflate
 * overloads lead into bind. bind looks up every child by id in field order and constructs the
 * binding only after all twelve are found. A missing child stops the lookups at that point and
 * ends in a NullPointerException that carries that child's resource name, so a caller never gets a
 * binding with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SquarelistAtyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view given to bind; unlike the child fields, it has
   * no id lookup of its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView squarelistatyAnswer;

  @NonNull
  public final ImageView squarelistatyBack;

  @NonNull
  public final View squarelistatyBottomline;

  @NonNull
  public final RecyclerView squarelistatyRecyclerView;

  /**
   * findChildViewById returns whatever view holds the id, and the assignment in bind casts it to
   * this declared type, so a layout with another class here ends in a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout squarelistatyRefreshLayout;

  /**
   * An app class from com.braberia.dating.ui; the binding only holds the reference and sets
   * nothing on it.
   */
  @NonNull
  public final ScrollDistanceScrollView squarelistatyScrollview;

  @NonNull
  public final View squarelistatyStatusbar;

  @NonNull
  public final LinearLayout squarelistatyTitlebarll;

  @NonNull
  public final TextView squarelistatyTitlename;

  @NonNull
  public final ImageView squarelistatyTitlenamebg;

  @NonNull
  public final TextView squarelistatyTopicDiscussNum;

  @NonNull
  public final TextView squarelistatyTopicTitle;

  private SquarelistAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView squarelistatyAnswer, @NonNull ImageView squarelistatyBack,
      @NonNull View squarelistatyBottomline, @NonNull RecyclerView squarelistatyRecyclerView,
      @NonNull SmartRefreshLayout squarelistatyRefreshLayout,
      @NonNull ScrollDistanceScrollView squarelistatyScrollview,
      @NonNull View squarelistatyStatusbar, @NonNull LinearLayout squarelistatyTitlebarll,
      @NonNull TextView squarelistatyTitlename, @NonNull ImageView squarelistatyTitlenamebg,
      @NonNull TextView squarelistatyTopicDiscussNum, @NonNull TextView squarelistatyTopicTitle) {
    this.rootView = rootView;
    this.squarelistatyAnswer = squarelistatyAnswer;
    this.squarelistatyBack = squarelistatyBack;
    this.squarelistatyBottomline = squarelistatyBottomline;
    this.squarelistatyRecyclerView = squarelistatyRecyclerView;
    this.squarelistatyRefreshLayout = squarelistatyRefreshLayout;
    this.squarelistatyScrollview = squarelistatyScrollview;
    this.squarelistatyStatusbar = squarelistatyStatusbar;
    this.squarelistatyTitlebarll = squarelistatyTitlebarll;
    this.squarelistatyTitlename = squarelistatyTitlename;
    this.squarelistatyTitlenamebg = squarelistatyTitlenamebg;
    this.squarelistatyTopicDiscussNum = squarelistatyTopicDiscussNum;
    this.squarelistatyTopicTitle = squarelistatyTopicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root has no container
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static SquarelistAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and then attached with addView only if asked;
   * attachToParent true with a null parent fails at that addView.
   */
  @NonNull
  public static SquarelistAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.squarelist_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout holding all twelve ids somewhere below it.
   */
  @NonNull
  public static SquarelistAtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failing view. For
    // instance, with squarelistaty_scrollview absent, answer through refreshLayout are found, the
    // break fires with id equal to R.id.squarelistaty_scrollview, and statusbar onward are not
    // searched.
    missingId: {
      id = R.id.squarelistaty_answer;
      TextView squarelistatyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyAnswer == null) {
        break missingId;
      }

      id = R.id.squarelistaty_back;
      ImageView squarelistatyBack = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyBack == null) {
        break missingId;
      }

      id = R.id.squarelistaty_bottomline;
      View squarelistatyBottomline = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyBottomline == null) {
        break missingId;
      }

      id = R.id.squarelistaty_recyclerView;
      RecyclerView squarelistatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.squarelistaty_refreshLayout;
      SmartRefreshLayout squarelistatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.squarelistaty_scrollview;
      ScrollDistanceScrollView squarelistatyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyScrollview == null) {
        break missingId;
      }

      id = R.id.squarelistaty_statusbar;
      View squarelistatyStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyStatusbar == null) {
        break missingId;
      }

      id = R.id.squarelistaty_titlebarll;
      LinearLayout squarelistatyTitlebarll = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyTitlebarll == null) {
        break missingId;
      }

      id = R.id.squarelistaty_titlename;
      TextView squarelistatyTitlename = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyTitlename == null) {
        break missingId;
      }

      id = R.id.squarelistaty_titlenamebg;
      ImageView squarelistatyTitlenamebg = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyTitlenamebg == null) {
        break missingId;
      }

      id = R.id.squarelistaty_topic_discuss_num;
      TextView squarelistatyTopicDiscussNum = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyTopicDiscussNum == null) {
        break missingId;
      }

      id = R.id.squarelistaty_topic_title;
      TextView squarelistatyTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (squarelistatyTopicTitle == null) {
        break missingId;
      }

      // Reached only when all lookups are non-null; the root cast happens here, after the lookups,
      // so a root of the wrong class surfaces only once every child has been found.
      return new SquarelistAtyBinding((RelativeLayout) rootView, squarelistatyAnswer,
          squarelistatyBack, squarelistatyBottomline, squarelistatyRecyclerView,
          squarelistatyRefreshLayout, squarelistatyScrollview, squarelistatyStatusbar,
          squarelistatyTitlebarll, squarelistatyTitlename, squarelistatyTitlenamebg,
          squarelistatyTopicDiscussNum, squarelistatyTopicTitle);
    }
    // Turns the numeric id into its resource name so the message identifies the view, for example
    // a name ending in id/squarelistaty_scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
