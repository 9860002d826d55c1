/*
 * Binds the findpager_fragment layout, whose root is a RelativeLayout, to eleven typed fields.
 * inflate builds the tree and hands it to bind, and callers holding an existing tree can call bind
 * directly. Either way, bind looks up each id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The cast of the root to RelativeLayout happens only after
 * all lookups succeed.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FindpagerFragmentBinding implements ViewBinding {
  /**
   * This is the private root. getRoot returns it typed as RelativeLayout, which is why bind casts
   * it; a root of another class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout findpagerNullview;

  @NonNull
  public final RecyclerView findpagerRecyclerView;

  @NonNull
  public final SmartRefreshLayout findpagerRefreshLayout;

  /**
   * The ClassicsFooter is bound as its own field, so the layout must give the footer this id. bind
   * searches for it by id in the whole tree, not through the SmartRefreshLayout.
   */
  @NonNull
  public final ClassicsFooter findpagerRefreshfooter;

  @NonNull
  public final LinearLayout findpagerShowll;

  @NonNull
  public final TextView findpagerShownullbtn;

  @NonNull
  public final ImageView findpagerShownulliv;

  @NonNull
  public final RecyclerView findpagerShowrv;

  @NonNull
  public final LinearLayout findpagerTopicmore;

  @NonNull
  public final RecyclerView findpagerTopicrv;

  @NonNull
  public final RelativeLayout findpagerTopicview;

  /**
   * The constructor is reachable only from bind, which has already checked every argument for
   * null.
   */
  private FindpagerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout findpagerNullview, @NonNull RecyclerView findpagerRecyclerView,
      @NonNull SmartRefreshLayout findpagerRefreshLayout,
      @NonNull ClassicsFooter findpagerRefreshfooter, @NonNull LinearLayout findpagerShowll,
      @NonNull TextView findpagerShownullbtn, @NonNull ImageView findpagerShownulliv,
      @NonNull RecyclerView findpagerShowrv, @NonNull LinearLayout findpagerTopicmore,
      @NonNull RecyclerView findpagerTopicrv, @NonNull RelativeLayout findpagerTopicview) {
    this.rootView = rootView;
    this.findpagerNullview = findpagerNullview;
    this.findpagerRecyclerView = findpagerRecyclerView;
    this.findpagerRefreshLayout = findpagerRefreshLayout;
    this.findpagerRefreshfooter = findpagerRefreshfooter;
    this.findpagerShowll = findpagerShowll;
    this.findpagerShownullbtn = findpagerShownullbtn;
    this.findpagerShownulliv = findpagerShownulliv;
    this.findpagerShowrv = findpagerShowrv;
    this.findpagerTopicmore = findpagerTopicmore;
    this.findpagerTopicrv = findpagerTopicrv;
    this.findpagerTopicview = findpagerTopicview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root is returned detached. With no parent to
   * consult, the layout parameters declared on the file's root are not applied, as LayoutInflater
   * does for a null root.
   */
  @NonNull
  public static FindpagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to build LayoutParams, then adds the root manually. A null parent combined
   * with attachToParent true ends in a NullPointerException from addView.
   */
  @NonNull
  public static FindpagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.findpager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindpagerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving the labeled block early skips the return. id then still names the lookup that
    // failed, because each id is set before its search.
    missingId: {
      id = R.id.findpager_nullview;
      LinearLayout findpagerNullview = ViewBindings.findChildViewById(rootView, id);
      if (findpagerNullview == null) {
        break missingId;
      }

      id = R.id.findpager_recyclerView;
      RecyclerView findpagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (findpagerRecyclerView == null) {
        break missingId;
      }

      id = R.id.findpager_refreshLayout;
      SmartRefreshLayout findpagerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (findpagerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.findpager_refreshfooter;
      ClassicsFooter findpagerRefreshfooter = ViewBindings.findChildViewById(rootView, id);
      if (findpagerRefreshfooter == null) {
        break missingId;
      }

      id = R.id.findpager_showll;
      LinearLayout findpagerShowll = ViewBindings.findChildViewById(rootView, id);
      if (findpagerShowll == null) {
        break missingId;
      }

      id = R.id.findpager_shownullbtn;
      TextView findpagerShownullbtn = ViewBindings.findChildViewById(rootView, id);
      if (findpagerShownullbtn == null) {
        break missingId;
      }

      id = R.id.findpager_shownulliv;
      ImageView findpagerShownulliv = ViewBindings.findChildViewById(rootView, id);
      if (findpagerShownulliv == null) {
        break missingId;
      }

      id = R.id.findpager_showrv;
      RecyclerView findpagerShowrv = ViewBindings.findChildViewById(rootView, id);
      if (findpagerShowrv == null) {
        break missingId;
      }

      id = R.id.findpager_topicmore;
      LinearLayout findpagerTopicmore = ViewBindings.findChildViewById(rootView, id);
      if (findpagerTopicmore == null) {
        break missingId;
      }

      id = R.id.findpager_topicrv;
      RecyclerView findpagerTopicrv = ViewBindings.findChildViewById(rootView, id);
      if (findpagerTopicrv == null) {
        break missingId;
      }

      id = R.id.findpager_topicview;
      RelativeLayout findpagerTopicview = ViewBindings.findChildViewById(rootView, id);
      if (findpagerTopicview == null) {
        break missingId;
      }

      // Three fields are RecyclerViews and four share other types with a neighbour, so swapping
      // two arguments of one type would compile silently. The argument order here is what keeps
      // each view on its own field.
      return new FindpagerFragmentBinding((RelativeLayout) rootView, findpagerNullview,
          findpagerRecyclerView, findpagerRefreshLayout, findpagerRefreshfooter, findpagerShowll,
          findpagerShownullbtn, findpagerShownulliv, findpagerShowrv, findpagerTopicmore,
          findpagerTopicrv, findpagerTopicview);
    }
    // Example: if every view up to findpager_showrv exists but findpager_topicmore does not, the
    // message is Missing required view with ID: followed by the resource name ending in
    // id/findpager_topicmore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
