/*
 * Binds the praisemsg_aty layout: a LinearLayout root with an empty-background LinearLayout, a
 * RecyclerView, a SmartRefreshLayout, a ClassicsFooter and the shared title bar. Either inflate
 * overload builds the view tree and passes its root to bind. bind resolves the five required ids
 * in a set order and throws a NullPointerException naming the first one absent. The title bar is
 * stored as its own CommonTitlebarBinding, so its children are reached through that nested
 * binding.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 点赞消息记录界面
 */
public final class PraisemsgAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 空布局
   */
  @NonNull
  public final LinearLayout praisemsgatyNullbg;

  @NonNull
  public final RecyclerView praisemsgatyRcv;

  @NonNull
  public final SmartRefreshLayout praisemsgatyRefreshLayout;

  /**
   * Resolved by its own id like the other views, so it is reachable without going through the
   * refresh layout.
   */
  @NonNull
  public final ClassicsFooter praisemsgatyRefreshfooter;

  @NonNull
  public final CommonTitlebarBinding praisemsgatyTitlebar;

  private PraisemsgAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout praisemsgatyNullbg, @NonNull RecyclerView praisemsgatyRcv,
      @NonNull SmartRefreshLayout praisemsgatyRefreshLayout,
      @NonNull ClassicsFooter praisemsgatyRefreshfooter,
      @NonNull CommonTitlebarBinding praisemsgatyTitlebar) {
    this.rootView = rootView;
    this.praisemsgatyNullbg = praisemsgatyNullbg;
    this.praisemsgatyRcv = praisemsgatyRcv;
    this.praisemsgatyRefreshLayout = praisemsgatyRefreshLayout;
    this.praisemsgatyRefreshfooter = praisemsgatyRefreshfooter;
    this.praisemsgatyTitlebar = praisemsgatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraisemsgAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraisemsgAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the return value is the layout root; attaching afterwards with
    // addView keeps bind working on that root.
    View root = inflater.inflate(R.layout.praisemsg_aty, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraisemsgAtyBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; after a break it still holds the id of the view that was not
    // found.
    int id;
    // Order of checks is nullbg, rcv, refreshLayout, refreshfooter, titlebar; a tree missing both
    // the footer and the title bar reports praisemsgaty_refreshfooter.
    missingId: {
      id = R.id.praisemsgaty_nullbg;
      LinearLayout praisemsgatyNullbg = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyNullbg == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_rcv;
      RecyclerView praisemsgatyRcv = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyRcv == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_refreshLayout;
      SmartRefreshLayout praisemsgatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_refreshfooter;
      ClassicsFooter praisemsgatyRefreshfooter = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyRefreshfooter == null) {
        break missingId;
      }

      id = R.id.praisemsgaty_titlebar;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View praisemsgatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (praisemsgatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_praisemsgatyTitlebar = CommonTitlebarBinding.bind(praisemsgatyTitlebar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PraisemsgAtyBinding((LinearLayout) rootView, praisemsgatyNullbg, praisemsgatyRcv,
          praisemsgatyRefreshLayout, praisemsgatyRefreshfooter, binding_praisemsgatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
