/*
 * Binds the report_aty view tree, giving typed access to its children, one of which is held as a
 * nested CommonTitlebarBinding instead of a plain view. inflate builds the tree and delegates to
 * bind, which resolves each required id in order and wraps the title bar view in its own binding.
 * It then returns a new instance or throws, naming the first missing id.
 */
package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;

public final class ReportAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportatyCommit;

  @NonNull
  public final EditText reportatyContent;

  @NonNull
  public final TextView reportatyLengthtip;

  /**
   * Stores the binding returned by CommonTitlebarBinding.bind rather than the raw view found at
   * reportaty_titlebar.
   */
  @NonNull
  public final CommonTitlebarBinding reportatyTitlebar;

  @NonNull
  public final TextView reportatyType1;

  @NonNull
  public final TextView reportatyType2;

  @NonNull
  public final TextView reportatyType3;

  @NonNull
  public final TextView reportatyType4;

  @NonNull
  public final TextView reportatyType5;

  @NonNull
  public final TextView reportatyType6;

  private ReportAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView reportatyCommit,
      @NonNull EditText reportatyContent, @NonNull TextView reportatyLengthtip,
      @NonNull CommonTitlebarBinding reportatyTitlebar, @NonNull TextView reportatyType1,
      @NonNull TextView reportatyType2, @NonNull TextView reportatyType3,
      @NonNull TextView reportatyType4, @NonNull TextView reportatyType5,
      @NonNull TextView reportatyType6) {
    this.rootView = rootView;
    this.reportatyCommit = reportatyCommit;
    this.reportatyContent = reportatyContent;
    this.reportatyLengthtip = reportatyLengthtip;
    this.reportatyTitlebar = reportatyTitlebar;
    this.reportatyType1 = reportatyType1;
    this.reportatyType2 = reportatyType2;
    this.reportatyType3 = reportatyType3;
    this.reportatyType4 = reportatyType4;
    this.reportatyType5 = reportatyType5;
    this.reportatyType6 = reportatyType6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_aty, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAtyBinding bind(@NonNull View rootView) {
    int id;
    // A break on any null skips the return and leaves id on the failed entry; if reportaty_content
    // and reportaty_type4 are both missing, the content check breaks first and type4 is never
    // looked up.
    missingId: {
      id = R.id.reportaty_commit;
      TextView reportatyCommit = ViewBindings.findChildViewById(rootView, id);
      if (reportatyCommit == null) {
        break missingId;
      }

      id = R.id.reportaty_content;
      EditText reportatyContent = ViewBindings.findChildViewById(rootView, id);
      if (reportatyContent == null) {
        break missingId;
      }

      id = R.id.reportaty_lengthtip;
      TextView reportatyLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (reportatyLengthtip == null) {
        break missingId;
      }

      id = R.id.reportaty_titlebar;
      // Found as a plain View because only CommonTitlebarBinding.bind needs to work with its
      // contents.
      View reportatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (reportatyTitlebar == null) {
        break missingId;
      }
      // Runs only after the null check, so bind never receives null here; anything it throws
      // leaves this method as is, not through the missing-id message below.
      CommonTitlebarBinding binding_reportatyTitlebar = CommonTitlebarBinding.bind(reportatyTitlebar);

      id = R.id.reportaty_type1;
      TextView reportatyType1 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyType1 == null) {
        break missingId;
      }

      id = R.id.reportaty_type2;
      TextView reportatyType2 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyType2 == null) {
        break missingId;
      }

      id = R.id.reportaty_type3;
      TextView reportatyType3 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyType3 == null) {
        break missingId;
      }

      id = R.id.reportaty_type4;
      TextView reportatyType4 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyType4 == null) {
        break missingId;
      }

      id = R.id.reportaty_type5;
      TextView reportatyType5 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyType5 == null) {
        break missingId;
      }

      id = R.id.reportaty_type6;
      TextView reportatyType6 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyType6 == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of another type throws ClassCastException.
      return new ReportAtyBinding((LinearLayout) rootView, reportatyCommit, reportatyContent,
          reportatyLengthtip, binding_reportatyTitlebar, reportatyType1, reportatyType2,
          reportatyType3, reportatyType4, reportatyType5, reportatyType6);
    }
    // The message carries the full resource name, for example
    // "com.braberia.dating:id/reportaty_type4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
