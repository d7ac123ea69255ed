/*
 * Binds the dialog_bluetooth_setting layout, a LinearLayout holding the etBlueName and etPinCode
 * EditText fields, the llDeviceType row with its tvDeviceType label, and the set TextView. inflate
 * creates the hierarchy and hands it to bind. bind resolves the five children in a fixed order and
 * fails fast on the first absent one, so a constructed binding never holds a null field.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;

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
      @NonNull EditText etBlueName, @NonNull EditText etPinCode, @NonNull LinearLayout llDeviceType,
      @NonNull TextView set, @NonNull TextView tvDeviceType) {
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
    // Convenience form with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view only when asked, so bind sees the layout root
    // rather than the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bluetooth_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is etBlueName, etPinCode, llDeviceType, set, tvDeviceType; if etPinCode and set
    // are both absent, for example, the error names etPinCode because the block is left at the
    // first null.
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

      return new DialogBluetoothSettingBinding((LinearLayout) rootView, etBlueName, etPinCode,
          llDeviceType, set, tvDeviceType);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
