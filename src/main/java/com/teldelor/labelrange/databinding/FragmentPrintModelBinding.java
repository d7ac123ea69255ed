/*
 * Binds the fragment_print_model layout, whose top view is itself a RecyclerView. There are no
 * child lookups: bind casts the root and stores that one object both as the root and as the public
 * recyclerView field.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldelor.labelrange.R;

public final class FragmentPrintModelBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast view for both.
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
    // The parent gives the RecyclerView its layout params. Whether it is attached depends on the
    // flag checked next.
    View root = inflater.inflate(R.layout.fragment_print_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintModelBinding bind(@NonNull View rootView) {
    // A null root is reported here with the message "rootView", before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentPrintModelBinding((RecyclerView) rootView, recyclerView);
  }
}
