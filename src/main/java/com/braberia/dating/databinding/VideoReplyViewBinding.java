/*
 * Wraps the view tree of R.layout.video_reply_view and exposes twenty of its descendants as typed
 * final fields, so callers can reach them without calling findViewById themselves. Either inflate
 * overload builds the tree and hands its root to bind. bind looks each id up in a fixed order and
 * assigns each hit to a variable of its declared type. It then returns a fully filled binding, or
 * throws naming the first id it could not find. An instance keeps no state beyond these view
 * references, which are set once and never reassigned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The class is final and its constructor is private, so every instance comes from bind, either
 * directly or through one of the inflate overloads.
 */
public final class VideoReplyViewBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts whatever root it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null by construction, because bind reaches the constructor
   * only after each lookup has returned non-null.
   */
  @NonNull
  public final TextView videoreplydialogAge;

  /**
   * Declared as the library's ExpandableTextView, so the view under videoreplydialog_allcontent
   * must be that class or a subclass. Otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ExpandableTextView videoreplydialogAllcontent;

  @NonNull
  public final ImageView videoreplydialogClose;

  @NonNull
  public final RelativeLayout videoreplydialogCloserl;

  @NonNull
  public final TextView videoreplydialogClosetv;

  @NonNull
  public final ExpandableTextView videoreplydialogContent;

  @NonNull
  public final ImageView videoreplydialogGendericon;

  @NonNull
  public final LinearLayout videoreplydialogGenderll;

  /**
   * Declared as RoundedImageView, so the view found under videoreplydialog_headpic must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final RoundedImageView videoreplydialogHeadpic;

  @NonNull
  public final TextView videoreplydialogNickname;

  @NonNull
  public final LinearLayout videoreplydialogNullbg;

  @NonNull
  public final TextView videoreplydialogRealname;

  @NonNull
  public final RecyclerView videoreplydialogRecyclerview;

  /**
   * Declared as SmartRefreshLayout, so the view under videoreplydialog_refreshlayout must be that
   * layout class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout videoreplydialogRefreshlayout;

  @NonNull
  public final NestedScrollView videoreplydialogScv;

  @NonNull
  public final TextView videoreplydialogShowinput;

  @NonNull
  public final TextView videoreplydialogTempcontent;

  @NonNull
  public final TextView videoreplydialogTimetv;

  @NonNull
  public final LinearLayout videoreplydialogTopll;

  @NonNull
  public final TextView videoreplydialogTotaltv;

  /**
   * Only bind calls this, and only once every argument has been checked non-null. It stores the
   * references as given and does no further validation.
   */
  private VideoReplyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView videoreplydialogAge, @NonNull ExpandableTextView videoreplydialogAllcontent,
      @NonNull ImageView videoreplydialogClose, @NonNull RelativeLayout videoreplydialogCloserl,
      @NonNull TextView videoreplydialogClosetv,
      @NonNull ExpandableTextView videoreplydialogContent,
      @NonNull ImageView videoreplydialogGendericon, @NonNull LinearLayout videoreplydialogGenderll,
      @NonNull RoundedImageView videoreplydialogHeadpic,
      @NonNull TextView videoreplydialogNickname, @NonNull LinearLayout videoreplydialogNullbg,
      @NonNull TextView videoreplydialogRealname, @NonNull RecyclerView videoreplydialogRecyclerview,
      @NonNull SmartRefreshLayout videoreplydialogRefreshlayout,
      @NonNull NestedScrollView videoreplydialogScv, @NonNull TextView videoreplydialogShowinput,
      @NonNull TextView videoreplydialogTempcontent, @NonNull TextView videoreplydialogTimetv,
      @NonNull LinearLayout videoreplydialogTopll, @NonNull TextView videoreplydialogTotaltv) {
    this.rootView = rootView;
    this.videoreplydialogAge = videoreplydialogAge;
    this.videoreplydialogAllcontent = videoreplydialogAllcontent;
    this.videoreplydialogClose = videoreplydialogClose;
    this.videoreplydialogCloserl = videoreplydialogCloserl;
    this.videoreplydialogClosetv = videoreplydialogClosetv;
    this.videoreplydialogContent = videoreplydialogContent;
    this.videoreplydialogGendericon = videoreplydialogGendericon;
    this.videoreplydialogGenderll = videoreplydialogGenderll;
    this.videoreplydialogHeadpic = videoreplydialogHeadpic;
    this.videoreplydialogNickname = videoreplydialogNickname;
    this.videoreplydialogNullbg = videoreplydialogNullbg;
    this.videoreplydialogRealname = videoreplydialogRealname;
    this.videoreplydialogRecyclerview = videoreplydialogRecyclerview;
    this.videoreplydialogRefreshlayout = videoreplydialogRefreshlayout;
    this.videoreplydialogScv = videoreplydialogScv;
    this.videoreplydialogShowinput = videoreplydialogShowinput;
    this.videoreplydialogTempcontent = videoreplydialogTempcontent;
    this.videoreplydialogTimetv = videoreplydialogTimetv;
    this.videoreplydialogTopll = videoreplydialogTopll;
    this.videoreplydialogTotaltv = videoreplydialogTotaltv;
  }

  /**
   * Returns the exact root that was passed to bind, narrowed to RelativeLayout through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Without a parent, LayoutInflater does not turn the root
   * element's layout attributes into layout params.
   */
  @NonNull
  public static VideoReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater then returns the inflated root itself rather
    // than the parent, and bind needs that root. A non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.video_reply_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree the caller already holds. rootView must be a RelativeLayout that contains
   * every id looked up below.
   */
  @NonNull
  public static VideoReplyViewBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block and is overwritten before each lookup. After any break it
    // therefore still holds the id that failed, which the error path below reports.
    int id;
    // This labeled block acts as a jump target. Each failed lookup breaks out of it to the shared
    // error path, and only the final return leaves it on success.
    missingId: {
      // The lookups run in this order and stop at the first miss. For example, if
      // videoreplydialog_age and videoreplydialog_close were both absent, only
      // videoreplydialog_age would be reported.
      id = R.id.videoreplydialog_age;
      // findChildViewById returns null when the id is not found under rootView. Because the result
      // is assigned to a TextView, a view of some other class under this id fails with
      // ClassCastException instead of the missing-id error.
      TextView videoreplydialogAge = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogAge == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_allcontent;
      ExpandableTextView videoreplydialogAllcontent = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogAllcontent == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_close;
      ImageView videoreplydialogClose = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogClose == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_closerl;
      RelativeLayout videoreplydialogCloserl = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogCloserl == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_closetv;
      TextView videoreplydialogClosetv = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogClosetv == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_content;
      ExpandableTextView videoreplydialogContent = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogContent == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_gendericon;
      ImageView videoreplydialogGendericon = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogGendericon == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_genderll;
      LinearLayout videoreplydialogGenderll = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogGenderll == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_headpic;
      RoundedImageView videoreplydialogHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogHeadpic == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_nickname;
      TextView videoreplydialogNickname = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogNickname == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_nullbg;
      LinearLayout videoreplydialogNullbg = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogNullbg == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_realname;
      TextView videoreplydialogRealname = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogRealname == null) {
        break missingId;
      }

      // The RecyclerView is only looked up here; its adapter and layout manager are left for the
      // caller to set.
      id = R.id.videoreplydialog_recyclerview;
      RecyclerView videoreplydialogRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogRecyclerview == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_refreshlayout;
      SmartRefreshLayout videoreplydialogRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogRefreshlayout == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_scv;
      NestedScrollView videoreplydialogScv = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogScv == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_showinput;
      TextView videoreplydialogShowinput = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogShowinput == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_tempcontent;
      TextView videoreplydialogTempcontent = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogTempcontent == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_timetv;
      TextView videoreplydialogTimetv = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogTimetv == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_topll;
      LinearLayout videoreplydialogTopll = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogTopll == null) {
        break missingId;
      }

      id = R.id.videoreplydialog_totaltv;
      TextView videoreplydialogTotaltv = ViewBindings.findChildViewById(rootView, id);
      if (videoreplydialogTotaltv == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast assumes the root element is a
      // RelativeLayout and throws ClassCastException if it is anything else.
      return new VideoReplyViewBinding((RelativeLayout) rootView, videoreplydialogAge,
          videoreplydialogAllcontent, videoreplydialogClose, videoreplydialogCloserl,
          videoreplydialogClosetv, videoreplydialogContent, videoreplydialogGendericon,
          videoreplydialogGenderll, videoreplydialogHeadpic, videoreplydialogNickname,
          videoreplydialogNullbg, videoreplydialogRealname, videoreplydialogRecyclerview,
          videoreplydialogRefreshlayout, videoreplydialogScv, videoreplydialogShowinput,
          videoreplydialogTempcontent, videoreplydialogTimetv, videoreplydialogTopll,
          videoreplydialogTotaltv);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. For example, a
    // missing videoreplydialog_scv yields a name ending in id/videoreplydialog_scv, which keeps
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind on every normal
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
