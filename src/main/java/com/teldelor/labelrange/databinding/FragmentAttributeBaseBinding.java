/*
 * Binds fragment_attribute_base differently from the other holders here. inflate requires a
 * parent, adds the layout's views straight into it, and then binds that parent, so the holder's
 * root is the caller's ViewGroup rather than a view created by the layout. bind then finds
 * imageView and five SingleLineOmissionTextView children, failing on the first one missing.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.SingleLineOmissionTextView;

public final class FragmentAttributeBaseBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller supplied, not an element
   * of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SingleLineOmissionTextView tvFBaseHundredEighty;

  @NonNull
  public final SingleLineOmissionTextView tvFBaseName;

  @NonNull
  public final SingleLineOmissionTextView tvFBaseNinety;

  @NonNull
  public final SingleLineOmissionTextView tvFBaseTowHundredSeventy;

  @NonNull
  public final SingleLineOmissionTextView tvFBaseZero;

  private FragmentAttributeBaseBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull SingleLineOmissionTextView tvFBaseHundredEighty,
      @NonNull SingleLineOmissionTextView tvFBaseName,
      @NonNull SingleLineOmissionTextView tvFBaseNinety,
      @NonNull SingleLineOmissionTextView tvFBaseTowHundredSeventy,
      @NonNull SingleLineOmissionTextView tvFBaseZero) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvFBaseHundredEighty = tvFBaseHundredEighty;
    this.tvFBaseName = tvFBaseName;
    this.tvFBaseNinety = tvFBaseNinety;
    this.tvFBaseTowHundredSeventy = tvFBaseTowHundredSeventy;
    this.tvFBaseZero = tvFBaseZero;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated non-null, because the annotation is not
    // enforced at run time. Without it, a null parent would reach inflate and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. The layout's
    // children end up inside parent, and bind finds them from there.
    inflater.inflate(R.layout.fragment_attribute_base, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentAttributeBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Ids use underscores, such as tv_f_base_hundred_eighty, while fields use camel case, such
      // as tvFBaseHundredEighty.
      id = R.id.tv_f_base_hundred_eighty;
      SingleLineOmissionTextView tvFBaseHundredEighty = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseHundredEighty == null) {
        break missingId;
      }

      id = R.id.tv_f_base_name;
      SingleLineOmissionTextView tvFBaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseName == null) {
        break missingId;
      }

      id = R.id.tv_f_base_ninety;
      SingleLineOmissionTextView tvFBaseNinety = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseNinety == null) {
        break missingId;
      }

      id = R.id.tv_f_base_tow_hundred_seventy;
      SingleLineOmissionTextView tvFBaseTowHundredSeventy = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseTowHundredSeventy == null) {
        break missingId;
      }

      id = R.id.tv_f_base_zero;
      SingleLineOmissionTextView tvFBaseZero = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseZero == null) {
        break missingId;
      }

      // rootView is passed on without a cast, unlike the other holders, since no particular
      // container type is assumed.
      return new FragmentAttributeBaseBinding(rootView, imageView, tvFBaseHundredEighty, tvFBaseName,
          tvFBaseNinety, tvFBaseTowHundredSeventy, tvFBaseZero);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
