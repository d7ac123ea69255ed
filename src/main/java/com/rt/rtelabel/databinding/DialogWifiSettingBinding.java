/*
 * Holds typed references to the views of the dialog_wifi_setting layout, so callers do not have to
 * look each one up by ID. Either inflate overload creates the layout and passes its root to bind.
 * bind can also be called on a view inflated elsewhere: it finds all thirteen named children under
 * that root and hands them to the private constructor. Every field is final and set once, so the
 * references stay tied to the one view tree they were found in. The root must be a RelativeLayout,
 * or the cast in bind fails.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class DialogWifiSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the public fields below point to views inside
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final LinearLayout llWifiMode;

  @NonNull
  public final LinearLayout llWifiName;

  @NonNull
  public final LinearLayout llWpaEncryption;

  @NonNull
  public final LinearLayout llWpaType;

  @NonNull
  public final EditText passWord;

  @NonNull
  public final TextView set;

  /**
   * This field is typed as an EditText, like passWord, so its text can be edited and read back
   * rather than only shown.
   */
  @NonNull
  public final EditText tvWiFiName;

  @NonNull
  public final TextView tvWifiMode;

  @NonNull
  public final TextView tvWpaEncryption;

  @NonNull
  public final TextView tvWpaType;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found in the tree.
   */
  private DialogWifiSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView hint1, @NonNull TextView hint2, @NonNull LinearLayout llWifiMode,
      @NonNull LinearLayout llWifiName, @NonNull LinearLayout llWpaEncryption,
      @NonNull LinearLayout llWpaType, @NonNull EditText passWord, @NonNull TextView set,
      @NonNull EditText tvWiFiName, @NonNull TextView tvWifiMode, @NonNull TextView tvWpaEncryption,
      @NonNull TextView tvWpaType) {
    this.rootView = rootView;
    this.close = close;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.llWifiMode = llWifiMode;
    this.llWifiName = llWifiName;
    this.llWpaEncryption = llWpaEncryption;
    this.llWpaType = llWpaType;
    this.passWord = passWord;
    this.set = set;
    this.tvWiFiName = tvWiFiName;
    this.tvWifiMode = tvWifiMode;
    this.tvWpaEncryption = tvWpaEncryption;
    this.tvWpaType = tvWpaType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout itself, narrowed from the View in the ViewBinding contract, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflated root is returned rather than the parent. A
    // non-null parent still lets the XML's layout params be generated for that parent type.
    View root = inflater.inflate(R.layout.dialog_wifi_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static DialogWifiSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight past the return to the error code,
    // with id still holding the ID that was not found.
    missingId: {
      // Lookups run in this fixed order, so if both close and set are absent, the message names
      // close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hint_1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint_2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.llWifiMode;
      LinearLayout llWifiMode = ViewBindings.findChildViewById(rootView, id);
      if (llWifiMode == null) {
        break missingId;
      }

      id = R.id.llWifiName;
      LinearLayout llWifiName = ViewBindings.findChildViewById(rootView, id);
      if (llWifiName == null) {
        break missingId;
      }

      id = R.id.llWpaEncryption;
      LinearLayout llWpaEncryption = ViewBindings.findChildViewById(rootView, id);
      if (llWpaEncryption == null) {
        break missingId;
      }

      id = R.id.llWpaType;
      LinearLayout llWpaType = ViewBindings.findChildViewById(rootView, id);
      if (llWpaType == null) {
        break missingId;
      }

      id = R.id.passWord;
      EditText passWord = ViewBindings.findChildViewById(rootView, id);
      if (passWord == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tvWiFiName;
      EditText tvWiFiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFiName == null) {
        break missingId;
      }

      id = R.id.tvWifiMode;
      TextView tvWifiMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMode == null) {
        break missingId;
      }

      id = R.id.tvWpaEncryption;
      TextView tvWpaEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvWpaEncryption == null) {
        break missingId;
      }

      id = R.id.tvWpaType;
      TextView tvWpaType = ViewBindings.findChildViewById(rootView, id);
      if (tvWpaType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a RelativeLayout.
      return new DialogWifiSettingBinding((RelativeLayout) rootView, close, hint1, hint2,
          llWifiMode, llWifiName, llWpaEncryption, llWpaType, passWord, set, tvWiFiName, tvWifiMode,
          tvWpaEncryption, tvWpaType);
    }
    // Turns the numeric ID into its full resource name for the message, so the missing view can be
    // identified without the ID table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
