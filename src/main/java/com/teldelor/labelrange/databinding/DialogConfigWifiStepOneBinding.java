/*
 * Binds the dialog_config_wifi_step_one layout: a RelativeLayout root with a close ImageView and
 * the nextStep and toWifiList TextViews. Callers either inflate the layout, which then runs bind,
 * or bind a view that is already inflated. bind resolves the three children in turn and builds the
 * binding only when all of them are present.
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

public final class DialogConfigWifiStepOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView toWifiList;

  private DialogConfigWifiStepOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView nextStep, @NonNull TextView toWifiList) {
    this.rootView = rootView;
    this.close = close;
    this.nextStep = nextStep;
    this.toWifiList = toWifiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigWifiStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached, so the returned root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigWifiStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_config_wifi_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigWifiStepOneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the first missing id in
    // the order close, nextStep, toWifiList, and the code after the block reports that one.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      return new DialogConfigWifiStepOneBinding((RelativeLayout) rootView, close, nextStep,
          toWifiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
