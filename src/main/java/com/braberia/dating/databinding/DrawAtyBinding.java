/*
 * Binds the draw_aty layout: a LinearLayout root with 25 required children of eight types, among
 * them a BoardView, two XMGridViews, two RangeSeekBars, seven LinearLayouts, three RelativeLayouts
 * and plain ImageViews and TextViews. inflate builds the tree and passes its root to bind, which
 * looks each id up in declaration order and returns a binding only when all 25 are found. The
 * binding only stores references; it sets no listeners, text or values on any of the views.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;
import com.braberia.dating.ui.boardview.BoardView;

public final class DrawAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawatyBack;

  /**
   * Typed as plain View, so bind accepts any view class under drawaty_board_color, and only View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View drawatyBoardColor;

  @NonNull
  public final ImageView drawatyBoardColordish;

  @NonNull
  public final XMGridView drawatyBoardGridview;

  /**
   * Typed RelativeLayout, as are the pen and rubber pop containers; the layout element must stay a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout drawatyBoardPopll;

  @NonNull
  public final LinearLayout drawatyBoardll;

  /**
   * BoardView comes from the app's ui.boardview package; this field gives its full API without
   * casting.
   */
  @NonNull
  public final BoardView drawatyBoardview;

  @NonNull
  public final LinearLayout drawatyCancelll;

  @NonNull
  public final LinearLayout drawatyClearll;

  @NonNull
  public final ImageView drawatyMenubgiv;

  @NonNull
  public final ImageView drawatyMenuiv;

  @NonNull
  public final LinearLayout drawatyMenull;

  /**
   * Also plain View, like drawatyBoardColor, so any view class is accepted here.
   */
  @NonNull
  public final View drawatyPenColor;

  @NonNull
  public final ImageView drawatyPenColordish;

  @NonNull
  public final XMGridView drawatyPenGridview;

  @NonNull
  public final RelativeLayout drawatyPenPopll;

  @NonNull
  public final TextView drawatyPenSizetv;

  @NonNull
  public final LinearLayout drawatyPencelll;

  /**
   * RangeSeekBar comes from com.jaygoo.widget; the rubber seek bar below has the same type and is
   * looked up separately.
   */
  @NonNull
  public final RangeSeekBar drawatyPenseekbar;

  @NonNull
  public final RelativeLayout drawatyRubberPopll;

  @NonNull
  public final TextView drawatyRubberSizetv;

  @NonNull
  public final LinearLayout drawatyRubberll;

  @NonNull
  public final RangeSeekBar drawatyRubberseekbar;

  @NonNull
  public final LinearLayout drawatySavell;

  @NonNull
  public final TextView drawatySend;

  /**
   * Seven parameters are LinearLayouts, five ImageViews, and three each RelativeLayouts and
   * TextViews, so many neighbours share a type; this order, the field assignments and the argument
   * list in bind must line up, since a swap between same-typed views compiles and silently binds
   * the wrong view.
   */
  private DrawAtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView drawatyBack,
      @NonNull View drawatyBoardColor, @NonNull ImageView drawatyBoardColordish,
      @NonNull XMGridView drawatyBoardGridview, @NonNull RelativeLayout drawatyBoardPopll,
      @NonNull LinearLayout drawatyBoardll, @NonNull BoardView drawatyBoardview,
      @NonNull LinearLayout drawatyCancelll, @NonNull LinearLayout drawatyClearll,
      @NonNull ImageView drawatyMenubgiv, @NonNull ImageView drawatyMenuiv,
      @NonNull LinearLayout drawatyMenull, @NonNull View drawatyPenColor,
      @NonNull ImageView drawatyPenColordish, @NonNull XMGridView drawatyPenGridview,
      @NonNull RelativeLayout drawatyPenPopll, @NonNull TextView drawatyPenSizetv,
      @NonNull LinearLayout drawatyPencelll, @NonNull RangeSeekBar drawatyPenseekbar,
      @NonNull RelativeLayout drawatyRubberPopll, @NonNull TextView drawatyRubberSizetv,
      @NonNull LinearLayout drawatyRubberll, @NonNull RangeSeekBar drawatyRubberseekbar,
      @NonNull LinearLayout drawatySavell, @NonNull TextView drawatySend) {
    this.rootView = rootView;
    this.drawatyBack = drawatyBack;
    this.drawatyBoardColor = drawatyBoardColor;
    this.drawatyBoardColordish = drawatyBoardColordish;
    this.drawatyBoardGridview = drawatyBoardGridview;
    this.drawatyBoardPopll = drawatyBoardPopll;
    this.drawatyBoardll = drawatyBoardll;
    this.drawatyBoardview = drawatyBoardview;
    this.drawatyCancelll = drawatyCancelll;
    this.drawatyClearll = drawatyClearll;
    this.drawatyMenubgiv = drawatyMenubgiv;
    this.drawatyMenuiv = drawatyMenuiv;
    this.drawatyMenull = drawatyMenull;
    this.drawatyPenColor = drawatyPenColor;
    this.drawatyPenColordish = drawatyPenColordish;
    this.drawatyPenGridview = drawatyPenGridview;
    this.drawatyPenPopll = drawatyPenPopll;
    this.drawatyPenSizetv = drawatyPenSizetv;
    this.drawatyPencelll = drawatyPencelll;
    this.drawatyPenseekbar = drawatyPenseekbar;
    this.drawatyRubberPopll = drawatyRubberPopll;
    this.drawatyRubberSizetv = drawatyRubberSizetv;
    this.drawatyRubberll = drawatyRubberll;
    this.drawatyRubberseekbar = drawatyRubberseekbar;
    this.drawatySavell = drawatySavell;
    this.drawatySend = drawatySend;
  }

  /**
   * Returns the LinearLayout passed to bind, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching; the root has no layout params until
    // the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawAtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; addView below does it when asked, so bind receives the
    // LinearLayout root rather than the parent, and a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.draw_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawAtyBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-five lookups share this labeled block, and id is reassigned before each, so whichever
    // lookup first returns null leaves its own id behind. Example: if drawaty_menull is absent,
    // the eleven lookups before it succeed, id equals R.id.drawaty_menull and the remaining
    // thirteen never run.
    missingId: {
      // Renaming an id in the layout removes its R.id constant, which fails the build rather than
      // this lookup.
      id = R.id.drawaty_back;
      ImageView drawatyBack = ViewBindings.findChildViewById(rootView, id);
      if (drawatyBack == null) {
        break missingId;
      }

      id = R.id.drawaty_board_color;
      // T of findChildViewById is inferred as View here, so this lookup only checks that some view
      // has the id.
      View drawatyBoardColor = ViewBindings.findChildViewById(rootView, id);
      if (drawatyBoardColor == null) {
        break missingId;
      }

      id = R.id.drawaty_board_colordish;
      ImageView drawatyBoardColordish = ViewBindings.findChildViewById(rootView, id);
      if (drawatyBoardColordish == null) {
        break missingId;
      }

      id = R.id.drawaty_board_gridview;
      XMGridView drawatyBoardGridview = ViewBindings.findChildViewById(rootView, id);
      if (drawatyBoardGridview == null) {
        break missingId;
      }

      id = R.id.drawaty_board_popll;
      RelativeLayout drawatyBoardPopll = ViewBindings.findChildViewById(rootView, id);
      if (drawatyBoardPopll == null) {
        break missingId;
      }

      id = R.id.drawaty_boardll;
      LinearLayout drawatyBoardll = ViewBindings.findChildViewById(rootView, id);
      if (drawatyBoardll == null) {
        break missingId;
      }

      id = R.id.drawaty_boardview;
      // The assignment casts the result to BoardView, so a view of another class under
      // drawaty_boardview throws ClassCastException instead of breaking to the missing-view
      // message.
      BoardView drawatyBoardview = ViewBindings.findChildViewById(rootView, id);
      if (drawatyBoardview == null) {
        break missingId;
      }

      id = R.id.drawaty_cancelll;
      LinearLayout drawatyCancelll = ViewBindings.findChildViewById(rootView, id);
      if (drawatyCancelll == null) {
        break missingId;
      }

      id = R.id.drawaty_clearll;
      LinearLayout drawatyClearll = ViewBindings.findChildViewById(rootView, id);
      if (drawatyClearll == null) {
        break missingId;
      }

      id = R.id.drawaty_menubgiv;
      ImageView drawatyMenubgiv = ViewBindings.findChildViewById(rootView, id);
      if (drawatyMenubgiv == null) {
        break missingId;
      }

      id = R.id.drawaty_menuiv;
      ImageView drawatyMenuiv = ViewBindings.findChildViewById(rootView, id);
      if (drawatyMenuiv == null) {
        break missingId;
      }

      id = R.id.drawaty_menull;
      LinearLayout drawatyMenull = ViewBindings.findChildViewById(rootView, id);
      if (drawatyMenull == null) {
        break missingId;
      }

      id = R.id.drawaty_pen_color;
      View drawatyPenColor = ViewBindings.findChildViewById(rootView, id);
      if (drawatyPenColor == null) {
        break missingId;
      }

      id = R.id.drawaty_pen_colordish;
      ImageView drawatyPenColordish = ViewBindings.findChildViewById(rootView, id);
      if (drawatyPenColordish == null) {
        break missingId;
      }

      id = R.id.drawaty_pen_gridview;
      XMGridView drawatyPenGridview = ViewBindings.findChildViewById(rootView, id);
      if (drawatyPenGridview == null) {
        break missingId;
      }

      id = R.id.drawaty_pen_popll;
      RelativeLayout drawatyPenPopll = ViewBindings.findChildViewById(rootView, id);
      if (drawatyPenPopll == null) {
        break missingId;
      }

      id = R.id.drawaty_pen_sizetv;
      TextView drawatyPenSizetv = ViewBindings.findChildViewById(rootView, id);
      if (drawatyPenSizetv == null) {
        break missingId;
      }

      id = R.id.drawaty_pencelll;
      LinearLayout drawatyPencelll = ViewBindings.findChildViewById(rootView, id);
      if (drawatyPencelll == null) {
        break missingId;
      }

      id = R.id.drawaty_penseekbar;
      RangeSeekBar drawatyPenseekbar = ViewBindings.findChildViewById(rootView, id);
      if (drawatyPenseekbar == null) {
        break missingId;
      }

      id = R.id.drawaty_rubber_popll;
      RelativeLayout drawatyRubberPopll = ViewBindings.findChildViewById(rootView, id);
      if (drawatyRubberPopll == null) {
        break missingId;
      }

      id = R.id.drawaty_rubber_sizetv;
      TextView drawatyRubberSizetv = ViewBindings.findChildViewById(rootView, id);
      if (drawatyRubberSizetv == null) {
        break missingId;
      }

      id = R.id.drawaty_rubberll;
      LinearLayout drawatyRubberll = ViewBindings.findChildViewById(rootView, id);
      if (drawatyRubberll == null) {
        break missingId;
      }

      id = R.id.drawaty_rubberseekbar;
      RangeSeekBar drawatyRubberseekbar = ViewBindings.findChildViewById(rootView, id);
      if (drawatyRubberseekbar == null) {
        break missingId;
      }

      id = R.id.drawaty_savell;
      LinearLayout drawatySavell = ViewBindings.findChildViewById(rootView, id);
      if (drawatySavell == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call.
      id = R.id.drawaty_send;
      TextView drawatySend = ViewBindings.findChildViewById(rootView, id);
      if (drawatySend == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all 25 lookups, so a root of another type gives
      // ClassCastException; the arguments follow the constructor's parameter order exactly.
      return new DrawAtyBinding((LinearLayout) rootView, drawatyBack, drawatyBoardColor,
          drawatyBoardColordish, drawatyBoardGridview, drawatyBoardPopll, drawatyBoardll,
          drawatyBoardview, drawatyCancelll, drawatyClearll, drawatyMenubgiv, drawatyMenuiv,
          drawatyMenull, drawatyPenColor, drawatyPenColordish, drawatyPenGridview, drawatyPenPopll,
          drawatyPenSizetv, drawatyPencelll, drawatyPenseekbar, drawatyRubberPopll,
          drawatyRubberSizetv, drawatyRubberll, drawatyRubberseekbar, drawatySavell, drawatySend);
    }
    // Reached only through a break; getResourceName expands the stored id into its package:id/name
    // form, so the message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
