/*
 * Holds typed references to the seven required child views of the mibi_history_item layout.
 * inflate builds the layout and hands its root to bind. bind checks the ids in a fixed order and
 * throws naming the first one it cannot find. Only a full set of views yields an instance, so
 * every field is non-null. To place the item in a container, use the three-argument inflate, which
 * takes layout parameters from the parent and attaches only when asked.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

/**
 * Immutable once built: every field is final and set by the private constructor, which only bind
 * calls.
 */
public final class MibiHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View with nothing inside it bound here; only View methods such as setVisibility apply
   * without a cast.
   */
  @NonNull
  public final View mibihistoryItemBottomspace;

  @NonNull
  public final ImageView mibihistoryItemCoin;

  @NonNull
  public final TextView mibihistoryItemNumber;

  @NonNull
  public final TextView mibihistoryItemTime;

  @NonNull
  public final TextView mibihistoryItemTitle;

  /**
   * Same plain View type as the bottom space, but found by its own lookup, so each one can be
   * missing independently.
   */
  @NonNull
  public final View mibihistoryItemTopspace;

  @NonNull
  public final TextView mibihistoryItemTotal;

  /**
   * Private, so the only route to an instance is bind, which has checked each argument.
   */
  private MibiHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull View mibihistoryItemBottomspace, @NonNull ImageView mibihistoryItemCoin,
      @NonNull TextView mibihistoryItemNumber, @NonNull TextView mibihistoryItemTime,
      @NonNull TextView mibihistoryItemTitle, @NonNull View mibihistoryItemTopspace,
      @NonNull TextView mibihistoryItemTotal) {
    this.rootView = rootView;
    this.mibihistoryItemBottomspace = mibihistoryItemBottomspace;
    this.mibihistoryItemCoin = mibihistoryItemCoin;
    this.mibihistoryItemNumber = mibihistoryItemNumber;
    this.mibihistoryItemTime = mibihistoryItemTime;
    this.mibihistoryItemTitle = mibihistoryItemTitle;
    this.mibihistoryItemTopspace = mibihistoryItemTopspace;
    this.mibihistoryItemTotal = mibihistoryItemTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MibiHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MibiHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies layout parameters. Attaching is done below,
    // keeping the returned root as the layout's top view.
    View root = inflater.inflate(R.layout.mibi_history_item, parent, false);
    // When this branch runs, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root may already be in
    // parent.
    return bind(root);
  }

  @NonNull
  public static MibiHistoryItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, with both coin and
      // total missing, the error names coin, because its check runs earlier.
      id = R.id.mibihistory_item_bottomspace;
      View mibihistoryItemBottomspace = ViewBindings.findChildViewById(rootView, id);
      if (mibihistoryItemBottomspace == null) {
        break missingId;
      }

      id = R.id.mibihistory_item_coin;
      ImageView mibihistoryItemCoin = ViewBindings.findChildViewById(rootView, id);
      if (mibihistoryItemCoin == null) {
        break missingId;
      }

      id = R.id.mibihistory_item_number;
      TextView mibihistoryItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (mibihistoryItemNumber == null) {
        break missingId;
      }

      id = R.id.mibihistory_item_time;
      TextView mibihistoryItemTime = ViewBindings.findChildViewById(rootView, id);
      if (mibihistoryItemTime == null) {
        break missingId;
      }

      id = R.id.mibihistory_item_title;
      TextView mibihistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mibihistoryItemTitle == null) {
        break missingId;
      }

      id = R.id.mibihistory_item_topspace;
      View mibihistoryItemTopspace = ViewBindings.findChildViewById(rootView, id);
      if (mibihistoryItemTopspace == null) {
        break missingId;
      }

      id = R.id.mibihistory_item_total;
      TextView mibihistoryItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (mibihistoryItemTotal == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast then fails with ClassCastException if
      // the root is not a LinearLayout.
      return new MibiHistoryItemBinding((LinearLayout) rootView, mibihistoryItemBottomspace,
          mibihistoryItemCoin, mibihistoryItemNumber, mibihistoryItemTime, mibihistoryItemTitle,
          mibihistoryItemTopspace, mibihistoryItemTotal);
    }
    // id still holds the failing step's value, and getResourceName turns it into a name ending in,
    // for example, id/mibihistory_item_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
