/*
 * Binds dialog_config_wifi_step_four, a RelativeLayout root with a close ImageView and a complete
 * TextView. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind looks up close and then complete, and throws a NullPointerException naming whichever is
 * absent first.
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

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after being inflated without attachment.
   */
  @NonNull
  public static DialogConfigWifiStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_config_wifi_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigWifiStepFourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Reached only after both lookups succeed; rootView must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new DialogConfigWifiStepFourBinding((RelativeLayout) rootView, close, complete);
    }
    // getResourceName turns the saved id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
