/*
 * Wraps the fragment_attribute_bitmap layout, whose root is a ScrollView, with no child
 * references. Here binding only checks the root and casts it, and inflate creates the layout
 * before handing it to bind.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rt.rtelabel.R;

public final class FragmentAttributeBitmapBinding implements ViewBinding {
  /**
   * The only reference held, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  private FragmentAttributeBitmapBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attribute_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeBitmapBinding bind(@NonNull View rootView) {
    // The only check here, since there are no children to find. Without it, a null root would pass
    // the cast and be stored, and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ScrollView.
    return new FragmentAttributeBitmapBinding((ScrollView) rootView);
  }
}
