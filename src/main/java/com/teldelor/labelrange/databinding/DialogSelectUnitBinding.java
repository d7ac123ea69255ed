/*
 * Ties the dialog_select_unit layout to typed references. The inflate overloads build the view
 * tree and hand its root to bind, which looks up the inch and mm text views and an included
 * header, then returns one object holding all of them. The header is wrapped by
 * DialogTopCommonBinding.bind, so its close and title views are reached through the include field.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class DialogSelectUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inch;

  /**
   * Nested holder for the included header; its own root is the view found under the include id.
   */
  @NonNull
  public final DialogTopCommonBinding include;

  @NonNull
  public final TextView mm;

  private DialogSelectUnitBinding(@NonNull LinearLayout rootView, @NonNull TextView inch,
      @NonNull DialogTopCommonBinding include, @NonNull TextView mm) {
    this.rootView = rootView;
    this.inch = inch;
    this.include = include;
    this.mm = mm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use the parent's layout parameters.
    // Attaching, when asked, happens on the next step, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inch;
      TextView inch = ViewBindings.findChildViewById(rootView, id);
      if (inch == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header is bound as soon as it is found. A header missing close or tvTitle therefore
      // throws from this call before mm is checked.
      DialogTopCommonBinding binding_include = DialogTopCommonBinding.bind(include);

      id = R.id.mm;
      TextView mm = ViewBindings.findChildViewById(rootView, id);
      if (mm == null) {
        break missingId;
      }

      return new DialogSelectUnitBinding((LinearLayout) rootView, inch, binding_include, mm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
