/*
 * Binds the dialog_parameter_setting layout, a LinearLayout root with one edit text, three
 * LinearLayouts and four text views. The inflate overloads and bind form one path: inflate creates
 * the tree and optionally adds it to a parent, then bind resolves all eight ids in order and
 * builds the binding. If any id has no view beneath the root, bind throws a NullPointerException
 * naming the first missing one, and no binding is created.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class DialogParameterSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llPaperType;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvType;

  /**
   * Argument order in bind must follow this parameter order. With three LinearLayouts and four
   * TextViews side by side, a mismatch compiles but swaps views.
   */
  private DialogParameterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHeight, @NonNull LinearLayout llDark, @NonNull LinearLayout llPaperType,
      @NonNull LinearLayout llSpeed, @NonNull TextView set, @NonNull TextView tvDark,
      @NonNull TextView tvSpeed, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.llDark = llDark;
    this.llPaperType = llPaperType;
    this.llSpeed = llSpeed;
    this.set = set;
    this.tvDark = tvDark;
    this.tvSpeed = tvSpeed;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParameterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without a parent; the caller can add getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParameterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_parameter_setting, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a child is missing, the root is already in parent
      // when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParameterSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns when all are found.
    int id;
    missingId: {
      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.llDark;
      LinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.llPaperType;
      LinearLayout llPaperType = ViewBindings.findChildViewById(rootView, id);
      if (llPaperType == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tvDark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the eight children are passed in field
      // order.
      return new DialogParameterSettingBinding((LinearLayout) rootView, etHeight, llDark,
          llPaperType, llSpeed, set, tvDark, tvSpeed, tvType);
    }
    // Example: with llSpeed and tvType both absent, the fourth lookup, llSpeed, fails first and is
    // the only id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
