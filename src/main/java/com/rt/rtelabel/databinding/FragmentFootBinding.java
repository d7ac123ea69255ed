/*
 * Binds the fragment_foot layout, whose root is a LinearLayout. The binding holds only the root,
 * because bind looks up no child views.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rt.rtelabel.R;

public final class FragmentFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentFootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nothing but the root itself, so any layout whose root is a LinearLayout binds; any
   * other root type fails at the cast with a ClassCastException.
   */
  @NonNull
  public static FragmentFootBinding bind(@NonNull View rootView) {
    // Makes a null root fail at once with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFootBinding((LinearLayout) rootView);
  }
}
