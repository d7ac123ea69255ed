/*
 * Binds the wifi_confirm_dialog layout to an EditText, a LinearLayout container and a TextView
 * under a LinearLayout root. inflate builds the view detached and optionally adds it to parent.
 * bind then resolves the three ids in order and rejects the layout if any is absent.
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

public final class WifiConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWifiPd;

  @NonNull
  public final LinearLayout llWifiPd;

  @NonNull
  public final TextView txWifiName;

  private WifiConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etWifiPd,
      @NonNull LinearLayout llWifiPd, @NonNull TextView txWifiName) {
    this.rootView = rootView;
    this.etWifiPd = etWifiPd;
    this.llWifiPd = llWifiPd;
    this.txWifiName = txWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog view, so parent serves only for layout
    // params.
    View root = inflater.inflate(R.layout.wifi_confirm_dialog, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiConfirmDialogBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.et_wifi_pd;
      EditText etWifiPd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPd == null) {
        break missingId;
      }

      id = R.id.ll_wifi_pd;
      LinearLayout llWifiPd = ViewBindings.findChildViewById(rootView, id);
      if (llWifiPd == null) {
        break missingId;
      }

      id = R.id.tx_wifi_name;
      TextView txWifiName = ViewBindings.findChildViewById(rootView, id);
      if (txWifiName == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new WifiConfirmDialogBinding((LinearLayout) rootView, etWifiPd, llWifiPd, txWifiName);
    }
    // Example: if only ll_wifi_pd is absent, et_wifi_pd passes and id becomes R.id.ll_wifi_pd.
    // tx_wifi_name is never looked up, and the message names ll_wifi_pd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
