/*
 * Holds typed references to the CropImageView, three LinearLayouts and the top bar of the
 * activity_crop_rotate layout, under a LinearLayout root. inflate creates the views, and bind
 * looks up all five by ID. bind creates the instance only if every lookup succeeds; otherwise it
 * throws a NullPointerException that names the first absent ID.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.TopBarView;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCropRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * ivReset and ivRotate are typed LinearLayout, so only LinearLayout members can be reached
   * through them without a cast.
   */
  @NonNull
  public final LinearLayout ivReset;

  @NonNull
  public final LinearLayout ivRotate;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final TopBarView topBarView;

  private ActivityCropRotateBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull LinearLayout ivReset,
      @NonNull LinearLayout ivRotate, @NonNull LinearLayout llControls,
      @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.ivReset = ivReset;
    this.ivRotate = ivRotate;
    this.llControls = llControls;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_crop_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropRotateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The checks run in field order with cropImageView first, so the reported ID is the earliest
    // missing one in that order.
    missingId: {
      id = R.id.cropImageView;
      // Assigning the lookup to CropImageView means a view of another class with this ID throws
      // ClassCastException instead of a missing-view error.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.ivReset;
      LinearLayout ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ivRotate;
      LinearLayout ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.llControls;
      LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // The root cast assumes activity_crop_rotate has a LinearLayout at its top; any other root
      // type throws ClassCastException.
      return new ActivityCropRotateBinding((LinearLayout) rootView, cropImageView, ivReset, ivRotate,
          llControls, topBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
