/*
 * Binds the wifi_listview_item layout to its one TextView under a LinearLayout root, so a list row
 * built by inflate is reached through a typed field.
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

public final class WifiListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wifiSetWifiName;

  private WifiListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wifiSetWifiName) {
    this.rootView = rootView;
    this.wifiSetWifiName = wifiSetWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the row view itself is returned. addView below runs only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.wifi_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListviewItemBinding bind(@NonNull View rootView) {
    int id = R.id.wifi_set_wifiName;
    TextView wifiSetWifiName = ViewBindings.findChildViewById(rootView, id);
    if (wifiSetWifiName == null) {
      // The id's qualified resource name replaces the bare integer in the message; for example, it
      // ends in id/wifi_set_wifiName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the row's root is not a LinearLayout.
    return new WifiListviewItemBinding((LinearLayout) rootView, wifiSetWifiName);
  }
}
