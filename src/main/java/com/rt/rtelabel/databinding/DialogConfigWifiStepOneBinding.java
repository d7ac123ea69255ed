/*
 * Binds dialog_config_wifi_step_one, a RelativeLayout root with a close ImageView and the nextStep
 * and toWifiList TextViews. Callers go through inflate, which creates the tree, optionally
 * attaches it and then calls bind, or call bind directly on an inflated root. bind checks the
 * three ids in order and throws a NullPointerException naming the first one it cannot find.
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
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only with attachToParent false. The inflater never attaches, so a given
   * parent supplies only layout params until addView runs here.
   */
  @NonNull
  public static DialogConfigWifiStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_config_wifi_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigWifiStepOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. With
    // close and nextStep present but toWifiList absent, the exception names toWifiList.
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

      // Reached only after all three views are found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogConfigWifiStepOneBinding((RelativeLayout) rootView, close, nextStep,
          toWifiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
