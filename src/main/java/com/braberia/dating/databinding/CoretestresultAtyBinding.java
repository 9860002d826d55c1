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
 * Typed access to the views of coretestresult_aty: the three result lists, their headings
 * and the re-select button, under an included common_titlebar.
 */
public final class CoretestresultAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView coretestresultatyRecyclerView1;

  @NonNull
  public final RecyclerView coretestresultatyRecyclerView2;

  @NonNull
  public final RecyclerView coretestresultatyRecyclerView3;

  @NonNull
  public final TextView coretestresultatyReselect;

  @NonNull
  public final CommonTitlebarBinding coretestresultatyTitlebar;

  @NonNull
  public final TextView coretestresultatyTitletv1;

  @NonNull
  public final TextView coretestresultatyTitletv2;

  @NonNull
  public final TextView coretestresultatyTitletv3;

  private CoretestresultAtyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView coretestresultatyRecyclerView1,
      @NonNull RecyclerView coretestresultatyRecyclerView2,
      @NonNull RecyclerView coretestresultatyRecyclerView3,
      @NonNull TextView coretestresultatyReselect,
      @NonNull CommonTitlebarBinding coretestresultatyTitlebar,
      @NonNull TextView coretestresultatyTitletv1, @NonNull TextView coretestresultatyTitletv2,
      @NonNull TextView coretestresultatyTitletv3) {
    this.rootView = rootView;
    this.coretestresultatyRecyclerView1 = coretestresultatyRecyclerView1;
    this.coretestresultatyRecyclerView2 = coretestresultatyRecyclerView2;
    this.coretestresultatyRecyclerView3 = coretestresultatyRecyclerView3;
    this.coretestresultatyReselect = coretestresultatyReselect;
    this.coretestresultatyTitlebar = coretestresultatyTitlebar;
    this.coretestresultatyTitletv1 = coretestresultatyTitletv1;
    this.coretestresultatyTitletv2 = coretestresultatyTitletv2;
    this.coretestresultatyTitletv3 = coretestresultatyTitletv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoretestresultAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoretestresultAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.coretestresult_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoretestresultAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.coretestresultaty_recyclerView1;
      RecyclerView coretestresultatyRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (coretestresultatyRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.coretestresultaty_recyclerView2;
      RecyclerView coretestresultatyRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (coretestresultatyRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.coretestresultaty_recyclerView3;
      RecyclerView coretestresultatyRecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (coretestresultatyRecyclerView3 == null) {
        break missingId;
      }

      id = R.id.coretestresultaty_reselect;
      TextView coretestresultatyReselect = ViewBindings.findChildViewById(rootView, id);
      if (coretestresultatyReselect == null) {
        break missingId;
      }

      id = R.id.coretestresultaty_titlebar;
      View coretestresultatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (coretestresultatyTitlebar == null) {
        break missingId;
      }
      // The included layout is kept as its own binding class, not as a plain View.
      CommonTitlebarBinding binding_coretestresultatyTitlebar = CommonTitlebarBinding.bind(coretestresultatyTitlebar);

      id = R.id.coretestresultaty_titletv1;
      TextView coretestresultatyTitletv1 = ViewBindings.findChildViewById(rootView, id);
      if (coretestresultatyTitletv1 == null) {
        break missingId;
      }

      id = R.id.coretestresultaty_titletv2;
      TextView coretestresultatyTitletv2 = ViewBindings.findChildViewById(rootView, id);
      if (coretestresultatyTitletv2 == null) {
        break missingId;
      }

      id = R.id.coretestresultaty_titletv3;
      TextView coretestresultatyTitletv3 = ViewBindings.findChildViewById(rootView, id);
      if (coretestresultatyTitletv3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CoretestresultAtyBinding((LinearLayout) rootView, coretestresultatyRecyclerView1,
          coretestresultatyRecyclerView2, coretestresultatyRecyclerView3, coretestresultatyReselect,
          binding_coretestresultatyTitlebar, coretestresultatyTitletv1, coretestresultatyTitletv2,
          coretestresultatyTitletv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
