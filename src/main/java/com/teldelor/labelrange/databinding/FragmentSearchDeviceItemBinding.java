/*
 * Binds the fragment_search_device_item layout, whose whole content is a single TextView. There
 * are no child fields: bind casts the root, and getRoot returns it.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelor.labelrange.R;

public final class FragmentSearchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root TextView is the only view this binding stores.
   */
  private FragmentSearchDeviceItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the TextView. Adding it to the parent happens only
    // under the flag checked next.
    View root = inflater.inflate(R.layout.fragment_search_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeviceItemBinding bind(@NonNull View rootView) {
    // A null root is reported with the message "rootView" instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a TextView.
    return new FragmentSearchDeviceItemBinding((TextView) rootView);
  }
}
