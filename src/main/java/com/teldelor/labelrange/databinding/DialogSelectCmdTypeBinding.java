/*
 * Holds typed references for the dialog_select_cmd_type layout: a LinearLayout root containing an
 * included header and a SimpleRecycleView. bind finds the include's root view by id and wraps it
 * in its own DialogTopCommonBinding, then finds the list. The nested binding is built before the
 * list is checked, and the outer binding is created only after both lookups succeed.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.SimpleRecycleView;

public final class DialogSelectCmdTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included header is held as a binding of its own rather than a bare view, so its children
   * are reached through this field.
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
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      // The include is fetched as a plain View, because only its root is needed here to hand over
      // to the nested binding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Lookups inside the included layout are left to DialogTopCommonBinding.bind, and they run
      // before recycleView is looked up.
      DialogTopCommonBinding binding_include = DialogTopCommonBinding.bind(include);

      id = R.id.recycleView;
      SimpleRecycleView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The header is passed as its binding object, not as the found View. The root cast requires
      // a LinearLayout.
      return new DialogSelectCmdTypeBinding((LinearLayout) rootView, binding_include, recycleView);
    }
    // Names the missing view, either include or recycleView, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
