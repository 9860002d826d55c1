/*
 * Binds the replymsg_aty layout, whose LinearLayout root holds a RecyclerView, a
 * SmartRefreshLayout with a ClassicsFooter, a LinearLayout named nullbg and an included title bar.
 * bind looks up the five child ids in order. The view found for the title bar is passed on to
 * CommonTitlebarBinding.bind, so the public field holds a nested binding rather than a raw view.
 * Only when every lookup succeeds is the private constructor called. A missing view throws a
 * NullPointerException naming its resource.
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

public final class ReplymsgAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout replymsgatyNullbg;

  @NonNull
  public final RecyclerView replymsgatyRcv;

  @NonNull
  public final SmartRefreshLayout replymsgatyRefreshLayout;

  @NonNull
  public final ClassicsFooter replymsgatyRefreshfooter;

  /**
   * A nested binding and not a view, so the title bar's own children are reached through this
   * object. Its root is the view found under replymsgaty_titlebar.
   */
  @NonNull
  public final CommonTitlebarBinding replymsgatyTitlebar;

  private ReplymsgAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout replymsgatyNullbg, @NonNull RecyclerView replymsgatyRcv,
      @NonNull SmartRefreshLayout replymsgatyRefreshLayout,
      @NonNull ClassicsFooter replymsgatyRefreshfooter, @NonNull CommonTitlebarBinding replymsgatyTitlebar) {
    this.rootView = rootView;
    this.replymsgatyNullbg = replymsgatyNullbg;
    this.replymsgatyRcv = replymsgatyRcv;
    this.replymsgatyRefreshLayout = replymsgatyRefreshLayout;
    this.replymsgatyRefreshfooter = replymsgatyRefreshfooter;
    this.replymsgatyTitlebar = replymsgatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplymsgAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplymsgAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so bind receives the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.replymsg_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplymsgAtyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves id pointing at the failed lookup, for example R.id.replymsgaty_rcv when the
    // list is absent and nullbg was found.
    missingId: {
      id = R.id.replymsgaty_nullbg;
      LinearLayout replymsgatyNullbg = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyNullbg == null) {
        break missingId;
      }

      id = R.id.replymsgaty_rcv;
      RecyclerView replymsgatyRcv = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyRcv == null) {
        break missingId;
      }

      id = R.id.replymsgaty_refreshLayout;
      // The refresh layout and its footer are looked up separately under the root, so each must
      // carry its own id somewhere below the root.
      SmartRefreshLayout replymsgatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.replymsgaty_refreshfooter;
      ClassicsFooter replymsgatyRefreshfooter = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyRefreshfooter == null) {
        break missingId;
      }

      id = R.id.replymsgaty_titlebar;
      // Typed as plain View because only its existence is checked here. Its contents are resolved
      // by the nested bind on the next line.
      View replymsgatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (replymsgatyTitlebar == null) {
        break missingId;
      }
      // Runs only after the title bar view is found. What this call does when the title bar's own
      // children are missing is decided inside CommonTitlebarBinding.bind, not by the id check
      // here.
      CommonTitlebarBinding binding_replymsgatyTitlebar = CommonTitlebarBinding.bind(replymsgatyTitlebar);

      // The root is cast to LinearLayout only after every lookup has succeeded. Any other root
      // type throws ClassCastException instead of the missing-view error.
      return new ReplymsgAtyBinding((LinearLayout) rootView, replymsgatyNullbg, replymsgatyRcv,
          replymsgatyRefreshLayout, replymsgatyRefreshfooter, binding_replymsgatyTitlebar);
    }
    // The id reported is the outer one, so a title bar missing entirely reads as a missing
    // replymsgaty_titlebar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
