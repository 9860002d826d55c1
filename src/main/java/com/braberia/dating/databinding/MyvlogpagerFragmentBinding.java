/*
 * Wraps the vlog pager layout so callers reach its LinearLayout root, a TextView and a
 * RecyclerView as typed fields instead of repeated lookups. Both inflate overloads end in bind.
 * bind finds each required child, checks that it is present and builds the holder, whose fields
 * never change afterward. A missing child ends in a NullPointerException that names its id.
 */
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

public final class MyvlogpagerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myvlogpagerDesc;

  @NonNull
  public final RecyclerView myvlogpagerRv;

  private MyvlogpagerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myvlogpagerDesc, @NonNull RecyclerView myvlogpagerRv) {
    this.rootView = rootView;
    this.myvlogpagerDesc = myvlogpagerDesc;
    this.myvlogpagerRv = myvlogpagerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyvlogpagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyvlogpagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters, while attaching depends
    // only on the flag below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.myvlogpager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyvlogpagerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are missing, the error names
      // myvlogpager_desc.
      id = R.id.myvlogpager_desc;
      TextView myvlogpagerDesc = ViewBindings.findChildViewById(rootView, id);
      if (myvlogpagerDesc == null) {
        break missingId;
      }

      id = R.id.myvlogpager_rv;
      RecyclerView myvlogpagerRv = ViewBindings.findChildViewById(rootView, id);
      if (myvlogpagerRv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new MyvlogpagerFragmentBinding((LinearLayout) rootView, myvlogpagerDesc,
          myvlogpagerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
