/*
 * Gives typed access to the views of the fragment_attribute_qc layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both routes end in bind, which finds each required child by id and passes
 * them all to the private constructor. If a child is absent, bind throws a NullPointerException
 * naming that id instead of returning a partly filled binding. Every field is final and set once,
 * so the binding never changes after construction.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.SingleLineOmissionTextView;
import com.teldelor.labelrange.edit.view.LongPressTimeTextView;

/**
 * Holds one final reference per required view; the root is kept private and exposed through
 * getRoot to meet the ViewBinding contract.
 */
public final class FragmentAttributeQcBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llQcFWordSize;

  @NonNull
  public final RelativeLayout rlFQcType;

  @NonNull
  public final RelativeLayout rlQcFTypefaceSize;

  @NonNull
  public final RelativeLayout rlQcFTypefaceSpace;

  /**
   * Refers to the same object as rootView, because bind obtains it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvFQcType;

  @NonNull
  public final SingleLineOmissionTextView tvQcFAbove;

  @NonNull
  public final LongPressTimeTextView tvQcFAdd;

  @NonNull
  public final LongPressTimeTextView tvQcFAddSize;

  @NonNull
  public final SingleLineOmissionTextView tvQcFBelow;

  @NonNull
  public final SingleLineOmissionTextView tvQcFCenter;

  @NonNull
  public final SingleLineOmissionTextView tvQcFLeft;

  @NonNull
  public final LongPressTimeTextView tvQcFLess;

  @NonNull
  public final LongPressTimeTextView tvQcFLessSize;

  @NonNull
  public final SingleLineOmissionTextView tvQcFNoText;

  @NonNull
  public final SingleLineOmissionTextView tvQcFRight;

  @NonNull
  public final SingleLineOmissionTextView tvQcFSize;

  @NonNull
  public final TextView tvQcFTypefaceSize;

  /**
   * Arguments are positional and many share a type, so the compiler will not catch two same-typed
   * views passed in the wrong order from bind; keep this parameter list and the call in bind
   * aligned.
   */
  private FragmentAttributeQcBinding(@NonNull ScrollView rootView, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llQcFWordSize,
      @NonNull RelativeLayout rlFQcType, @NonNull RelativeLayout rlQcFTypefaceSize,
      @NonNull RelativeLayout rlQcFTypefaceSpace, @NonNull ScrollView scrollView,
      @NonNull TextView tvFQcType, @NonNull SingleLineOmissionTextView tvQcFAbove,
      @NonNull LongPressTimeTextView tvQcFAdd, @NonNull LongPressTimeTextView tvQcFAddSize,
      @NonNull SingleLineOmissionTextView tvQcFBelow, @NonNull SingleLineOmissionTextView tvQcFCenter,
      @NonNull SingleLineOmissionTextView tvQcFLeft, @NonNull LongPressTimeTextView tvQcFLess,
      @NonNull LongPressTimeTextView tvQcFLessSize, @NonNull SingleLineOmissionTextView tvQcFNoText,
      @NonNull SingleLineOmissionTextView tvQcFRight, @NonNull SingleLineOmissionTextView tvQcFSize,
      @NonNull TextView tvQcFTypefaceSize) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout = linearLayout;
    this.llQcFWordSize = llQcFWordSize;
    this.rlFQcType = rlFQcType;
    this.rlQcFTypefaceSize = rlQcFTypefaceSize;
    this.rlQcFTypefaceSpace = rlQcFTypefaceSpace;
    this.scrollView = scrollView;
    this.tvFQcType = tvFQcType;
    this.tvQcFAbove = tvQcFAbove;
    this.tvQcFAdd = tvQcFAdd;
    this.tvQcFAddSize = tvQcFAddSize;
    this.tvQcFBelow = tvQcFBelow;
    this.tvQcFCenter = tvQcFCenter;
    this.tvQcFLeft = tvQcFLeft;
    this.tvQcFLess = tvQcFLess;
    this.tvQcFLessSize = tvQcFLessSize;
    this.tvQcFNoText = tvQcFNoText;
    this.tvQcFRight = tvQcFRight;
    this.tvQcFSize = tvQcFSize;
    this.tvQcFTypefaceSize = tvQcFTypefaceSize;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout params from
   * a container.
   */
  @NonNull
  public static FragmentAttributeQcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentAttributeQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it. Attaching is left
    // false here, so inflate returns the inflated root itself rather than the parent, which bind
    // needs in order to cast it to ScrollView.
    View root = inflater.inflate(R.layout.fragment_attribute_qc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; the view must be a ScrollView or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentAttributeQcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return so control falls
    // through to the error at the end with id still holding the id that was not found.
    missingId: {
      id = R.id.image;
      // findChildViewById searches only below rootView, so a view with this id outside the
      // inflated tree is never picked up.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_qc_f_word_size;
      LinearLayout llQcFWordSize = ViewBindings.findChildViewById(rootView, id);
      if (llQcFWordSize == null) {
        break missingId;
      }

      id = R.id.rl_f_qc_type;
      RelativeLayout rlFQcType = ViewBindings.findChildViewById(rootView, id);
      if (rlFQcType == null) {
        break missingId;
      }

      id = R.id.rl_qc_f_typeface_size;
      RelativeLayout rlQcFTypefaceSize = ViewBindings.findChildViewById(rootView, id);
      if (rlQcFTypefaceSize == null) {
        break missingId;
      }

      id = R.id.rl_qc_f_typeface_space;
      RelativeLayout rlQcFTypefaceSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlQcFTypefaceSpace == null) {
        break missingId;
      }

      // The ScrollView field is the root itself, not a descendant, so it is taken by cast and
      // needs no null check.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_f_qc_type;
      TextView tvFQcType = ViewBindings.findChildViewById(rootView, id);
      if (tvFQcType == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_above;
      SingleLineOmissionTextView tvQcFAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFAbove == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_add;
      LongPressTimeTextView tvQcFAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFAdd == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_add_size;
      LongPressTimeTextView tvQcFAddSize = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFAddSize == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_below;
      SingleLineOmissionTextView tvQcFBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFBelow == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_center;
      SingleLineOmissionTextView tvQcFCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFCenter == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_left;
      SingleLineOmissionTextView tvQcFLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFLeft == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_less;
      LongPressTimeTextView tvQcFLess = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFLess == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_less_size;
      LongPressTimeTextView tvQcFLessSize = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFLessSize == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_no_text;
      SingleLineOmissionTextView tvQcFNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFNoText == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_right;
      SingleLineOmissionTextView tvQcFRight = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFRight == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_size;
      SingleLineOmissionTextView tvQcFSize = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFSize == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_typeface_size;
      TextView tvQcFTypefaceSize = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFTypefaceSize == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentAttributeQcBinding((ScrollView) rootView, image, linearLayout,
          llQcFWordSize, rlFQcType, rlQcFTypefaceSize, rlQcFTypefaceSpace, scrollView, tvFQcType,
          tvQcFAbove, tvQcFAdd, tvQcFAddSize, tvQcFBelow, tvQcFCenter, tvQcFLeft, tvQcFLess,
          tvQcFLessSize, tvQcFNoText, tvQcFRight, tvQcFSize, tvQcFTypefaceSize);
    }
    // Lookups stop at the first missing view, so only that id is reported even if later ones are
    // also absent. For example, if tv_qc_f_left is the first one missing, id holds
    // R.id.tv_qc_f_left and the message ends with its full resource name, in the form
    // package:id/tv_qc_f_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
