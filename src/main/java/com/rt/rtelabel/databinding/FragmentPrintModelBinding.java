/*
 * Binds the fragment_print_model layout, whose top view is itself a RecyclerView, so bind makes no
 * child lookups. It only checks for null and casts the root. The root and the recyclerView field
 * then refer to the same object.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rt.rtelabel.R;

public final class FragmentPrintModelBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, exposed publicly under a list-specific name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPrintModelBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_print_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintModelBinding bind(@NonNull View rootView) {
    // Null is the only failure checked here, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentPrintModelBinding((RecyclerView) rootView, recyclerView);
  }
}
