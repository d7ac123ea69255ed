/*
 * Binds the dialog_select_unit layout: a LinearLayout root with inch and mm text views and an
 * included header bound as DialogTopCommonBinding. bind looks up inch, then the include, then mm,
 * and builds the instance only when all are present; the first missing id is named in a
 * NullPointerException.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class DialogSelectUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inch;

  /**
   * Header views such as close and tvTitle are reached through this nested binding rather than as
   * fields of this class.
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
      // The include's children are checked here, between the inch and mm lookups; if close or
      // tvTitle is absent the nested bind throws with that id and mm is never looked up.
      DialogTopCommonBinding binding_include = DialogTopCommonBinding.bind(include);

      id = R.id.mm;
      TextView mm = ViewBindings.findChildViewById(rootView, id);
      if (mm == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new DialogSelectUnitBinding((LinearLayout) rootView, inch, binding_include, mm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
