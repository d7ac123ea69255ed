/*
 * Builds a typed holder for the activity_pdf_detail_item layout. The inflate overloads create the
 * tree and pass its root to bind. bind finds the two child views by ID and passes them to the
 * private constructor, so both fields are non-null once an instance exists. A missing view throws
 * a NullPointerException that names its resource.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.SquareImageW;

public final class ActivityPdfDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageW iv;

  @NonNull
  public final TextView tvChecked;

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
    // No attachment happens during inflation. The root is added to parent only when attachToParent
    // is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_pdf_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPdfDetailItemBinding((ConstraintLayout) rootView, iv, tvChecked);
    }
    // id holds whichever of the two IDs failed. If iv and tvChecked are both missing, iv is
    // checked first, so iv is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
