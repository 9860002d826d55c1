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

import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Typed access to the views of storefilter_aty, the match-making requirements form: age and
 * height range bars, city and hometown pickers, three tag grids and the submit button.
 */
public final class StorefilterAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar storefilteratyAgeseekbar;

  @NonNull
  public final TextView storefilteratyCity;

  @NonNull
  public final LinearLayout storefilteratyCityll;

  @NonNull
  public final TextView storefilteratyCommit;

  @NonNull
  public final XMGridView storefilteratyEdutag;

  @NonNull
  public final RangeSeekBar storefilteratyHeightseekbar;

  @NonNull
  public final LinearLayout storefilteratyHometownll;

  @NonNull
  public final TextView storefilteratyHomtown;

  @NonNull
  public final XMGridView storefilteratyMarrytag;

  @NonNull
  public final TextView storefilteratyMaxage;

  @NonNull
  public final TextView storefilteratyMaxheight;

  @NonNull
  public final TextView storefilteratyMinage;

  @NonNull
  public final TextView storefilteratyMinheight;

  @NonNull
  public final XMGridView storefilteratyMoneytag;

  @NonNull
  public final CommonTitlebarBinding storefilteratyTitlebar;

  private StorefilterAtyBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar storefilteratyAgeseekbar, @NonNull TextView storefilteratyCity,
      @NonNull LinearLayout storefilteratyCityll, @NonNull TextView storefilteratyCommit,
      @NonNull XMGridView storefilteratyEdutag, @NonNull RangeSeekBar storefilteratyHeightseekbar,
      @NonNull LinearLayout storefilteratyHometownll, @NonNull TextView storefilteratyHomtown,
      @NonNull XMGridView storefilteratyMarrytag, @NonNull TextView storefilteratyMaxage,
      @NonNull TextView storefilteratyMaxheight, @NonNull TextView storefilteratyMinage,
      @NonNull TextView storefilteratyMinheight, @NonNull XMGridView storefilteratyMoneytag,
      @NonNull CommonTitlebarBinding storefilteratyTitlebar) {
    this.rootView = rootView;
    this.storefilteratyAgeseekbar = storefilteratyAgeseekbar;
    this.storefilteratyCity = storefilteratyCity;
    this.storefilteratyCityll = storefilteratyCityll;
    this.storefilteratyCommit = storefilteratyCommit;
    this.storefilteratyEdutag = storefilteratyEdutag;
    this.storefilteratyHeightseekbar = storefilteratyHeightseekbar;
    this.storefilteratyHometownll = storefilteratyHometownll;
    this.storefilteratyHomtown = storefilteratyHomtown;
    this.storefilteratyMarrytag = storefilteratyMarrytag;
    this.storefilteratyMaxage = storefilteratyMaxage;
    this.storefilteratyMaxheight = storefilteratyMaxheight;
    this.storefilteratyMinage = storefilteratyMinage;
    this.storefilteratyMinheight = storefilteratyMinheight;
    this.storefilteratyMoneytag = storefilteratyMoneytag;
    this.storefilteratyTitlebar = storefilteratyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefilterAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefilterAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.storefilter_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefilterAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.storefilteraty_ageseekbar;
      RangeSeekBar storefilteratyAgeseekbar = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyAgeseekbar == null) {
        break missingId;
      }

      id = R.id.storefilteraty_city;
      TextView storefilteratyCity = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyCity == null) {
        break missingId;
      }

      id = R.id.storefilteraty_cityll;
      LinearLayout storefilteratyCityll = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyCityll == null) {
        break missingId;
      }

      id = R.id.storefilteraty_commit;
      TextView storefilteratyCommit = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyCommit == null) {
        break missingId;
      }

      id = R.id.storefilteraty_edutag;
      XMGridView storefilteratyEdutag = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyEdutag == null) {
        break missingId;
      }

      id = R.id.storefilteraty_heightseekbar;
      RangeSeekBar storefilteratyHeightseekbar = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyHeightseekbar == null) {
        break missingId;
      }

      id = R.id.storefilteraty_hometownll;
      LinearLayout storefilteratyHometownll = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyHometownll == null) {
        break missingId;
      }

      id = R.id.storefilteraty_homtown;
      TextView storefilteratyHomtown = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyHomtown == null) {
        break missingId;
      }

      id = R.id.storefilteraty_marrytag;
      XMGridView storefilteratyMarrytag = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMarrytag == null) {
        break missingId;
      }

      id = R.id.storefilteraty_maxage;
      TextView storefilteratyMaxage = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMaxage == null) {
        break missingId;
      }

      id = R.id.storefilteraty_maxheight;
      TextView storefilteratyMaxheight = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMaxheight == null) {
        break missingId;
      }

      id = R.id.storefilteraty_minage;
      TextView storefilteratyMinage = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMinage == null) {
        break missingId;
      }

      id = R.id.storefilteraty_minheight;
      TextView storefilteratyMinheight = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMinheight == null) {
        break missingId;
      }

      id = R.id.storefilteraty_moneytag;
      XMGridView storefilteratyMoneytag = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMoneytag == null) {
        break missingId;
      }

      id = R.id.storefilteraty_titlebar;
      View storefilteratyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyTitlebar == null) {
        break missingId;
      }
      // The included layout is kept as its own binding class, not as a plain View.
      CommonTitlebarBinding binding_storefilteratyTitlebar = CommonTitlebarBinding.bind(storefilteratyTitlebar);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new StorefilterAtyBinding((LinearLayout) rootView, storefilteratyAgeseekbar,
          storefilteratyCity, storefilteratyCityll, storefilteratyCommit, storefilteratyEdutag,
          storefilteratyHeightseekbar, storefilteratyHometownll, storefilteratyHomtown,
          storefilteratyMarrytag, storefilteratyMaxage, storefilteratyMaxheight,
          storefilteratyMinage, storefilteratyMinheight, storefilteratyMoneytag,
          binding_storefilteratyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
