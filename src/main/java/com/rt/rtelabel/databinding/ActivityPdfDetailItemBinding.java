/*
 * Binds the activity_pdf_detail_item layout to two required children, iv and tvChecked. inflate
 * produces the tree and bind checks both ids. bind returns a binding, or throws a
 * NullPointerException naming whichever id is absent first.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SquareImageW;

public final class ActivityPdfDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageW iv;

  @NonNull
  public final TextView tvChecked;

  /**
   * The constructor is private, and bind calls it only when both lookups returned non-null.
   */
  private ActivityPdfDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageW iv, @NonNull TextView tvChecked) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvChecked = tvChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and any attaching is done by addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With only two lookups, id at the throw is R.id.iv when the first view is absent, and
    // R.id.tvChecked when only the second is.
    missingId: {
      id = R.id.iv;
      SquareImageW iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvChecked;
      TextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new ActivityPdfDetailItemBinding((ConstraintLayout) rootView, iv, tvChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
