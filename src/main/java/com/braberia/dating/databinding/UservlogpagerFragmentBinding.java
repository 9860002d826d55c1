package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Holds the views of uservlogpager_fragment: the video list of one vlog topic of another user and
 * the text shown when it is empty.
 */
public final class UservlogpagerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myvlogpagerEmpty;

  @NonNull
  public final RecyclerView myvlogpagerRv;

  private UservlogpagerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myvlogpagerEmpty, @NonNull RecyclerView myvlogpagerRv) {
    this.rootView = rootView;
    this.myvlogpagerEmpty = myvlogpagerEmpty;
    this.myvlogpagerRv = myvlogpagerRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UservlogpagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UservlogpagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.uservlogpager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UservlogpagerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.myvlogpager_empty;
      TextView myvlogpagerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (myvlogpagerEmpty == null) {
        break missingId;
      }

      id = R.id.myvlogpager_rv;
      RecyclerView myvlogpagerRv = ViewBindings.findChildViewById(rootView, id);
      if (myvlogpagerRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of uservlogpager_fragment is not a RelativeLayout.
      return new UservlogpagerFragmentBinding((RelativeLayout) rootView, myvlogpagerEmpty,
          myvlogpagerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
