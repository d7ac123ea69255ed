/*
 * Binds the dialog_config_wifi_step_three layout: a RelativeLayout holding a close ImageView and
 * the hint, nextStep and toWifiList TextViews. inflate produces the tree and delegates to bind.
 * bind looks up the four children one after another and either returns a binding with all of them
 * set or throws, naming the first one it could not find.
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
    // Inflates without attaching and adds the view afterwards when requested, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_config_wifi_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigWifiStepThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is close, hint, nextStep, toWifiList; if only hint and toWifiList are absent, for
    // example, id still holds the hint id when the block is left, so hint is reported.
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

      return new DialogConfigWifiStepThreeBinding((RelativeLayout) rootView, close, hint, nextStep,
          toWifiList);
    }
    // getResourceName yields the package:type/entry form of the id, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
