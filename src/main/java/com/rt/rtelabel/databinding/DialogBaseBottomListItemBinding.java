/*
 * Binds dialog_base_bottom_list_item, a layout whose root view is itself the single TextView item.
 * No child lookup is needed, so bind only checks for null and casts.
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

public final class DialogBaseBottomListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView item;

  private DialogBaseBottomListItemBinding(@NonNull TextView rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBottomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; otherwise parent.addView throws.
   */
  @NonNull
  public static DialogBaseBottomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_bottom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBottomListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // item and the root are the same TextView object, so getRoot() and item can be used
    // interchangeably. A root of any other type throws ClassCastException here.
    TextView item = (TextView) rootView;
    return new DialogBaseBottomListItemBinding((TextView) rootView, item);
  }
}
