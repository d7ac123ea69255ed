/*
 * Typed view holder for a layout with a ConstraintLayout root holding a PDFView and a TopBarView.
 * inflate builds the tree and passes it to bind. bind returns the holder only if both children are
 * found and otherwise throws with the missing ID's name.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.TopBarView;

public final class ActivityFromUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_from_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFromUrlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // pdfview is checked first, so it is the one reported if both views are absent.
      id = R.id_2.pdfview;
      PDFView pdfview = ViewBindings.findChildViewById(rootView, id);
      if (pdfview == null) {
        break missingId;
      }

      id = R.id_2.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise it throws ClassCastException.
      return new ActivityFromUrlBinding((ConstraintLayout) rootView, pdfview, topBarView);
    }
    // The message carries the resource name looked up from the failing ID, not its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
