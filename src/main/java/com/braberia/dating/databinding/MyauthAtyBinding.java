/*
 * Wraps R.layout.myauth_aty, a LinearLayout root that holds a RecyclerView and an included title
 * bar bound through CommonTitlebarBinding. inflate delegates to bind, which resolves the recycler
 * first and the title bar second, then creates the nested binding before it builds this one.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyauthAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myauthatyRecyclerview;

  // Nested binding for the include; code reaches the title bar's inner views through this object,
  // and bind creates it from the View found under myauthaty_titlebar.
  @NonNull
  public final CommonTitlebarBinding myauthatyTitlebar;

  private MyauthAtyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myauthatyRecyclerview,
      @NonNull CommonTitlebarBinding myauthatyTitlebar) {
    this.rootView = rootView;
    this.myauthatyRecyclerview = myauthatyRecyclerview;
    this.myauthatyTitlebar = myauthatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyauthAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyauthAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myauth_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyauthAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.myauthaty_recyclerview;
      RecyclerView myauthatyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myauthatyRecyclerview == null) {
        break missingId;
      }

      // If both views were absent, the break at the recycler check would come first, so only
      // myauthaty_recyclerview would appear in the message.
      id = R.id.myauthaty_titlebar;
      View myauthatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (myauthatyTitlebar == null) {
        break missingId;
      }
      // Thanks to the check just above, the nested bind always receives a non-null View.
      CommonTitlebarBinding binding_myauthatyTitlebar = CommonTitlebarBinding.bind(myauthatyTitlebar);

      return new MyauthAtyBinding((LinearLayout) rootView, myauthatyRecyclerview,
          binding_myauthatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
