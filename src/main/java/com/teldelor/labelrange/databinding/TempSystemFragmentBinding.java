/*
 * Binds the temp_system_fragment layout, whose root must be a LinearLayout, to typed fields for
 * one LinearLayout and two RecyclerViews. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up the three children by id in order and throws on the first one that
 * is absent.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class TempSystemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final RecyclerView rlvTemplate;

  @NonNull
  public final RecyclerView rvFTempSelete;

  private TempSystemFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSystem,
      @NonNull RecyclerView rlvTemplate, @NonNull RecyclerView rvFTempSelete) {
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
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempSystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, and parent only supplies layout
    // params. Attaching is done below with addView, so attachToParent true with a null parent
    // fails with a NullPointerException at that call.
    View root = inflater.inflate(R.layout.temp_system_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempSystemFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view; if
    // rlv_template is missing, ll_system was found and rv_f_temp_selete is never searched.
    missingId: {
      id = R.id_2.ll_system;
      LinearLayout llSystem = ViewBindings.findChildViewById(rootView, id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id_2.rlv_template;
      RecyclerView rlvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlvTemplate == null) {
        break missingId;
      }

      id = R.id_2.rv_f_temp_selete;
      RecyclerView rvFTempSelete = ViewBindings.findChildViewById(rootView, id);
      if (rvFTempSelete == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new TempSystemFragmentBinding((LinearLayout) rootView, llSystem, rlvTemplate,
          rvFTempSelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
