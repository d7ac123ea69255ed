/*
 * Binds the dialog_select_cmd_type layout: a LinearLayout root, a SimpleRecycleView and an
 * included header that is itself bound as a DialogTopCommonBinding. bind resolves the include
 * first, binds it, then finds recycleView, so an instance exists only when the header's close and
 * tvTitle and the list are all present.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SimpleRecycleView;

public final class DialogSelectCmdTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header; its own views are reached through it, for example
   * include.tvTitle.
   */
  @NonNull
  public final DialogTopCommonBinding include;

  @NonNull
  public final SimpleRecycleView recycleView;

  private DialogSelectCmdTypeBinding(@NonNull LinearLayout rootView,
      @NonNull DialogTopCommonBinding include, @NonNull SimpleRecycleView recycleView) {
    this.rootView = rootView;
    this.include = include;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCmdTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCmdTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_cmd_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCmdTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // DialogTopCommonBinding.bind throws its own NullPointerException if close or tvTitle is
      // missing, before recycleView is looked up, so a broken header is reported even when the
      // list is also absent.
      DialogTopCommonBinding binding_include = DialogTopCommonBinding.bind(include);

      id = R.id.recycleView;
      SimpleRecycleView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new DialogSelectCmdTypeBinding((LinearLayout) rootView, binding_include, recycleView);
    }
    // Reached only via break, where id is R.id.include or R.id.recycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
