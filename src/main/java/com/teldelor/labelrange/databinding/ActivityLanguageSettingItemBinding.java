/*
 * Binds the activity_language_setting_item layout to typed fields for its ImageView and TextView.
 * inflate creates the tree from the layout, and bind looks up both children, returning a binding
 * with the ConstraintLayout root or throwing if either is absent.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class ActivityLanguageSettingItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so the layout's top element
   * must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView name;

  private ActivityLanguageSettingItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected,
      @NonNull TextView name
  ) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned tree has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view to parent, and the return value stays the
    // item's root instead of parent. Attaching is left to the caller's flag.
    final View findViewById = inflater.inflate(R.layout.activity_language_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(findViewById);
    }
    return bind(findViewById);
  }

  @NonNull
  public static ActivityLanguageSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // ivSelected is searched first. If it is missing, name is never looked up and the exception
    // reports ivSelected's id.
    missingId: {
      id = R.id_2.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id_2.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Both lookups returned non-null views, so the constructor's NonNull parameters hold.
      return new ActivityLanguageSettingItemBinding((ConstraintLayout) rootView, ivSelected, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
