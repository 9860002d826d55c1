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

/**
 * Typed access to the views of wave_fg: the wave counters, the three tabs over their
 * background image, and the ViewPager2 holding the receive, send and mine pages.
 */
public final class WaveFgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wavefgMibiTotal;

  @NonNull
  public final TextView wavefgReceiveTotal;

  @NonNull
  public final TextView wavefgSendTotal;

  @NonNull
  public final TextView wavefgTab1tv;

  @NonNull
  public final TextView wavefgTab2tv;

  @NonNull
  public final TextView wavefgTab3tv;

  @NonNull
  public final View wavefgTabbg;

  @NonNull
  public final ViewPager2 wavefgViewpager;

  private WaveFgBinding(@NonNull LinearLayout rootView, @NonNull TextView wavefgMibiTotal,
      @NonNull TextView wavefgReceiveTotal, @NonNull TextView wavefgSendTotal,
      @NonNull TextView wavefgTab1tv, @NonNull TextView wavefgTab2tv,
      @NonNull TextView wavefgTab3tv, @NonNull View wavefgTabbg,
      @NonNull ViewPager2 wavefgViewpager) {
    this.rootView = rootView;
    this.wavefgMibiTotal = wavefgMibiTotal;
    this.wavefgReceiveTotal = wavefgReceiveTotal;
    this.wavefgSendTotal = wavefgSendTotal;
    this.wavefgTab1tv = wavefgTab1tv;
    this.wavefgTab2tv = wavefgTab2tv;
    this.wavefgTab3tv = wavefgTab3tv;
    this.wavefgTabbg = wavefgTabbg;
    this.wavefgViewpager = wavefgViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaveFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaveFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.wave_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaveFgBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.wavefg_mibi_total;
      TextView wavefgMibiTotal = ViewBindings.findChildViewById(rootView, id);
      if (wavefgMibiTotal == null) {
        break missingId;
      }

      id = R.id.wavefg_receive_total;
      TextView wavefgReceiveTotal = ViewBindings.findChildViewById(rootView, id);
      if (wavefgReceiveTotal == null) {
        break missingId;
      }

      id = R.id.wavefg_send_total;
      TextView wavefgSendTotal = ViewBindings.findChildViewById(rootView, id);
      if (wavefgSendTotal == null) {
        break missingId;
      }

      id = R.id.wavefg_tab1tv;
      TextView wavefgTab1tv = ViewBindings.findChildViewById(rootView, id);
      if (wavefgTab1tv == null) {
        break missingId;
      }

      id = R.id.wavefg_tab2tv;
      TextView wavefgTab2tv = ViewBindings.findChildViewById(rootView, id);
      if (wavefgTab2tv == null) {
        break missingId;
      }

      id = R.id.wavefg_tab3tv;
      TextView wavefgTab3tv = ViewBindings.findChildViewById(rootView, id);
      if (wavefgTab3tv == null) {
        break missingId;
      }

      id = R.id.wavefg_tabbg;
      View wavefgTabbg = ViewBindings.findChildViewById(rootView, id);
      if (wavefgTabbg == null) {
        break missingId;
      }

      id = R.id.wavefg_viewpager;
      ViewPager2 wavefgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (wavefgViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new WaveFgBinding((LinearLayout) rootView, wavefgMibiTotal, wavefgReceiveTotal,
          wavefgSendTotal, wavefgTab1tv, wavefgTab2tv, wavefgTab3tv, wavefgTabbg, wavefgViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
