/*
 * Wraps the interact_fragment layout in one object, with a final field for each of its ten child
 * views plus the RelativeLayout root. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already-inflated view straight to bind. bind
 * looks up each child by id in a fixed order and, only if every lookup succeeds, hands all of them
 * to the private constructor. The first id that is not found stops the lookups and is reported by
 * name in a NullPointerException.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class InteractFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires; the
   * RelativeLayout type lets callers use the root without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView interactfgLovemeTitle;

  @NonNull
  public final LinearLayout interactfgLovemell;

  @NonNull
  public final NestedScrollView interactfgNeedvipsv;

  @NonNull
  public final LinearLayout interactfgNullview;

  @NonNull
  public final TextView interactfgPayvipbtn;

  @NonNull
  public final RecyclerView interactfgRecyclerView;

  /**
   * Comes from an outside refresh library but is found like any other child; because the lookup
   * result is assigned to this type, a view of another class under the same id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final SmartRefreshLayout interactfgRefreshLayout;

  @NonNull
  public final TextView interactfgSeemeContent;

  @NonNull
  public final TextView interactfgSeemeTitle;

  @NonNull
  public final LinearLayout interactfgSeemell;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null; the constructor itself checks nothing.
   */
  private InteractFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView interactfgLovemeTitle, @NonNull LinearLayout interactfgLovemell,
      @NonNull NestedScrollView interactfgNeedvipsv, @NonNull LinearLayout interactfgNullview,
      @NonNull TextView interactfgPayvipbtn, @NonNull RecyclerView interactfgRecyclerView,
      @NonNull SmartRefreshLayout interactfgRefreshLayout,
      @NonNull TextView interactfgSeemeContent, @NonNull TextView interactfgSeemeTitle,
      @NonNull LinearLayout interactfgSeemell) {
    this.rootView = rootView;
    this.interactfgLovemeTitle = interactfgLovemeTitle;
    this.interactfgLovemell = interactfgLovemell;
    this.interactfgNeedvipsv = interactfgNeedvipsv;
    this.interactfgNullview = interactfgNullview;
    this.interactfgPayvipbtn = interactfgPayvipbtn;
    this.interactfgRecyclerView = interactfgRecyclerView;
    this.interactfgRefreshLayout = interactfgRefreshLayout;
    this.interactfgSeemeContent = interactfgSeemeContent;
    this.interactfgSeemeTitle = interactfgSeemeTitle;
    this.interactfgSeemell = interactfgSeemell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root itself rather than the
    // parent, which bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.interact_fragment, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true requires a non-null parent
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still holding the id that was just tried.
    missingId: {
      id = R.id.interactfg_loveme_title;
      // Lookups run in this order and the first null ends them: if interactfg_lovemell is absent,
      // only that id is reported, and the eight after it are never searched.
      TextView interactfgLovemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (interactfgLovemeTitle == null) {
        break missingId;
      }

      id = R.id.interactfg_lovemell;
      LinearLayout interactfgLovemell = ViewBindings.findChildViewById(rootView, id);
      if (interactfgLovemell == null) {
        break missingId;
      }

      id = R.id.interactfg_needvipsv;
      NestedScrollView interactfgNeedvipsv = ViewBindings.findChildViewById(rootView, id);
      if (interactfgNeedvipsv == null) {
        break missingId;
      }

      id = R.id.interactfg_nullview;
      LinearLayout interactfgNullview = ViewBindings.findChildViewById(rootView, id);
      if (interactfgNullview == null) {
        break missingId;
      }

      id = R.id.interactfg_payvipbtn;
      TextView interactfgPayvipbtn = ViewBindings.findChildViewById(rootView, id);
      if (interactfgPayvipbtn == null) {
        break missingId;
      }

      id = R.id.interactfg_recyclerView;
      RecyclerView interactfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interactfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.interactfg_refreshLayout;
      SmartRefreshLayout interactfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactfgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.interactfg_seeme_content;
      TextView interactfgSeemeContent = ViewBindings.findChildViewById(rootView, id);
      if (interactfgSeemeContent == null) {
        break missingId;
      }

      id = R.id.interactfg_seeme_title;
      TextView interactfgSeemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (interactfgSeemeTitle == null) {
        break missingId;
      }

      id = R.id.interactfg_seemell;
      LinearLayout interactfgSeemell = ViewBindings.findChildViewById(rootView, id);
      if (interactfgSeemell == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the layout's root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new InteractFragmentBinding((RelativeLayout) rootView, interactfgLovemeTitle,
          interactfgLovemell, interactfgNeedvipsv, interactfgNullview, interactfgPayvipbtn,
          interactfgRecyclerView, interactfgRefreshLayout, interactfgSeemeContent,
          interactfgSeemeTitle, interactfgSeemell);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
