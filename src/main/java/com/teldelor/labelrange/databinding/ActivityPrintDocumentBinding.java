/*
 * Wraps the print-document screen's view tree. inflate builds it from
 * R.layout.activity_print_document and hands the root to bind. bind finds six required children by
 * id and stores them, with the ConstraintLayout root, in final fields. Callers use getRoot as the
 * content view and reach the children through the public fields. bind can also be called directly
 * on a tree inflated elsewhere, as long as its root is a ConstraintLayout that holds every listed
 * child.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.TopBarView;

public final class ActivityPrintDocumentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TopBarView topBarView;

  private ActivityPrintDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull RecyclerView recycleView,
      @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.recycleView = recycleView;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit its type;
    // attaching is left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_print_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup leaves this block, skipping the later lookups and the constructor, and
    // reaches the throw with id still set to the absent view. For example, if image_2 is found but
    // image_3 is not, the message names image_3, and image_4 onward are never searched.
    missingId: {
      id = R.id_2.image_2;
      // findChildViewById searches below rootView, not rootView itself.
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id_2.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id_2.image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id_2.image_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id_2.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id_2.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though
      // every child was found.
      return new ActivityPrintDocumentBinding((ConstraintLayout) rootView, image2, image3, image4,
          image5, recycleView, topBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
