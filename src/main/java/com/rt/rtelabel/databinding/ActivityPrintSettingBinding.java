/*
 * Maps the activity_print_setting layout onto typed view fields, so screen code reaches each row
 * and label without doing its own lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind finds all twelve required children by id and only then creates the holder
 * through the private constructor. If a child is missing from the layout, binding stops with a
 * NullPointerException naming its id, so a changed layout fails when the screen is bound rather
 * than when a field is first used.
 */
package com.rt.rtelabel.databinding;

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

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.TopBarView;

public final class ActivityPrintSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as the ConstraintLayout that bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCmd;

  @NonNull
  public final LinearLayout llColorDensity;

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
  public final TextView tvColorDensity;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvDensity;

  @NonNull
  public final TextView tvDpi;

  /**
   * Reached only from bind once every lookup has succeeded, so each field is set exactly once and
   * is never null.
   */
  private ActivityPrintSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCmd, @NonNull LinearLayout llColorDensity,
      @NonNull LinearLayout llCompress, @NonNull LinearLayout llDensity,
      @NonNull LinearLayout llDpi, @NonNull LinearLayout llFirmWare, @NonNull TopBarView topBarView,
      @NonNull TextView tvCmd, @NonNull TextView tvColorDensity, @NonNull TextView tvCompress,
      @NonNull TextView tvDensity, @NonNull TextView tvDpi) {
    this.rootView = rootView;
    this.llCmd = llCmd;
    this.llColorDensity = llColorDensity;
    this.llCompress = llCompress;
    this.llDensity = llDensity;
    this.llDpi = llDpi;
    this.llFirmWare = llFirmWare;
    this.topBarView = topBarView;
    this.tvCmd = tvCmd;
    this.tvColorDensity = tvColorDensity;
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
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the root is added to parent by hand
   * only when attachToParent is true; a given parent still supplies the root's layout parameters.
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from this layout. Lookups run in a fixed order, so
   * when several views are missing only the first in that order is reported. A root that is not a
   * ConstraintLayout fails the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.llCmd;
      LinearLayout llCmd = ViewBindings.findChildViewById(rootView, id);
      if (llCmd == null) {
        break missingId;
      }

      id = R.id.llColorDensity;
      LinearLayout llColorDensity = ViewBindings.findChildViewById(rootView, id);
      if (llColorDensity == null) {
        break missingId;
      }

      id = R.id.llCompress;
      LinearLayout llCompress = ViewBindings.findChildViewById(rootView, id);
      if (llCompress == null) {
        break missingId;
      }

      id = R.id.llDensity;
      LinearLayout llDensity = ViewBindings.findChildViewById(rootView, id);
      if (llDensity == null) {
        break missingId;
      }

      id = R.id.llDpi;
      LinearLayout llDpi = ViewBindings.findChildViewById(rootView, id);
      if (llDpi == null) {
        break missingId;
      }

      id = R.id.llFirmWare;
      LinearLayout llFirmWare = ViewBindings.findChildViewById(rootView, id);
      if (llFirmWare == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tvCmd;
      TextView tvCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvCmd == null) {
        break missingId;
      }

      id = R.id.tvColorDensity;
      TextView tvColorDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvColorDensity == null) {
        break missingId;
      }

      id = R.id.tvCompress;
      TextView tvCompress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompress == null) {
        break missingId;
      }

      id = R.id.tvDensity;
      TextView tvDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvDensity == null) {
        break missingId;
      }

      id = R.id.tvDpi;
      TextView tvDpi = ViewBindings.findChildViewById(rootView, id);
      if (tvDpi == null) {
        break missingId;
      }

      return new ActivityPrintSettingBinding((ConstraintLayout) rootView, llCmd, llColorDensity,
          llCompress, llDensity, llDpi, llFirmWare, topBarView, tvCmd, tvColorDensity, tvCompress,
          tvDensity, tvDpi);
    }
    // Turns the numeric id into its resource name, for example one ending in id/llDpi when the
    // llDpi lookup failed, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
