/*
 * Gives typed access to the views of the fragment_attribute_qr layout, rooted in a ScrollView.
 * Both inflate methods inflate that layout and then delegate to bind, which finds each required
 * child by id and hands them to the private constructor. A missing child makes bind throw a
 * NullPointerException naming it. The binding holds only final references, each set once.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.SingleLineOmissionTextView;

public final class FragmentAttributeQrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout rlFQrType;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvFQrType;

  @NonNull
  public final SingleLineOmissionTextView tvQrLevelHeight;

  @NonNull
  public final SingleLineOmissionTextView tvQrLevelIn;

  @NonNull
  public final SingleLineOmissionTextView tvQrLevelLow;

  @NonNull
  public final SingleLineOmissionTextView tvQrLevelStrong;

  /**
   * Parameters are positional and four share the same custom type; an order mismatch with the call
   * in bind would compile silently and swap those views.
   */
  private FragmentAttributeQrBinding(@NonNull ScrollView rootView, @NonNull ImageView image,
      @NonNull RelativeLayout rlFQrType, @NonNull ScrollView scrollView,
      @NonNull TextView tvFQrType, @NonNull SingleLineOmissionTextView tvQrLevelHeight,
      @NonNull SingleLineOmissionTextView tvQrLevelIn,
      @NonNull SingleLineOmissionTextView tvQrLevelLow,
      @NonNull SingleLineOmissionTextView tvQrLevelStrong) {
    this.rootView = rootView;
    this.image = image;
    this.rlFQrType = rlFQrType;
    this.scrollView = scrollView;
    this.tvFQrType = tvFQrType;
    this.tvQrLevelHeight = tvQrLevelHeight;
    this.tvQrLevelIn = tvQrLevelIn;
    this.tvQrLevelLow = tvQrLevelLow;
    this.tvQrLevelStrong = tvQrLevelStrong;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind casts to
    // ScrollView. Attaching is done by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_attribute_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block past the return, leaving id set to the missing
    // view's id for the error below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rl_f_qr_type;
      RelativeLayout rlFQrType = ViewBindings.findChildViewById(rootView, id);
      if (rlFQrType == null) {
        break missingId;
      }

      // The root is the ScrollView itself, so it is cast rather than searched for; a root of
      // another type throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_f_qr_type;
      TextView tvFQrType = ViewBindings.findChildViewById(rootView, id);
      if (tvFQrType == null) {
        break missingId;
      }

      id = R.id.tv_qr_level_height;
      SingleLineOmissionTextView tvQrLevelHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvQrLevelHeight == null) {
        break missingId;
      }

      id = R.id.tv_qr_level_in;
      SingleLineOmissionTextView tvQrLevelIn = ViewBindings.findChildViewById(rootView, id);
      if (tvQrLevelIn == null) {
        break missingId;
      }

      id = R.id.tv_qr_level_low;
      SingleLineOmissionTextView tvQrLevelLow = ViewBindings.findChildViewById(rootView, id);
      if (tvQrLevelLow == null) {
        break missingId;
      }

      id = R.id.tv_qr_level_strong;
      SingleLineOmissionTextView tvQrLevelStrong = ViewBindings.findChildViewById(rootView, id);
      if (tvQrLevelStrong == null) {
        break missingId;
      }

      return new FragmentAttributeQrBinding((ScrollView) rootView, image, rlFQrType, scrollView,
          tvFQrType, tvQrLevelHeight, tvQrLevelIn, tvQrLevelLow, tvQrLevelStrong);
    }
    // Only the first missing id in lookup order is named. For example, a missing tv_qr_level_low
    // ends the message with its resource name in the form package:id/tv_qr_level_low, and
    // tv_qr_level_strong is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
