/*
 * Binds the dialog_config_wifi_step_four layout, a RelativeLayout with a close ImageView and a
 * complete TextView. inflate builds the view tree and delegates to bind, which checks both
 * children before constructing the binding, so either both fields are set or an exception is
 * thrown.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class DialogConfigWifiStepFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView complete;

  private DialogConfigWifiStepFourBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView complete) {
    this.rootView = rootView;
    this.close = close;
    this.complete = complete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigWifiStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigWifiStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the view is then added by hand, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_config_wifi_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigWifiStepFourBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // close is checked before complete, so when both are absent the message names close.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes ClassCastException here, after all lookups have
      // succeeded.
      return new DialogConfigWifiStepFourBinding((RelativeLayout) rootView, close, complete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
