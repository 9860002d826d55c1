/*
 * Wraps the inflated findreply_view layout in an object whose final fields point straight at its
 * nineteen named child views, so callers can read them without repeated id lookups. The inflate
 * methods build the view tree from the layout resource and hand its root to bind. bind can also be
 * called on a root inflated elsewhere. It finds each child by id in a fixed order and passes them
 * all to the private constructor. A binding is created only when every child is present and the
 * root is a LinearLayout. If any lookup fails, bind throws NullPointerException naming the first
 * missing id instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.ui.NonScrollableRecyclerView;

public final class FindreplyViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which satisfies the
   * ViewBinding contract by returning the layout's own top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView findreplyviewAge;

  @NonNull
  public final TextView findreplyviewAuthor;

  @NonNull
  public final TextView findreplyviewContent;

  @NonNull
  public final ImageView findreplyviewGendericon;

  @NonNull
  public final LinearLayout findreplyviewGenderll;

  @NonNull
  public final RoundedImageView findreplyviewHeadpic;

  @NonNull
  public final ImageView findreplyviewHeadpicbottombg;

  @NonNull
  public final ImageView findreplyviewHeadpictopbg;

  @NonNull
  public final TextView findreplyviewNickname;

  @NonNull
  public final ImageView findreplyviewPraiseiv;

  @NonNull
  public final LinearLayout findreplyviewPraisell;

  @NonNull
  public final TextView findreplyviewPraisetv;

  @NonNull
  public final TextView findreplyviewRealname;

  /**
   * Declared as the project's NonScrollableRecyclerView, so the layout element with this id must
   * be that class or a subclass. Otherwise the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NonScrollableRecyclerView findreplyviewRecyclerview;

  @NonNull
  public final TextView findreplyviewReplytv;

  @NonNull
  public final LinearLayout findreplyviewShowmorell;

  @NonNull
  public final TextView findreplyviewShowmoretv;

  @NonNull
  public final TextView findreplyviewTimetv;

  @NonNull
  public final ImageView findreplyviewVipicon;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * constructor does no checks of its own and only stores the references.
   */
  private FindreplyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView findreplyviewAge,
      @NonNull TextView findreplyviewAuthor, @NonNull TextView findreplyviewContent,
      @NonNull ImageView findreplyviewGendericon, @NonNull LinearLayout findreplyviewGenderll,
      @NonNull RoundedImageView findreplyviewHeadpic,
      @NonNull ImageView findreplyviewHeadpicbottombg,
      @NonNull ImageView findreplyviewHeadpictopbg, @NonNull TextView findreplyviewNickname,
      @NonNull ImageView findreplyviewPraiseiv, @NonNull LinearLayout findreplyviewPraisell,
      @NonNull TextView findreplyviewPraisetv, @NonNull TextView findreplyviewRealname,
      @NonNull NonScrollableRecyclerView findreplyviewRecyclerview,
      @NonNull TextView findreplyviewReplytv, @NonNull LinearLayout findreplyviewShowmorell,
      @NonNull TextView findreplyviewShowmoretv, @NonNull TextView findreplyviewTimetv,
      @NonNull ImageView findreplyviewVipicon) {
    this.rootView = rootView;
    this.findreplyviewAge = findreplyviewAge;
    this.findreplyviewAuthor = findreplyviewAuthor;
    this.findreplyviewContent = findreplyviewContent;
    this.findreplyviewGendericon = findreplyviewGendericon;
    this.findreplyviewGenderll = findreplyviewGenderll;
    this.findreplyviewHeadpic = findreplyviewHeadpic;
    this.findreplyviewHeadpicbottombg = findreplyviewHeadpicbottombg;
    this.findreplyviewHeadpictopbg = findreplyviewHeadpictopbg;
    this.findreplyviewNickname = findreplyviewNickname;
    this.findreplyviewPraiseiv = findreplyviewPraiseiv;
    this.findreplyviewPraisell = findreplyviewPraisell;
    this.findreplyviewPraisetv = findreplyviewPraisetv;
    this.findreplyviewRealname = findreplyviewRealname;
    this.findreplyviewRecyclerview = findreplyviewRecyclerview;
    this.findreplyviewReplytv = findreplyviewReplytv;
    this.findreplyviewShowmorell = findreplyviewShowmorell;
    this.findreplyviewShowmoretv = findreplyviewShowmoretv;
    this.findreplyviewTimetv = findreplyviewTimetv;
    this.findreplyviewVipicon = findreplyviewVipicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received, cast to LinearLayout, not a copy of it.
    return rootView;
  }

  @NonNull
  public static FindreplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no layout params from a container and is
    // never attached, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindreplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater then returns
    // the layout's own root rather than parent. Passing parent still lets the root's layout_
    // attributes become LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.findreply_view, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation. If attachToParent is true, parent must be non-null or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindreplyViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which the code after the block turns into the error message.
    int id;
    // Labeled block used as a forward jump: every failed lookup breaks out here, skipping the
    // return and landing on the throw. The checks therefore stop at the first missing view in this
    // order.
    missingId: {
      id = R.id.findreplyview_age;
      // ViewBindings.findChildViewById searches below rootView for the id. Its generic result is
      // cast to the declared local type on assignment, so a view of the wrong class fails here
      // rather than later.
      TextView findreplyviewAge = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewAge == null) {
        break missingId;
      }

      id = R.id.findreplyview_author;
      TextView findreplyviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewAuthor == null) {
        break missingId;
      }

      id = R.id.findreplyview_content;
      TextView findreplyviewContent = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewContent == null) {
        break missingId;
      }

      id = R.id.findreplyview_gendericon;
      ImageView findreplyviewGendericon = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewGendericon == null) {
        break missingId;
      }

      id = R.id.findreplyview_genderll;
      LinearLayout findreplyviewGenderll = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewGenderll == null) {
        break missingId;
      }

      id = R.id.findreplyview_headpic;
      RoundedImageView findreplyviewHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewHeadpic == null) {
        break missingId;
      }

      id = R.id.findreplyview_headpicbottombg;
      ImageView findreplyviewHeadpicbottombg = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewHeadpicbottombg == null) {
        break missingId;
      }

      id = R.id.findreplyview_headpictopbg;
      ImageView findreplyviewHeadpictopbg = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewHeadpictopbg == null) {
        break missingId;
      }

      id = R.id.findreplyview_nickname;
      TextView findreplyviewNickname = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewNickname == null) {
        break missingId;
      }

      id = R.id.findreplyview_praiseiv;
      ImageView findreplyviewPraiseiv = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewPraiseiv == null) {
        break missingId;
      }

      id = R.id.findreplyview_praisell;
      LinearLayout findreplyviewPraisell = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewPraisell == null) {
        break missingId;
      }

      id = R.id.findreplyview_praisetv;
      TextView findreplyviewPraisetv = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewPraisetv == null) {
        break missingId;
      }

      id = R.id.findreplyview_realname;
      TextView findreplyviewRealname = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewRealname == null) {
        break missingId;
      }

      id = R.id.findreplyview_recyclerview;
      NonScrollableRecyclerView findreplyviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.findreplyview_replytv;
      TextView findreplyviewReplytv = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewReplytv == null) {
        break missingId;
      }

      id = R.id.findreplyview_showmorell;
      LinearLayout findreplyviewShowmorell = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewShowmorell == null) {
        break missingId;
      }

      id = R.id.findreplyview_showmoretv;
      TextView findreplyviewShowmoretv = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewShowmoretv == null) {
        break missingId;
      }

      id = R.id.findreplyview_timetv;
      TextView findreplyviewTimetv = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewTimetv == null) {
        break missingId;
      }

      id = R.id.findreplyview_vipicon;
      ImageView findreplyviewVipicon = ViewBindings.findChildViewById(rootView, id);
      if (findreplyviewVipicon == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the bound root itself
      // to be a LinearLayout, else ClassCastException is thrown even though every child was found.
      return new FindreplyViewBinding((LinearLayout) rootView, findreplyviewAge, findreplyviewAuthor,
          findreplyviewContent, findreplyviewGendericon, findreplyviewGenderll,
          findreplyviewHeadpic, findreplyviewHeadpicbottombg, findreplyviewHeadpictopbg,
          findreplyviewNickname, findreplyviewPraiseiv, findreplyviewPraisell, findreplyviewPraisetv,
          findreplyviewRealname, findreplyviewRecyclerview, findreplyviewReplytv,
          findreplyviewShowmorell, findreplyviewShowmoretv, findreplyviewTimetv, findreplyviewVipicon);
    }
    // For example, a missing age view yields "Missing required view with ID:
    // com.braberia.dating:id/findreplyview_age".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind either returns a complete binding or throws. For
    // example, if age exists but author is missing, id still holds findreplyview_author and the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
