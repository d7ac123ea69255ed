/*
 * Binds the dialog_new_paper_size layout, whose root is a RelativeLayout holding three image
 * views, two edit texts, a LinearLayout and three text views. inflate builds the tree and calls
 * bind, which looks up the nine ids in the order the fields are declared. bind stops at the first
 * absent id and throws with its name; otherwise it returns a holder of final references into that
 * tree.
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

/**
 * Construction goes only through bind, because the constructor is private; callers never supply
 * views themselves.
 */
public final class DialogNewPaperSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final LinearLayout llWifiName;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView tvHeightHint;

  @NonNull
  public final TextView tvWidthHint;

  /**
   * Several parameters share a type, such as add, close and minus or etHeight and etWidth. bind
   * must therefore pass them in this exact order; a swap would compile but put views in the wrong
   * fields.
   */
  private DialogNewPaperSizeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull ImageView close, @NonNull EditText etHeight, @NonNull EditText etWidth,
      @NonNull LinearLayout llWifiName, @NonNull ImageView minus, @NonNull TextView set,
      @NonNull TextView tvHeightHint, @NonNull TextView tvWidthHint) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.llWifiName = llWifiName;
    this.minus = minus;
    this.set = set;
    this.tvHeightHint = tvHeightHint;
    this.tvWidthHint = tvWidthHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPaperSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root itself, which bind casts to RelativeLayout;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_new_paper_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPaperSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns when all are found.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWidth;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.llWifiName;
      LinearLayout llWifiName = ViewBindings.findChildViewById(rootView, id);
      if (llWifiName == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tvHeightHint;
      TextView tvHeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightHint == null) {
        break missingId;
      }

      id = R.id.tvWidthHint;
      TextView tvWidthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthHint == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw a ClassCastException,
      // even when all nine children were found.
      return new DialogNewPaperSizeBinding((RelativeLayout) rootView, add, close, etHeight, etWidth,
          llWifiName, minus, set, tvHeightHint, tvWidthHint);
    }
    // Example: if etWidth and minus are both absent, the lookups stop at etWidth, the fourth, and
    // the message names only etWidth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
