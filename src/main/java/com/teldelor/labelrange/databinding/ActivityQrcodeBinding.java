/*
 * Holds typed references to the views of the activity_qrcode layout, so callers reach them without
 * doing their own id lookups. Both inflate overloads inflate the layout and pass the root to bind,
 * which looks up 24 child views by id and builds the instance; bind can also be called directly on
 * a root that is already inflated. Every field is set once in the private constructor and never
 * changes, so an instance stays tied to one view tree. If a child is absent, bind throws a
 * NullPointerException naming the first absent id. If the root is not a ConstraintLayout, it fails
 * at the cast where the instance is built.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.EditTextInch;
import com.teldelor.labelrange.custom.SquareImageH;

public final class ActivityQrcodeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out only through getRoot, whose return type is
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCodeType;

  @NonNull
  public final ConstraintLayout clHeight;

  @NonNull
  public final ConstraintLayout clPaperSize;

  @NonNull
  public final ConstraintLayout clWidth;

  /**
   * Bound as a plain TextView, so only TextView methods are available on it without a cast, unlike
   * the EditText fields that follow.
   */
  @NonNull
  public final TextView etBarcodeType;

  @NonNull
  public final EditText etCopies;

  @NonNull
  public final EditText etDensity;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditTextInch etPaperHeight;

  @NonNull
  public final EditTextInch etPaperWidth;

  @NonNull
  public final EditText etSpeed;

  /**
   * The field names drop the underscore: hint1 and hint2 are filled from the ids hint_1 and
   * hint_2, so searching for the id name will not find these fields.
   */
  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final SquareImageH ivBack;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDown2;

  @NonNull
  public final SquareImageH ivPrint;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final SquareImageH ivScan;

  @NonNull
  public final TextView tvPaperHeight;

  @NonNull
  public final TextView tvPaperWidth;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * argument order must match the field list exactly, because many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCodeType,
      @NonNull ConstraintLayout clHeight, @NonNull ConstraintLayout clPaperSize,
      @NonNull ConstraintLayout clWidth, @NonNull TextView etBarcodeType, @NonNull EditText etCopies,
      @NonNull EditText etDensity, @NonNull EditText etDescription,
      @NonNull EditTextInch etPaperHeight, @NonNull EditTextInch etPaperWidth,
      @NonNull EditText etSpeed, @NonNull TextView hint1, @NonNull TextView hint2,
      @NonNull SquareImageH ivBack, @NonNull ImageView ivDown, @NonNull ImageView ivDown2,
      @NonNull SquareImageH ivPrint, @NonNull ImageView ivQrcode, @NonNull SquareImageH ivScan,
      @NonNull TextView tvPaperHeight, @NonNull TextView tvPaperWidth, @NonNull TextView tvPrint,
      @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCodeType = clCodeType;
    this.clHeight = clHeight;
    this.clPaperSize = clPaperSize;
    this.clWidth = clWidth;
    this.etBarcodeType = etBarcodeType;
    this.etCopies = etCopies;
    this.etDensity = etDensity;
    this.etDescription = etDescription;
    this.etPaperHeight = etPaperHeight;
    this.etPaperWidth = etPaperWidth;
    this.etSpeed = etSpeed;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.ivDown2 = ivDown2;
    this.ivPrint = ivPrint;
    this.ivQrcode = ivQrcode;
    this.ivScan = ivScan;
    this.tvPaperHeight = tvPaperHeight;
    this.tvPaperWidth = tvPaperWidth;
    this.tvPrint = tvPrint;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object that bind received. The binding itself is not a View, so this is the
   * view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with null and false: the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own top view and never parent. Passing parent still lets the inflater build layout
    // params for the root. For example, with attachToParent true the root is added as the last
    // child of parent before bind runs.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same finished tree in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup searches the descendants of rootView, in the fixed order of the fields. id is
    // reassigned before every lookup, so at a break it holds the id that failed. For example, if
    // etDensity is absent, clCodeType through etCopies succeed, id is left at R.id.etDensity, and
    // control jumps to the exception below.
    missingId: {
      id = R.id.clCodeType;
      ConstraintLayout clCodeType = ViewBindings.findChildViewById(rootView, id);
      if (clCodeType == null) {
        break missingId;
      }

      id = R.id.clHeight;
      ConstraintLayout clHeight = ViewBindings.findChildViewById(rootView, id);
      if (clHeight == null) {
        break missingId;
      }

      id = R.id.clPaperSize;
      ConstraintLayout clPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (clPaperSize == null) {
        break missingId;
      }

      id = R.id.clWidth;
      ConstraintLayout clWidth = ViewBindings.findChildViewById(rootView, id);
      if (clWidth == null) {
        break missingId;
      }

      id = R.id.etBarcodeType;
      TextView etBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (etBarcodeType == null) {
        break missingId;
      }

      id = R.id.etCopies;
      EditText etCopies = ViewBindings.findChildViewById(rootView, id);
      if (etCopies == null) {
        break missingId;
      }

      id = R.id.etDensity;
      EditText etDensity = ViewBindings.findChildViewById(rootView, id);
      if (etDensity == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etPaperHeight;
      EditTextInch etPaperHeight = ViewBindings.findChildViewById(rootView, id);
      if (etPaperHeight == null) {
        break missingId;
      }

      id = R.id.etPaperWidth;
      EditTextInch etPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (etPaperWidth == null) {
        break missingId;
      }

      id = R.id.etSpeed;
      EditText etSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etSpeed == null) {
        break missingId;
      }

      id = R.id.hint_1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint_2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      SquareImageH ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivDown2;
      ImageView ivDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDown2 == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      SquareImageH ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ivScan;
      SquareImageH ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tvPaperHeight;
      TextView tvPaperHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperHeight == null) {
        break missingId;
      }

      id = R.id.tvPaperWidth;
      TextView tvPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWidth == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The root is cast only here, so a root of another
      // type throws ClassCastException only after every child was found.
      return new ActivityQrcodeBinding((ConstraintLayout) rootView, clCodeType, clHeight,
          clPaperSize, clWidth, etBarcodeType, etCopies, etDensity, etDescription, etPaperHeight,
          etPaperWidth, etSpeed, hint1, hint2, ivBack, ivDown, ivDown2, ivPrint, ivQrcode, ivScan,
          tvPaperHeight, tvPaperWidth, tvPrint, tvSize, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. This
    // line is reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
