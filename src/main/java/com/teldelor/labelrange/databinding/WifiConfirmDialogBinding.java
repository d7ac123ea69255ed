/*
 * Gives typed access to the wifi_confirm_dialog layout: an EditText, a LinearLayout and a TextView
 * under a LinearLayout root. inflate builds the layout, optionally adds it to a parent, and hands
 * the root to bind. bind checks the three ids in order and either returns a binding with all three
 * set or throws, naming the first id not found.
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
    // Creates the view detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.wifi_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiConfirmDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if ll_wifi_pd is missing the block exits with id equal to
    // R.id_2.ll_wifi_pd, and tx_wifi_name is never searched.
    missingId: {
      id = R.id_2.et_wifi_pd;
      EditText etWifiPd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPd == null) {
        break missingId;
      }

      id = R.id_2.ll_wifi_pd;
      LinearLayout llWifiPd = ViewBindings.findChildViewById(rootView, id);
      if (llWifiPd == null) {
        break missingId;
      }

      id = R.id_2.tx_wifi_name;
      TextView txWifiName = ViewBindings.findChildViewById(rootView, id);
      if (txWifiName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new WifiConfirmDialogBinding((LinearLayout) rootView, etWifiPd, llWifiPd, txWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
