/*
 * Holds typed references to the views of the fragment_attribute_base layout. Three of them are
 * bindings for included layouts rather than plain views. inflate creates the layout and passes the
 * root to bind, which looks up each child by ID. For fill, reverse and viewLineColor, bind hands
 * the found view to that layout's own bind, so the inner views are resolved too. Each nested
 * binding is built as soon as its view is found, before the later lookups run. The root must be a
 * LinearLayout.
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

public final class FragmentAttributeBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the view with ID fill, built by FragmentAttributeFillBinding.bind; its getRoot
   * returns that same view.
   */
  @NonNull
  public final FragmentAttributeFillBinding fill;

  @NonNull
  public final ImageView imageView;

  /**
   * Binding for the view with ID reverse, built by FragmentAttributeColorReverseBinding.bind.
   */
  @NonNull
  public final FragmentAttributeColorReverseBinding reverse;

  /**
   * The four SingleLineOmissionTextView fields are assigned from a generic lookup. The assignment
   * throws ClassCastException if the layout holds another view type under the same ID.
   */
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

  /**
   * Binding for the view with ID viewLineColor, built by LineBinding.bind rather than stored as a
   * plain view.
   */
  @NonNull
  public final LineBinding viewLineColor;

  private FragmentAttributeBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentAttributeFillBinding fill, @NonNull ImageView imageView,
      @NonNull FragmentAttributeColorReverseBinding reverse,
      @NonNull SingleLineOmissionTextView tvFBaseHundredEighty,
      @NonNull SingleLineOmissionTextView tvFBaseName,
      @NonNull SingleLineOmissionTextView tvFBaseNinety,
      @NonNull SingleLineOmissionTextView tvFBaseTowHundredSeventy,
      @NonNull SingleLineOmissionTextView tvFBaseZero, @NonNull LineBinding viewLineColor) {
    this.rootView = rootView;
    this.fill = fill;
    this.imageView = imageView;
    this.reverse = reverse;
    this.tvFBaseHundredEighty = tvFBaseHundredEighty;
    this.tvFBaseName = tvFBaseName;
    this.tvFBaseNinety = tvFBaseNinety;
    this.tvFBaseTowHundredSeventy = tvFBaseTowHundredSeventy;
    this.tvFBaseZero = tvFBaseZero;
    this.viewLineColor = viewLineColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root itself, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAttributeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below when asked. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_attribute_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set, skipping the return and reaching
    // the error code.
    missingId: {
      id = R.id.fill;
      // Looked up as a plain View, because only the nested binding built from it is kept.
      View fill = ViewBindings.findChildViewById(rootView, id);
      if (fill == null) {
        break missingId;
      }
      // Bound right away, so a missing child inside fill throws from
      // FragmentAttributeFillBinding.bind, naming that child, before imageView is even looked up.
      FragmentAttributeFillBinding binding_fill = FragmentAttributeFillBinding.bind(fill);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }
      // As with fill, a missing ivReverse throws from the nested bind before the text views are
      // checked.
      FragmentAttributeColorReverseBinding binding_reverse = FragmentAttributeColorReverseBinding.bind(reverse);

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

      id = R.id.viewLineColor;
      View viewLineColor = ViewBindings.findChildViewById(rootView, id);
      if (viewLineColor == null) {
        break missingId;
      }
      // The last nested binding. Its checks run only after all the direct text views have been
      // found.
      LineBinding binding_viewLineColor = LineBinding.bind(viewLineColor);

      // Passes the three nested bindings in place of the views they were built from. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAttributeBaseBinding((LinearLayout) rootView, binding_fill, imageView,
          binding_reverse, tvFBaseHundredEighty, tvFBaseName, tvFBaseNinety,
          tvFBaseTowHundredSeventy, tvFBaseZero, binding_viewLineColor);
    }
    // Converts the numeric ID to its resource name for the message. Only direct lookups reach
    // this; nested binds throw on their own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
