/*
 * Binds the label_and_insert_item layout to an image field and a text field of the app's own
 * SingleLineOmissionTextView type. Both inflate methods inflate without attaching, optionally add
 * the root to the parent, and pass it to bind. bind finds the two children by id and constructs
 * the binding only when both exist; otherwise it throws naming the absent view's resource.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.SingleLineOmissionTextView;

public final class LabelAndInsertItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGrid;

  /**
   * Typed as SingleLineOmissionTextView, so the view with id tv_grid_desc must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SingleLineOmissionTextView tvGridDesc;

  private LabelAndInsertItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGrid,
      @NonNull SingleLineOmissionTextView tvGridDesc) {
    this.rootView = rootView;
    this.ivGrid = ivGrid;
    this.tvGridDesc = tvGridDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelAndInsertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelAndInsertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.label_and_insert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelAndInsertItemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.iv_grid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.tv_grid_desc;
      SingleLineOmissionTextView tvGridDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGridDesc == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root itself must be a LinearLayout or this
      // cast fails.
      return new LabelAndInsertItemBinding((LinearLayout) rootView, ivGrid, tvGridDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
