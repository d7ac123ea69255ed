/*
 * Wraps the activity_search_device_item layout, whose root is itself a TextView with no child
 * views to look up. bind only checks for null and casts, and inflate passes the inflated root to
 * it.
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

public final class ActivitySearchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root is the only reference held, since the layout has no child fields.
   */
  private ActivitySearchDeviceItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no child lookup that would fail first. A non-null root
    // of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySearchDeviceItemBinding((TextView) rootView);
  }
}
