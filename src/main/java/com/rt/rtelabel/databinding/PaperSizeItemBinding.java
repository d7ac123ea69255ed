/*
 * Binds the paper_size_item layout, whose root is a ConstraintLayout, to two text views and a
 * nested ConstraintLayout. The inflate methods inflate without attaching, attach on request, and
 * hand the root to bind. bind finds the three children in order and returns a binding only when
 * all are present, otherwise it throws naming the first missing resource.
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

public final class PaperSizeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * A nested ConstraintLayout found by R.id.shape, distinct from the root ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout shape;

  @NonNull
  public final TextView sizeMM;

  private PaperSizeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ConstraintLayout shape, @NonNull TextView sizeMM) {
    this.rootView = rootView;
    this.name = name;
    this.shape = shape;
    this.sizeMM = sizeMM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paper_size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperSizeItemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // Ids are checked as name, shape, sizeMM; if only sizeMM is absent, two lookups succeed and
    // the third break leaves id as R.id.sizeMM for the message.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shape;
      ConstraintLayout shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.sizeMM;
      TextView sizeMM = ViewBindings.findChildViewById(rootView, id);
      if (sizeMM == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast fails.
      return new PaperSizeItemBinding((ConstraintLayout) rootView, name, shape, sizeMM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
