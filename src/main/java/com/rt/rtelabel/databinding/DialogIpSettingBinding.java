/*
 * Binds the dialog_ip_setting layout: four edit texts, a LinearLayout and two text views under a
 * LinearLayout root. Callers either inflate the layout here or pass an existing tree to bind; both
 * paths end in bind, which resolves the seven ids one after another. A binding is returned only
 * when all of them resolve. A failed lookup stops the search at once, so the exception reports
 * only the first missing id in the order shown, and no partial binding is ever returned.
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

public final class DialogIpSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGateway;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final EditText etMask;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final LinearLayout llEnable;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView tvEnable;

  private DialogIpSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etGateway,
      @NonNull EditText etIp, @NonNull EditText etMask, @NonNull EditText etPort,
      @NonNull LinearLayout llEnable, @NonNull TextView set, @NonNull TextView tvEnable) {
    this.rootView = rootView;
    this.etGateway = etGateway;
    this.etIp = etIp;
    this.etMask = etMask;
    this.etPort = etPort;
    this.llEnable = llEnable;
    this.set = set;
    this.tvEnable = tvEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns the layout's own root rather than
    // the parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_ip_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns when all are found.
    int id;
    missingId: {
      id = R.id.etGateway;
      EditText etGateway = ViewBindings.findChildViewById(rootView, id);
      if (etGateway == null) {
        break missingId;
      }

      id = R.id.etIp;
      EditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.etMask;
      EditText etMask = ViewBindings.findChildViewById(rootView, id);
      if (etMask == null) {
        break missingId;
      }

      id = R.id.etPort;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.llEnable;
      // The result is assigned as a LinearLayout; if the view with this id is of another type, the
      // assignment fails with a ClassCastException rather than yielding null.
      LinearLayout llEnable = ViewBindings.findChildViewById(rootView, id);
      if (llEnable == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      return new DialogIpSettingBinding((LinearLayout) rootView, etGateway, etIp, etMask, etPort,
          llEnable, set, tvEnable);
    }
    // Example: a layout lacking etMask and tvEnable breaks out at etMask, the third lookup, so the
    // message names etMask alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
