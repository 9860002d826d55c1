/*
 * Gives typed access to nine views found below the RelativeLayout root of the mimsg_aty layout:
 * five image views, three text views and one plain View. inflate builds the view tree and hands
 * its root to bind. bind resolves the ids one at a time, stops at the first it cannot find and
 * throws with that id's name, and otherwise passes all nine views to the private constructor.
 * Callers then reach the tree through getRoot and the public final fields, which cannot be
 * reassigned.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class MimsgAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mimsgatyBack;

  @NonNull
  public final ImageView mimsgatyGetmsggif;

  @NonNull
  public final TextView mimsgatyMsgtip;

  @NonNull
  public final ImageView mimsgatyPlanetgif;

  @NonNull
  public final TextView mimsgatyReceivemsg;

  @NonNull
  public final TextView mimsgatySendmsg;

  @NonNull
  public final ImageView mimsgatySendmsggif;

  @NonNull
  public final ImageView mimsgatyStargif;

  /**
   * Declared only as View, so callers get just View methods from it without a cast.
   */
  @NonNull
  public final View mimsgatyStatebar;

  private MimsgAtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mimsgatyBack,
      @NonNull ImageView mimsgatyGetmsggif, @NonNull TextView mimsgatyMsgtip,
      @NonNull ImageView mimsgatyPlanetgif, @NonNull TextView mimsgatyReceivemsg,
      @NonNull TextView mimsgatySendmsg, @NonNull ImageView mimsgatySendmsggif,
      @NonNull ImageView mimsgatyStargif, @NonNull View mimsgatyStatebar) {
    this.rootView = rootView;
    this.mimsgatyBack = mimsgatyBack;
    this.mimsgatyGetmsggif = mimsgatyGetmsggif;
    this.mimsgatyMsgtip = mimsgatyMsgtip;
    this.mimsgatyPlanetgif = mimsgatyPlanetgif;
    this.mimsgatyReceivemsg = mimsgatyReceivemsg;
    this.mimsgatySendmsg = mimsgatySendmsg;
    this.mimsgatySendmsggif = mimsgatySendmsggif;
    this.mimsgatyStargif = mimsgatyStargif;
    this.mimsgatyStatebar = mimsgatyStatebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimsgAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimsgAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mimsg_aty, parent, false);
    // Adding the view here instead of letting the inflater attach it means inflate returned the
    // inflated root itself, which bind needs; with the inflater's own attach flag set it would
    // return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimsgAtyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order written, so if mimsgaty_back and mimsgaty_statebar are both
      // missing only mimsgaty_back is named and the other eight ids are never checked.
      id = R.id.mimsgaty_back;
      ImageView mimsgatyBack = ViewBindings.findChildViewById(rootView, id);
      if (mimsgatyBack == null) {
        break missingId;
      }

      id = R.id.mimsgaty_getmsggif;
      ImageView mimsgatyGetmsggif = ViewBindings.findChildViewById(rootView, id);
      if (mimsgatyGetmsggif == null) {
        break missingId;
      }

      id = R.id.mimsgaty_msgtip;
      TextView mimsgatyMsgtip = ViewBindings.findChildViewById(rootView, id);
      if (mimsgatyMsgtip == null) {
        break missingId;
      }

      id = R.id.mimsgaty_planetgif;
      ImageView mimsgatyPlanetgif = ViewBindings.findChildViewById(rootView, id);
      if (mimsgatyPlanetgif == null) {
        break missingId;
      }

      id = R.id.mimsgaty_receivemsg;
      TextView mimsgatyReceivemsg = ViewBindings.findChildViewById(rootView, id);
      if (mimsgatyReceivemsg == null) {
        break missingId;
      }

      id = R.id.mimsgaty_sendmsg;
      TextView mimsgatySendmsg = ViewBindings.findChildViewById(rootView, id);
      if (mimsgatySendmsg == null) {
        break missingId;
      }

      id = R.id.mimsgaty_sendmsggif;
      ImageView mimsgatySendmsggif = ViewBindings.findChildViewById(rootView, id);
      if (mimsgatySendmsggif == null) {
        break missingId;
      }

      id = R.id.mimsgaty_stargif;
      ImageView mimsgatyStargif = ViewBindings.findChildViewById(rootView, id);
      if (mimsgatyStargif == null) {
        break missingId;
      }

      id = R.id.mimsgaty_statebar;
      // Typed as View, this lookup accepts any view type under its id, while each typed lookup
      // above throws ClassCastException on a type mismatch.
      View mimsgatyStatebar = ViewBindings.findChildViewById(rootView, id);
      if (mimsgatyStatebar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new MimsgAtyBinding((RelativeLayout) rootView, mimsgatyBack, mimsgatyGetmsggif,
          mimsgatyMsgtip, mimsgatyPlanetgif, mimsgatyReceivemsg, mimsgatySendmsg,
          mimsgatySendmsggif, mimsgatyStargif, mimsgatyStatebar);
    }
    // Converts the int id into its full resource name, e.g. "com.braberia.dating:id/mimsgaty_back", so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
