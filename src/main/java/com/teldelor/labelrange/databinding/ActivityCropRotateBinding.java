/*
 * Typed view holder for the crop-and-rotate layout, all under a LinearLayout root. It exposes a
 * CropImageView from the cropper library, two LinearLayout controls named ivReset and ivRotate,
 * their container llControls and a TopBarView. inflate builds the tree and calls bind, which
 * either returns a fully populated holder or throws, naming the first absent ID.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.TopBarView;

public final class ActivityCropRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Declared as LinearLayout, so the view with this ID in the layout must be a LinearLayout or a
   * subclass for bind to succeed.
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
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even if asked to; addView below attaches instead and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropRotateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order. If both cropImageView and topBarView are missing, the message
      // names cropImageView.
      id = R.id_2.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id_2.ivReset;
      LinearLayout ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id_2.ivRotate;
      LinearLayout ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id_2.llControls;
      LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id_2.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityCropRotateBinding((LinearLayout) rootView, cropImageView, ivReset, ivRotate,
          llControls, topBarView);
    }
    // id keeps the failing ID, which is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
