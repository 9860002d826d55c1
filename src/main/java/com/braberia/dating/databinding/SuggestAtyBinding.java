package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;

/**
 * Holds the views of suggest_aty: the feedback text with its length counter, the picture grid,
 * the contact field and the commit button.
 */
public final class SuggestAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView suggestatyCommit;

  @NonNull
  public final EditText suggestatyContact;

  @NonNull
  public final EditText suggestatyContent;

  @NonNull
  public final XMGridView suggestatyGridview;

  @NonNull
  public final TextView suggestatyLengthtip;

  @NonNull
  public final CommonTitlebarBinding suggestatyTitlebar;

  private SuggestAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView suggestatyCommit,
      @NonNull EditText suggestatyContact, @NonNull EditText suggestatyContent,
      @NonNull XMGridView suggestatyGridview, @NonNull TextView suggestatyLengthtip,
      @NonNull CommonTitlebarBinding suggestatyTitlebar) {
    this.rootView = rootView;
    this.suggestatyCommit = suggestatyCommit;
    this.suggestatyContact = suggestatyContact;
    this.suggestatyContent = suggestatyContent;
    this.suggestatyGridview = suggestatyGridview;
    this.suggestatyLengthtip = suggestatyLengthtip;
    this.suggestatyTitlebar = suggestatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.suggest_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.suggestaty_commit;
      TextView suggestatyCommit = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyCommit == null) {
        break missingId;
      }

      id = R.id.suggestaty_contact;
      EditText suggestatyContact = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyContact == null) {
        break missingId;
      }

      id = R.id.suggestaty_content;
      EditText suggestatyContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyContent == null) {
        break missingId;
      }

      id = R.id.suggestaty_gridview;
      XMGridView suggestatyGridview = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyGridview == null) {
        break missingId;
      }

      id = R.id.suggestaty_lengthtip;
      TextView suggestatyLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyLengthtip == null) {
        break missingId;
      }

      id = R.id.suggestaty_titlebar;
      View suggestatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_suggestatyTitlebar = CommonTitlebarBinding.bind(suggestatyTitlebar);

      // Throws ClassCastException if the root of suggest_aty is not a LinearLayout.
      return new SuggestAtyBinding((LinearLayout) rootView, suggestatyCommit, suggestatyContact,
          suggestatyContent, suggestatyGridview, suggestatyLengthtip, binding_suggestatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
