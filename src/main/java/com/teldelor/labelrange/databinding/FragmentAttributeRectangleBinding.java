/*
 * Binds the fragment_attribute_rectangle layout, exposing only its ScrollView root. The inflate
 * methods inflate it and delegate to bind, which wraps the root without looking up any children.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelor.labelrange.R;

public final class FragmentAttributeRectangleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentAttributeRectangleBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attribute_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeRectangleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and leave getRoot returning null,
    // since there is no child lookup to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FragmentAttributeRectangleBinding((ScrollView) rootView);
  }
}
