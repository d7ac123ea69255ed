/*
 * Holds typed references to the views of the dialog_config_wifi_step_three layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * id in a fixed order and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException that names the missing id. The fields and getRoot then all point into that
 * one tree.
 */
package com.rt.rtelabel.databinding;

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

import com.rt.rtelabel.R;

public final class DialogConfigWifiStepThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView toWifiList;

  private DialogConfigWifiStepThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView hint, @NonNull TextView nextStep,
      @NonNull TextView toWifiList) {
    this.rootView = rootView;
    this.close = close;
    this.hint = hint;
    this.nextStep = nextStep;
    this.toWifiList = toWifiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigWifiStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigWifiStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here. A non-null parent only supplies layout params
    // for the root, and attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.dialog_config_wifi_step_three, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigWifiStepThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns when all are found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.nextStep;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.toWifiList;
      TextView toWifiList = ViewBindings.findChildViewById(rootView, id);
      if (toWifiList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type makes bind
      // throw a ClassCastException.
      return new DialogConfigWifiStepThreeBinding((RelativeLayout) rootView, close, hint, nextStep,
          toWifiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
