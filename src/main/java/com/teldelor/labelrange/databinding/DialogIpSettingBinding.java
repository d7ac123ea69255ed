/*
 * Binds the dialog_ip_setting layout: a LinearLayout root with four EditText fields (etIp, etMask,
 * etGateway and etPort), the llEnable row with its tvEnable label, and a set TextView. Instances
 * come from inflate, which inflates the layout and delegates to bind, or from bind called directly
 * on an inflated view. bind resolves all seven children before the constructor runs, so the final
 * public fields are never null on a returned binding.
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
    // No parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root by hand if asked, so bind receives the layout
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ip_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Seven lookups run in the order etGateway, etIp, etMask, etPort, llEnable, set, tvEnable; if
    // etMask and tvEnable are both absent, for example, the block is left at etMask and only that
    // id is reported.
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
    // Reached only by a break; the message carries the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
