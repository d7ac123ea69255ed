/*
 * Holds typed references to the PDFView and top bar of the activity_from_url layout, plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind returns an instance
 * only when both views are found; otherwise it throws a NullPointerException naming the absent ID.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.TopBarView;

public final class ActivityFromUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PDFView comes from the com.github.barteksc.pdfviewer library; binding only locates it and
   * loads no document.
   */
  @NonNull
  public final PDFView pdfview;

  @NonNull
  public final TopBarView topBarView;

  private ActivityFromUrlBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfview,
      @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.pdfview = pdfview;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFromUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFromUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.activity_from_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFromUrlBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // pdfview is checked first, so if both views are missing the message names pdfview.
      id = R.id.pdfview;
      PDFView pdfview = ViewBindings.findChildViewById(rootView, id);
      if (pdfview == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityFromUrlBinding((ConstraintLayout) rootView, pdfview, topBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
