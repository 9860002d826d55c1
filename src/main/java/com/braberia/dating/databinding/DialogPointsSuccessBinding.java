/*
 * Gives typed access to seven child views of the dialog_points_success layout under a
 * RelativeLayout root: an ImageView, three TextViews, two plain Views and a RecyclerView. bind
 * looks them up by ID in declaration order and builds the instance only when all seven are found.
 * Otherwise it throws a NullPointerException that names the first missing ID. The inflate methods
 * differ only in whether and where the new root is attached before that same bind runs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class DialogPointsSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogPointsClose;

  @NonNull
  public final TextView dialogPointsDay;

  /**
   * Both line fields are typed as plain View, so any view class with these IDs passes the lookup.
   */
  @NonNull
  public final View dialogPointsLeftline;

  @NonNull
  public final View dialogPointsRightline;

  @NonNull
  public final RecyclerView dialogPointsRv;

  @NonNull
  public final TextView dialogPointsScore;

  @NonNull
  public final TextView dialogPointsTaskbtn;

  /**
   * Private; bind is the only caller, so each reference stored here has already passed a null
   * check.
   */
  private DialogPointsSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogPointsClose, @NonNull TextView dialogPointsDay,
      @NonNull View dialogPointsLeftline, @NonNull View dialogPointsRightline,
      @NonNull RecyclerView dialogPointsRv, @NonNull TextView dialogPointsScore,
      @NonNull TextView dialogPointsTaskbtn) {
    this.rootView = rootView;
    this.dialogPointsClose = dialogPointsClose;
    this.dialogPointsDay = dialogPointsDay;
    this.dialogPointsLeftline = dialogPointsLeftline;
    this.dialogPointsRightline = dialogPointsRightline;
    this.dialogPointsRv = dialogPointsRv;
    this.dialogPointsScore = dialogPointsScore;
    this.dialogPointsTaskbtn = dialogPointsTaskbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attachToRoot false in the inflater call so the return value is the layout root, not
   * parent, which is what bind expects to cast to RelativeLayout.
   */
  @NonNull
  public static DialogPointsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_points_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_points_close;
      ImageView dialogPointsClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointsClose == null) {
        break missingId;
      }

      id = R.id.dialog_points_day;
      TextView dialogPointsDay = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointsDay == null) {
        break missingId;
      }

      id = R.id.dialog_points_leftline;
      View dialogPointsLeftline = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointsLeftline == null) {
        break missingId;
      }

      id = R.id.dialog_points_rightline;
      View dialogPointsRightline = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointsRightline == null) {
        break missingId;
      }

      id = R.id.dialog_points_rv;
      // The generic lookup result is cast to RecyclerView on assignment, so a different view class
      // at dialog_points_rv throws ClassCastException instead of taking the missing-view path.
      RecyclerView dialogPointsRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointsRv == null) {
        break missingId;
      }

      id = R.id.dialog_points_score;
      TextView dialogPointsScore = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointsScore == null) {
        break missingId;
      }

      id = R.id.dialog_points_taskbtn;
      TextView dialogPointsTaskbtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointsTaskbtn == null) {
        break missingId;
      }

      return new DialogPointsSuccessBinding((RelativeLayout) rootView, dialogPointsClose,
          dialogPointsDay, dialogPointsLeftline, dialogPointsRightline, dialogPointsRv,
          dialogPointsScore, dialogPointsTaskbtn);
    }
    // Example: with the five views through dialog_points_rv found and dialog_points_score absent,
    // id equals R.id.dialog_points_score here, and dialog_points_taskbtn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
