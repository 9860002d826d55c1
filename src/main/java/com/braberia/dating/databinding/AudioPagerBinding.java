/*
 * Wraps an inflated audio_pager layout with a RelativeLayout root and exposes five children: two
 * text views, a nested RelativeLayout, a SmartRefreshLayout and a ViewPager2. inflate builds the
 * view tree and hands it to bind. bind looks up each child by id and only then calls the private
 * constructor, so the fields are final and non-null once an instance exists. Callers that already
 * hold an inflated view can call bind directly.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AudioPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audiopagerDialogCancel;

  @NonNull
  public final TextView audiopagerDialogOk;

  @NonNull
  public final RelativeLayout audiopagerDialogView;

  @NonNull
  public final SmartRefreshLayout audiopagerRefreshLayout;

  @NonNull
  public final ViewPager2 audiopagerVp;

  private AudioPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audiopagerDialogCancel, @NonNull TextView audiopagerDialogOk,
      @NonNull RelativeLayout audiopagerDialogView,
      @NonNull SmartRefreshLayout audiopagerRefreshLayout, @NonNull ViewPager2 audiopagerVp) {
    this.rootView = rootView;
    this.audiopagerDialogCancel = audiopagerDialogCancel;
    this.audiopagerDialogOk = audiopagerDialogOk;
    this.audiopagerDialogView = audiopagerDialogView;
    this.audiopagerRefreshLayout = audiopagerRefreshLayout;
    this.audiopagerVp = audiopagerVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns this layout's own root; attaching happens
    // below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.audiopager_dialog_cancel;
      TextView audiopagerDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerDialogCancel == null) {
        break missingId;
      }

      id = R.id.audiopager_dialog_ok;
      TextView audiopagerDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerDialogOk == null) {
        break missingId;
      }

      id = R.id.audiopager_dialog_view;
      RelativeLayout audiopagerDialogView = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerDialogView == null) {
        break missingId;
      }

      id = R.id.audiopager_refreshLayout;
      SmartRefreshLayout audiopagerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerRefreshLayout == null) {
        // The break leaves id at R.id.audiopager_refreshLayout, so the message names this id even
        // though the three earlier views were found and the pager is never checked.
        break missingId;
      }

      id = R.id.audiopager_vp;
      ViewPager2 audiopagerVp = ViewBindings.findChildViewById(rootView, id);
      if (audiopagerVp == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new AudioPagerBinding((RelativeLayout) rootView, audiopagerDialogCancel,
          audiopagerDialogOk, audiopagerDialogView, audiopagerRefreshLayout, audiopagerVp);
    }
    // Reached only through a break; getResourceName resolves the stored id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
