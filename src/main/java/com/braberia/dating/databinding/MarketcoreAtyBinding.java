package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Holds the views of marketcore_aty: the question list in a scroll view, the commit button and
 * the score shown once the questionnaire is done.
 */
public final class MarketcoreAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView marketcoreCommitbtn;

  @NonNull
  public final View marketcoreMyscorebg;

  @NonNull
  public final TextView marketcoreMyscoretv;

  @NonNull
  public final RecyclerView marketcoreRv;

  @NonNull
  public final NestedScrollView marketcoreScv;

  @NonNull
  public final CommonTitlebarBinding marketcoreTitlebar;

  private MarketcoreAtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView marketcoreCommitbtn, @NonNull View marketcoreMyscorebg,
      @NonNull TextView marketcoreMyscoretv, @NonNull RecyclerView marketcoreRv,
      @NonNull NestedScrollView marketcoreScv, @NonNull CommonTitlebarBinding marketcoreTitlebar) {
    this.rootView = rootView;
    this.marketcoreCommitbtn = marketcoreCommitbtn;
    this.marketcoreMyscorebg = marketcoreMyscorebg;
    this.marketcoreMyscoretv = marketcoreMyscoretv;
    this.marketcoreRv = marketcoreRv;
    this.marketcoreScv = marketcoreScv;
    this.marketcoreTitlebar = marketcoreTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketcoreAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketcoreAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.marketcore_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketcoreAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.marketcore_commitbtn;
      TextView marketcoreCommitbtn = ViewBindings.findChildViewById(rootView, id);
      if (marketcoreCommitbtn == null) {
        break missingId;
      }

      id = R.id.marketcore_myscorebg;
      View marketcoreMyscorebg = ViewBindings.findChildViewById(rootView, id);
      if (marketcoreMyscorebg == null) {
        break missingId;
      }

      id = R.id.marketcore_myscoretv;
      TextView marketcoreMyscoretv = ViewBindings.findChildViewById(rootView, id);
      if (marketcoreMyscoretv == null) {
        break missingId;
      }

      id = R.id.marketcore_rv;
      RecyclerView marketcoreRv = ViewBindings.findChildViewById(rootView, id);
      if (marketcoreRv == null) {
        break missingId;
      }

      id = R.id.marketcore_scv;
      NestedScrollView marketcoreScv = ViewBindings.findChildViewById(rootView, id);
      if (marketcoreScv == null) {
        break missingId;
      }

      id = R.id.marketcore_titlebar;
      View marketcoreTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (marketcoreTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_marketcoreTitlebar = CommonTitlebarBinding.bind(marketcoreTitlebar);

      // Throws ClassCastException if the root of marketcore_aty is not a LinearLayout.
      return new MarketcoreAtyBinding((LinearLayout) rootView, marketcoreCommitbtn,
          marketcoreMyscorebg, marketcoreMyscoretv, marketcoreRv, marketcoreScv,
          binding_marketcoreTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
