/*
 * Binds the fragment_crop_images layout: inflate builds the tree and passes it to bind, which
 * looks up three required children by ID and wraps them together with the root, or throws naming
 * the first missing ID. The root is cast rather than looked up, so the layout's top-level view
 * must be a ConstraintLayout.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;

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
      @NonNull ConstraintLayout cropImageView, @NonNull LinearLayout hint,
      @NonNull ImageView image) {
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

  /**
   * parent, when given, only supplies LayoutParams during inflation; with attachToParent true it
   * must be non-null for addView to succeed.
   */
  @NonNull
  public static FragmentCropImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crop_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropImagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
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

      // Reached only after cropImageView, hint and image were all found; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCropImagesBinding((ConstraintLayout) rootView, cropImageView, hint, image);
    }
    // id still holds the last ID tried, which is the one that failed, for example R.id.hint when
    // cropImageView was found but hint was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
