/*
 * Binds the interact_aty layout, a LinearLayout root with two tab text views, a tab container, a
 * ViewPager2 and an included title bar. bind looks up each id in order and aborts with a
 * NullPointerException naming the first missing one. The title bar view is not stored directly; it
 * is handed to CommonTitlebarBinding.bind and kept as that nested binding, through which callers
 * reach the title bar's own views.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;

public final class InteractAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interactatyLefttabtv;

  @NonNull
  public final TextView interactatyRighttabtv;

  @NonNull
  public final LinearLayout interactatyTabview;

  /**
   * Holds a nested binding built from the view found under interactaty_titlebar, not the view
   * itself.
   */
  @NonNull
  public final CommonTitlebarBinding interactatyTitlebar;

  @NonNull
  public final ViewPager2 interactatyViewpager;

  private InteractAtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interactatyLefttabtv, @NonNull TextView interactatyRighttabtv,
      @NonNull LinearLayout interactatyTabview, @NonNull CommonTitlebarBinding interactatyTitlebar,
      @NonNull ViewPager2 interactatyViewpager) {
    this.rootView = rootView;
    this.interactatyLefttabtv = interactatyLefttabtv;
    this.interactatyRighttabtv = interactatyRighttabtv;
    this.interactatyTabview = interactatyTabview;
    this.interactatyTitlebar = interactatyTitlebar;
    this.interactatyViewpager = interactatyViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.interact_aty, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractAtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed step.
      id = R.id.interactaty_lefttabtv;
      TextView interactatyLefttabtv = ViewBindings.findChildViewById(rootView, id);
      if (interactatyLefttabtv == null) {
        break missingId;
      }

      id = R.id.interactaty_righttabtv;
      TextView interactatyRighttabtv = ViewBindings.findChildViewById(rootView, id);
      if (interactatyRighttabtv == null) {
        break missingId;
      }

      id = R.id.interactaty_tabview;
      LinearLayout interactatyTabview = ViewBindings.findChildViewById(rootView, id);
      if (interactatyTabview == null) {
        break missingId;
      }

      id = R.id.interactaty_titlebar;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // follows.
      View interactatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (interactatyTitlebar == null) {
        break missingId;
      }
      // The nested bind runs before the viewpager lookup, and nothing here catches what it throws,
      // so its failure surfaces even if interactaty_viewpager is also missing.
      CommonTitlebarBinding binding_interactatyTitlebar = CommonTitlebarBinding.bind(interactatyTitlebar);

      id = R.id.interactaty_viewpager;
      ViewPager2 interactatyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (interactatyViewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups and the nested bind succeed.
      return new InteractAtyBinding((LinearLayout) rootView, interactatyLefttabtv,
          interactatyRighttabtv, interactatyTabview, binding_interactatyTitlebar,
          interactatyViewpager);
    }
    // Example: a layout without interactaty_tabview passes the two text lookups and reports that
    // id in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
