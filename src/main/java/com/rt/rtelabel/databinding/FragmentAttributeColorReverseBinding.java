/*
 * Holds a typed reference to the fragment_attribute_color_reverse layout: a LinearLayout root with
 * one ImageView, ivReverse. inflate creates the layout and passes it to bind.
 * FragmentAttributeBaseBinding also calls bind directly on the view it finds under the ID reverse.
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

public final class FragmentAttributeColorReverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference. It is found by ID below the root, not at the root itself.
   */
  @NonNull
  public final ImageView ivReverse;

  private FragmentAttributeColorReverseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReverse) {
    this.rootView = rootView;
    this.ivReverse = ivReverse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeColorReverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeColorReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attribute_color_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeColorReverseBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the missing ID, reaching the error code.
    missingId: {
      id = R.id.ivReverse;
      ImageView ivReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivReverse == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, for example when bind is
      // given the wrong view.
      return new FragmentAttributeColorReverseBinding((LinearLayout) rootView, ivReverse);
    }
    // Converts the numeric ID to its resource name, so the message reads as the ID's name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
