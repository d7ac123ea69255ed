/*
 * Binds dialog_bluetooth_setting, a LinearLayout root holding two EditTexts, a LinearLayout and
 * two TextViews, to public final fields. Callers get an instance from inflate, which builds the
 * tree and may attach it to a parent, or from bind on an existing root. bind searches for five
 * required ids in order and throws a NullPointerException with the resource name of the first
 * missing id.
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

public final class DialogBluetoothSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBlueName;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final LinearLayout llDeviceType;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView tvDeviceType;

  private DialogBluetoothSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBlueName, @NonNull EditText etPinCode,
      @NonNull LinearLayout llDeviceType, @NonNull TextView set,
      @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.etBlueName = etBlueName;
    this.etPinCode = etPinCode;
    this.llDeviceType = llDeviceType;
    this.set = set;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater is always passed false, so parent
   * only lends layout params; the root is then added here, and the returned binding is rooted at
   * the inflated view.
   */
  @NonNull
  public static DialogBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bluetooth_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break from a failed lookup leaves the missing id
    // in id. For example, if etBlueName and etPinCode are found but llDeviceType is not, the
    // message names llDeviceType's resource.
    missingId: {
      id = R.id.etBlueName;
      EditText etBlueName = ViewBindings.findChildViewById(rootView, id);
      if (etBlueName == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.llDeviceType;
      LinearLayout llDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceType == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      // Reached only once all five views are found. The root cast throws ClassCastException when
      // bind is given a view that is not a LinearLayout.
      return new DialogBluetoothSettingBinding((LinearLayout) rootView, etBlueName, etPinCode,
          llDeviceType, set, tvDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
