package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Typed access to the views of match_aty: the match tiles and the remaining-count tip under
 * an included common_titlebar.
 */
public final class MatchAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView matchatyRecyclerview;

  @NonNull
  public final TextView matchatyTip;

  @NonNull
  public final CommonTitlebarBinding matchatyTitlebar;

  private MatchAtyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView matchatyRecyclerview, @NonNull TextView matchatyTip,
      @NonNull CommonTitlebarBinding matchatyTitlebar) {
    this.rootView = rootView;
    this.matchatyRecyclerview = matchatyRecyclerview;
    this.matchatyTip = matchatyTip;
    this.matchatyTitlebar = matchatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.match_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.matchaty_recyclerview;
      RecyclerView matchatyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (matchatyRecyclerview == null) {
        break missingId;
      }

      id = R.id.matchaty_tip;
      TextView matchatyTip = ViewBindings.findChildViewById(rootView, id);
      if (matchatyTip == null) {
        break missingId;
      }

      id = R.id.matchaty_titlebar;
      View matchatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (matchatyTitlebar == null) {
        break missingId;
      }
      // The included layout is kept as its own binding class, not as a plain View.
      CommonTitlebarBinding binding_matchatyTitlebar = CommonTitlebarBinding.bind(matchatyTitlebar);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MatchAtyBinding((LinearLayout) rootView, matchatyRecyclerview, matchatyTip,
          binding_matchatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
