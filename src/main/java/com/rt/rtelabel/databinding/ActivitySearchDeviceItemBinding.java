/*
 * Wraps the activity_search_device_item layout, whose root is a single TextView with no child
 * views to bind, so the holder carries only that root.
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

public final class ActivitySearchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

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

  /**
   * Unlike the other binders there are no child lookups. A null rootView throws
   * NullPointerException with the message rootView, and a root of another type fails the TextView
   * cast with ClassCastException.
   */
  @NonNull
  public static ActivitySearchDeviceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySearchDeviceItemBinding((TextView) rootView);
  }
}
