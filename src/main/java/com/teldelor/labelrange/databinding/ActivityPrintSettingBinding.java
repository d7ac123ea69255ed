/*
 * Binds the print-settings screen, R.layout.activity_print_setting, under a ConstraintLayout root.
 * bind finds five LinearLayouts, a TopBarView and four TextViews by id and stores them in final
 * fields through the private constructor. Callers set getRoot as the content view and work through
 * the fields. bind throws a NullPointerException naming the first id it cannot find, so a returned
 * binding always has every field non-null.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.TopBarView;

public final class ActivityPrintSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCmd;

  @NonNull
  public final LinearLayout llCompress;

  @NonNull
  public final LinearLayout llDensity;

  @NonNull
  public final LinearLayout llDpi;

  @NonNull
  public final LinearLayout llFirmWare;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final TextView tvCmd;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvDensity;

  @NonNull
  public final TextView tvDpi;

  private ActivityPrintSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCmd, @NonNull LinearLayout llCompress,
      @NonNull LinearLayout llDensity, @NonNull LinearLayout llDpi,
      @NonNull LinearLayout llFirmWare, @NonNull TopBarView topBarView, @NonNull TextView tvCmd,
      @NonNull TextView tvCompress, @NonNull TextView tvDensity, @NonNull TextView tvDpi) {
    this.rootView = rootView;
    this.llCmd = llCmd;
    this.llCompress = llCompress;
    this.llDensity = llDensity;
    this.llDpi = llDpi;
    this.llFirmWare = llFirmWare;
    this.topBarView = topBarView;
    this.tvCmd = tvCmd;
    this.tvCompress = tvCompress;
    this.tvDensity = tvDensity;
    this.tvDpi = tvDpi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The ten lookups run from llCmd through tvDpi, and each must succeed before the constructor
    // runs. For example, if only tvCompress is absent, tvCmd is found, the tvCompress lookup
    // breaks out, and tvDensity and tvDpi are never searched.
    missingId: {
      id = R.id_2.llCmd;
      LinearLayout llCmd = ViewBindings.findChildViewById(rootView, id);
      if (llCmd == null) {
        break missingId;
      }

      id = R.id_2.llCompress;
      LinearLayout llCompress = ViewBindings.findChildViewById(rootView, id);
      if (llCompress == null) {
        break missingId;
      }

      id = R.id_2.llDensity;
      LinearLayout llDensity = ViewBindings.findChildViewById(rootView, id);
      if (llDensity == null) {
        break missingId;
      }

      id = R.id_2.llDpi;
      LinearLayout llDpi = ViewBindings.findChildViewById(rootView, id);
      if (llDpi == null) {
        break missingId;
      }

      id = R.id_2.llFirmWare;
      LinearLayout llFirmWare = ViewBindings.findChildViewById(rootView, id);
      if (llFirmWare == null) {
        break missingId;
      }

      // The other layouts use the same R.id_2.topBarView id. Each binding searches only its own
      // rootView, so the shared id does not clash.
      id = R.id_2.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id_2.tvCmd;
      TextView tvCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvCmd == null) {
        break missingId;
      }

      id = R.id_2.tvCompress;
      TextView tvCompress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompress == null) {
        break missingId;
      }

      id = R.id_2.tvDensity;
      TextView tvDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvDensity == null) {
        break missingId;
      }

      id = R.id_2.tvDpi;
      TextView tvDpi = ViewBindings.findChildViewById(rootView, id);
      if (tvDpi == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all ten
      // children were found.
      return new ActivityPrintSettingBinding((ConstraintLayout) rootView, llCmd, llCompress,
          llDensity, llDpi, llFirmWare, topBarView, tvCmd, tvCompress, tvDensity, tvDpi);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message. An
    // id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no handler, and bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
