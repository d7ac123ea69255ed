/*
 * Binds the fragment_search_device_item layout, whose whole content is a single TextView, so the
 * binding holds only that root. bind does no child lookups: it checks for null and casts.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rt.rtelabel.R;

public final class FragmentSearchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private; only bind creates instances.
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
    // Inflated detached, with any parent used only for layout params, then attached if asked; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_search_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeviceItemBinding bind(@NonNull View rootView) {
    // Null is the only condition tested, reported with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a TextView.
    return new FragmentSearchDeviceItemBinding((TextView) rootView);
  }
}
