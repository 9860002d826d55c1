package com.braberia.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.dating.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views of pdfpreview_aty: the title bar and the PDF view that shows the downloaded
 * file.
 */
public final class PdfpreviewAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfpreviewatyPdfview;

  @NonNull
  public final CommonTitlebarBinding pdfpreviewatyTitlebar;

  private PdfpreviewAtyBinding(@NonNull LinearLayout rootView,
      @NonNull PDFView pdfpreviewatyPdfview, @NonNull CommonTitlebarBinding pdfpreviewatyTitlebar) {
    this.rootView = rootView;
    this.pdfpreviewatyPdfview = pdfpreviewatyPdfview;
    this.pdfpreviewatyTitlebar = pdfpreviewatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfpreviewAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfpreviewAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pdfpreview_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfpreviewAtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.pdfpreviewaty_pdfview;
      PDFView pdfpreviewatyPdfview = ViewBindings.findChildViewById(rootView, id);
      if (pdfpreviewatyPdfview == null) {
        break missingId;
      }

      id = R.id.pdfpreviewaty_titlebar;
      View pdfpreviewatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (pdfpreviewatyTitlebar == null) {
        break missingId;
      }
      // The included common_titlebar layout is held as its own binding.
      CommonTitlebarBinding binding_pdfpreviewatyTitlebar = CommonTitlebarBinding.bind(pdfpreviewatyTitlebar);

      // Throws ClassCastException if the root of pdfpreview_aty is not a LinearLayout.
      return new PdfpreviewAtyBinding((LinearLayout) rootView, pdfpreviewatyPdfview,
          binding_pdfpreviewatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
