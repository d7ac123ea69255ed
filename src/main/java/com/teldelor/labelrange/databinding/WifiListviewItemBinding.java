/*
 * Wraps the wifi_listview_item layout, a LinearLayout root with one TextView, for typed access.
 * inflate creates the layout and passes its root to bind, which returns a binding only if the
 * TextView with id wifi_set_wifiName exists below that root, and otherwise throws naming that id.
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
    // A null parent with false gives a detached view with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.wifi_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id_2.wifi_set_wifiName;
      TextView wifiSetWifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiSetWifiName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WifiListviewItemBinding((LinearLayout) rootView, wifiSetWifiName);
    }
    // With a single lookup, id here can only be R.id_2.wifi_set_wifiName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
