/*
 * Binds the views of the fragment_attribute_qr layout, rooted at a ScrollView, to typed final
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind finds seven
 * views below the root by ID, reuses the root as scrollView, and constructs the binding only when
 * all of them were found. The four tvQrLevel fields are SingleLineOmissionTextView; alongside them
 * are an ImageView, a RelativeLayout and a TextView.
 */
package com.rt.rtelabel.databinding;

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

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.SingleLineOmissionTextView;

public final class FragmentAttributeQrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout rlFQrType;

  /**
   * The same ScrollView as rootView, because bind sets both from the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvFQrType;

  /**
   * The generic lookup in bind casts to this class. The layout must therefore declare
   * SingleLineOmissionTextView for the four tv_qr_level IDs, or bind throws ClassCastException.
   */
  @NonNull
  public final SingleLineOmissionTextView tvQrLevelHeight;

  @NonNull
  public final SingleLineOmissionTextView tvQrLevelIn;

  @NonNull
  public final SingleLineOmissionTextView tvQrLevelLow;

  @NonNull
  public final SingleLineOmissionTextView tvQrLevelStrong;

  private FragmentAttributeQrBinding(@NonNull ScrollView rootView, @NonNull ImageView image,
      @NonNull RelativeLayout rlFQrType, @NonNull ScrollView scrollView, @NonNull TextView tvFQrType,
      @NonNull SingleLineOmissionTextView tvQrLevelHeight,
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

  /**
   * Passes no parent, so the caller must attach the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentAttributeQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the inflated root, not the parent, comes back for
   * bind, then adds it by hand. Passing true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentAttributeQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attribute_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeQrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A missing view breaks out of this block with id naming it, and control jumps to the throw.
    // Lookups run in field order. For example, if both rl_f_qr_type and tv_qr_level_low are
    // absent, the message names rl_f_qr_type.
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

      // Not looked up, because the root itself is the ScrollView. This cast throws
      // ClassCastException for any other root type.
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
    // Converts the numeric ID into its type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
