/*
 * Binds the dialog_new_label layout, the largest tree here, with sixteen child views under a
 * LinearLayout root. The children are image views, edit texts, LinearLayouts, a ConstraintLayout
 * and text views. Both inflate overloads funnel into bind, which resolves each id in the order the
 * fields are declared and passes the found views to the private constructor in that same order. A
 * single missing id aborts the whole binding with a NullPointerException naming it, so callers get
 * either every reference or none.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

/**
 * Instances are created only through bind, since the constructor is private.
 */
public final class DialogNewLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etDiameter;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivRectangular;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llH;

  @NonNull
  public final LinearLayout llShapeCircle;

  @NonNull
  public final LinearLayout llShapeRectangle;

  @NonNull
  public final LinearLayout llW;

  /**
   * shap is the one ConstraintLayout field; the root and the other layout fields are
   * LinearLayouts, so a type change for this view must be matched here and in bind.
   */
  @NonNull
  public final ConstraintLayout shap;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvCreat;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvW;

  /**
   * The parameter order must match the argument order in bind. Several neighbouring parameters
   * share a type, such as etDiameter, etHeight and etWidth, so a swap would compile but store
   * views in the wrong fields.
   */
  private DialogNewLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText etDiameter, @NonNull EditText etHeight, @NonNull EditText etWidth,
      @NonNull ImageView ivCircle, @NonNull ImageView ivRectangular,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llH,
      @NonNull LinearLayout llShapeCircle, @NonNull LinearLayout llShapeRectangle,
      @NonNull LinearLayout llW, @NonNull ConstraintLayout shap, @NonNull TextView tvCircle,
      @NonNull TextView tvCreat, @NonNull TextView tvH, @NonNull TextView tvW) {
    this.rootView = rootView;
    this.close = close;
    this.etDiameter = etDiameter;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.ivCircle = ivCircle;
    this.ivRectangular = ivRectangular;
    this.llCircle = llCircle;
    this.llH = llH;
    this.llShapeCircle = llShapeCircle;
    this.llShapeRectangle = llShapeRectangle;
    this.llW = llW;
    this.shap = shap;
    this.tvCircle = tvCircle;
    this.tvCreat = tvCreat;
    this.tvH = tvH;
    this.tvW = tvW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs for its
    // LinearLayout cast; the check below handles attachToParent.
    View root = inflater.inflate(R.layout.dialog_new_label, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is attached before bind runs, so it stays attached
      // even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns when all are found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etDiameter;
      EditText etDiameter = ViewBindings.findChildViewById(rootView, id);
      if (etDiameter == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWidth;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivRectangular;
      ImageView ivRectangular = ViewBindings.findChildViewById(rootView, id);
      if (ivRectangular == null) {
        break missingId;
      }

      id = R.id.llCircle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.llH;
      LinearLayout llH = ViewBindings.findChildViewById(rootView, id);
      if (llH == null) {
        break missingId;
      }

      id = R.id.llShapeCircle;
      LinearLayout llShapeCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShapeCircle == null) {
        break missingId;
      }

      id = R.id.llShapeRectangle;
      LinearLayout llShapeRectangle = ViewBindings.findChildViewById(rootView, id);
      if (llShapeRectangle == null) {
        break missingId;
      }

      id = R.id.llW;
      LinearLayout llW = ViewBindings.findChildViewById(rootView, id);
      if (llW == null) {
        break missingId;
      }

      id = R.id.shap;
      // As with every lookup here, a view with this id but of the wrong class fails with a
      // ClassCastException at this assignment, not through the missing-id path.
      ConstraintLayout shap = ViewBindings.findChildViewById(rootView, id);
      if (shap == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tvCreat;
      TextView tvCreat = ViewBindings.findChildViewById(rootView, id);
      if (tvCreat == null) {
        break missingId;
      }

      id = R.id.tvH;
      TextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tvW;
      TextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      // The sixteen found views are passed in field order; the root cast fails for any root that
      // is not a LinearLayout.
      return new DialogNewLabelBinding((LinearLayout) rootView, close, etDiameter, etHeight,
          etWidth, ivCircle, ivRectangular, llCircle, llH, llShapeCircle, llShapeRectangle, llW,
          shap, tvCircle, tvCreat, tvH, tvW);
    }
    // Example: without llW and tvW, the search stops at llW, the eleventh lookup, and only llW is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
