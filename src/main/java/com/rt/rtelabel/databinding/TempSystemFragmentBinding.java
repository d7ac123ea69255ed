/*
 * Binds the temp_system_fragment layout, whose root must be a LinearLayout, to one inner
 * LinearLayout and two RecyclerViews. Either inflate overload ends in bind, which checks every id
 * and then casts the root.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class TempSystemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final RecyclerView rlvTemplate;

  @NonNull
  public final RecyclerView rvFTempSelete;

  private TempSystemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSystem, @NonNull RecyclerView rlvTemplate,
      @NonNull RecyclerView rvFTempSelete) {
    this.rootView = rootView;
    this.llSystem = llSystem;
    this.rlvTemplate = rlvTemplate;
    this.rvFTempSelete = rvFTempSelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempSystemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is built detached and its root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempSystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout params, and
    // attaching is done explicitly below, so the returned root is the inflated view rather than
    // parent.
    View root = inflater.inflate(R.layout.temp_system_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempSystemFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.ll_system;
      LinearLayout llSystem = ViewBindings.findChildViewById(rootView, id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.rlv_template;
      RecyclerView rlvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlvTemplate == null) {
        break missingId;
      }

      id = R.id.rv_f_temp_selete;
      RecyclerView rvFTempSelete = ViewBindings.findChildViewById(rootView, id);
      if (rvFTempSelete == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type raises
      // ClassCastException here, after all three children were found.
      return new TempSystemFragmentBinding((LinearLayout) rootView, llSystem, rlvTemplate,
          rvFTempSelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
