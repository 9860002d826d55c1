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

/**
 * Typed access to the views of mbtihistory_aty: the report list and its empty view under
 * an included common_titlebar.
 */
public final class MbtihistoryAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mbtihistoryatyEmpty;

  @NonNull
  public final RecyclerView mbtihistoryatyRecyclerview;

  @NonNull
  public final CommonTitlebarBinding mbtihistoryatyTitlebar;

  private MbtihistoryAtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mbtihistoryatyEmpty, @NonNull RecyclerView mbtihistoryatyRecyclerview,
      @NonNull CommonTitlebarBinding mbtihistoryatyTitlebar) {
    this.rootView = rootView;
    this.mbtihistoryatyEmpty = mbtihistoryatyEmpty;
    this.mbtihistoryatyRecyclerview = mbtihistoryatyRecyclerview;
    this.mbtihistoryatyTitlebar = mbtihistoryatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbtihistoryAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbtihistoryAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.mbtihistory_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbtihistoryAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.mbtihistoryaty_empty;
      LinearLayout mbtihistoryatyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mbtihistoryatyEmpty == null) {
        break missingId;
      }

      id = R.id.mbtihistoryaty_recyclerview;
      RecyclerView mbtihistoryatyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mbtihistoryatyRecyclerview == null) {
        break missingId;
      }

      id = R.id.mbtihistoryaty_titlebar;
      View mbtihistoryatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mbtihistoryatyTitlebar == null) {
        break missingId;
      }
      // The included layout is kept as its own binding class, not as a plain View.
      CommonTitlebarBinding binding_mbtihistoryatyTitlebar = CommonTitlebarBinding.bind(mbtihistoryatyTitlebar);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MbtihistoryAtyBinding((LinearLayout) rootView, mbtihistoryatyEmpty,
          mbtihistoryatyRecyclerview, binding_mbtihistoryatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
