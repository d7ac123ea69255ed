/*
 * Gives typed access to the views of the fragment_crop_images layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and bind then looks up cropImageView, hint and
 * image below that root. All three must exist; the first one not found stops bind with a
 * NullPointerException naming its ID.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class FragmentCropImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cropImageView;

  @NonNull
  public final LinearLayout hint;

  @NonNull
  public final ImageView image;

  private FragmentCropImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cropImageView, @NonNull LinearLayout hint, @NonNull ImageView image) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.hint = hint;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crop_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three children in a fixed order (cropImageView, then hint, then image), so when
   * several are missing the error names the first of them.
   */
  @NonNull
  public static FragmentCropImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropImageView;
      ConstraintLayout cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.hint;
      LinearLayout hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it is only reached once all three
      // lookups have returned views.
      return new FragmentCropImagesBinding((ConstraintLayout) rootView, cropImageView, hint, image);
    }
    // For example, a missing image view leaves id at R.id.image, and the exception message ends
    // with a name of the form package:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
