/*
 * Binds the lovemsg_aty layout under a LinearLayout root. The fields are an empty-state container,
 * a RecyclerView, a SmartRefreshLayout with its ClassicsFooter, and a nested title bar binding.
 * The inflate overloads create the tree and pass it to bind. bind resolves the five ids in a fixed
 * order, binds the title bar subtree through CommonTitlebarBinding.bind, and then builds the
 * object. The first id not found is named in a NullPointerException.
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

public final class LovemsgAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lovemsgatyNullbg;

  @NonNull
  public final RecyclerView lovemsgatyRcv;

  @NonNull
  public final SmartRefreshLayout lovemsgatyRefreshLayout;

  /**
   * Found by its own id, separately from the refresh layout; bind checks only that a view with
   * this id exists below the root, not where it sits.
   */
  @NonNull
  public final ClassicsFooter lovemsgatyRefreshfooter;

  /**
   * A binding object rather than a view, built from the title bar subtree during bind.
   */
  @NonNull
  public final CommonTitlebarBinding lovemsgatyTitlebar;

  private LovemsgAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lovemsgatyNullbg, @NonNull RecyclerView lovemsgatyRcv,
      @NonNull SmartRefreshLayout lovemsgatyRefreshLayout,
      @NonNull ClassicsFooter lovemsgatyRefreshfooter,
      @NonNull CommonTitlebarBinding lovemsgatyTitlebar) {
    this.rootView = rootView;
    this.lovemsgatyNullbg = lovemsgatyNullbg;
    this.lovemsgatyRcv = lovemsgatyRcv;
    this.lovemsgatyRefreshLayout = lovemsgatyRefreshLayout;
    this.lovemsgatyRefreshfooter = lovemsgatyRefreshfooter;
    this.lovemsgatyTitlebar = lovemsgatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovemsgAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovemsgAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.lovemsg_aty, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when asking for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovemsgAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // For example, if lovemsgaty_rcv is missing, lovemsgaty_nullbg is found first, then this
    // lookup fails, and the three ids after it are never looked up.
    missingId: {
      id = R.id.lovemsgaty_nullbg;
      LinearLayout lovemsgatyNullbg = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyNullbg == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_rcv;
      RecyclerView lovemsgatyRcv = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyRcv == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_refreshLayout;
      SmartRefreshLayout lovemsgatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_refreshfooter;
      ClassicsFooter lovemsgatyRefreshfooter = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyRefreshfooter == null) {
        break missingId;
      }

      id = R.id.lovemsgaty_titlebar;
      // Typed as a plain View since it is only the root handed to the nested binding.
      View lovemsgatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (lovemsgatyTitlebar == null) {
        break missingId;
      }
      // Called only once the title bar view is known to be non-null; any exception from it leaves
      // this method uncaught.
      CommonTitlebarBinding binding_lovemsgatyTitlebar = CommonTitlebarBinding.bind(
          lovemsgatyTitlebar);

      // Requires the layout root to be a LinearLayout for the cast.
      return new LovemsgAtyBinding((LinearLayout) rootView, lovemsgatyNullbg, lovemsgatyRcv,
          lovemsgatyRefreshLayout, lovemsgatyRefreshfooter, binding_lovemsgatyTitlebar);
    }
    // Names the id that broke out of the block above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
