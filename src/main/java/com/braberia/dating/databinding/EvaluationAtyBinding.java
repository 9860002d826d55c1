package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.braberia.dating.ui.XMGridView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed access to the views of evaluation_aty: the store summary, the three star-rating
 * rows, the review text with its length tip, the photo grid and the submit button.
 */
public final class EvaluationAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluationatyCommit;

  @NonNull
  public final EditText evaluationatyContent;

  @NonNull
  public final RecyclerView evaluationatyEnvironmentrv;

  @NonNull
  public final XMGridView evaluationatyGridview;

  @NonNull
  public final TextView evaluationatyLengthtip;

  @NonNull
  public final RecyclerView evaluationatyServicerv;

  @NonNull
  public final TextView evaluationatyStoreaddress;

  @NonNull
  public final RoundedImageView evaluationatyStoreimg;

  @NonNull
  public final TextView evaluationatyStorename;

  @NonNull
  public final TextView evaluationatyTime;

  @NonNull
  public final CommonTitlebarBinding evaluationatyTitlebar;

  @NonNull
  public final RecyclerView evaluationatyTotalrv;

  private EvaluationAtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluationatyCommit, @NonNull EditText evaluationatyContent,
      @NonNull RecyclerView evaluationatyEnvironmentrv, @NonNull XMGridView evaluationatyGridview,
      @NonNull TextView evaluationatyLengthtip, @NonNull RecyclerView evaluationatyServicerv,
      @NonNull TextView evaluationatyStoreaddress, @NonNull RoundedImageView evaluationatyStoreimg,
      @NonNull TextView evaluationatyStorename, @NonNull TextView evaluationatyTime,
      @NonNull CommonTitlebarBinding evaluationatyTitlebar,
      @NonNull RecyclerView evaluationatyTotalrv) {
    this.rootView = rootView;
    this.evaluationatyCommit = evaluationatyCommit;
    this.evaluationatyContent = evaluationatyContent;
    this.evaluationatyEnvironmentrv = evaluationatyEnvironmentrv;
    this.evaluationatyGridview = evaluationatyGridview;
    this.evaluationatyLengthtip = evaluationatyLengthtip;
    this.evaluationatyServicerv = evaluationatyServicerv;
    this.evaluationatyStoreaddress = evaluationatyStoreaddress;
    this.evaluationatyStoreimg = evaluationatyStoreimg;
    this.evaluationatyStorename = evaluationatyStorename;
    this.evaluationatyTime = evaluationatyTime;
    this.evaluationatyTitlebar = evaluationatyTitlebar;
    this.evaluationatyTotalrv = evaluationatyTotalrv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below and
    // only on request.
    View root = inflater.inflate(R.layout.evaluation_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationAtyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first view missing.
    missingId: {
      id = R.id.evaluationaty_commit;
      TextView evaluationatyCommit = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyCommit == null) {
        break missingId;
      }

      id = R.id.evaluationaty_content;
      EditText evaluationatyContent = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyContent == null) {
        break missingId;
      }

      id = R.id.evaluationaty_environmentrv;
      RecyclerView evaluationatyEnvironmentrv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyEnvironmentrv == null) {
        break missingId;
      }

      id = R.id.evaluationaty_gridview;
      XMGridView evaluationatyGridview = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyGridview == null) {
        break missingId;
      }

      id = R.id.evaluationaty_lengthtip;
      TextView evaluationatyLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyLengthtip == null) {
        break missingId;
      }

      id = R.id.evaluationaty_servicerv;
      RecyclerView evaluationatyServicerv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyServicerv == null) {
        break missingId;
      }

      id = R.id.evaluationaty_storeaddress;
      TextView evaluationatyStoreaddress = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyStoreaddress == null) {
        break missingId;
      }

      id = R.id.evaluationaty_storeimg;
      RoundedImageView evaluationatyStoreimg = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyStoreimg == null) {
        break missingId;
      }

      id = R.id.evaluationaty_storename;
      TextView evaluationatyStorename = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyStorename == null) {
        break missingId;
      }

      id = R.id.evaluationaty_time;
      TextView evaluationatyTime = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyTime == null) {
        break missingId;
      }

      id = R.id.evaluationaty_titlebar;
      View evaluationatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyTitlebar == null) {
        break missingId;
      }
      // The included layout is kept as its own binding class, not as a plain View.
      CommonTitlebarBinding binding_evaluationatyTitlebar = CommonTitlebarBinding.bind(evaluationatyTitlebar);

      id = R.id.evaluationaty_totalrv;
      RecyclerView evaluationatyTotalrv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationatyTotalrv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new EvaluationAtyBinding((LinearLayout) rootView, evaluationatyCommit,
          evaluationatyContent, evaluationatyEnvironmentrv, evaluationatyGridview,
          evaluationatyLengthtip, evaluationatyServicerv, evaluationatyStoreaddress,
          evaluationatyStoreimg, evaluationatyStorename, evaluationatyTime,
          binding_evaluationatyTitlebar, evaluationatyTotalrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
