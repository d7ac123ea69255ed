/*
 * Gives typed access to the dialog_top_common layout, a ConstraintLayout root with a close image
 * and a tvTitle text view. DialogSelectCmdTypeBinding and DialogSelectUnitBinding call its bind on
 * their include views, so its checks run as part of theirs, and a missing close or tvTitle
 * surfaces as a NullPointerException from their bind.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class DialogTopCommonBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, the root is a ConstraintLayout, so bind casts to that
   * type and an include whose root is anything else fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvTitle;

  private DialogTopCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_top_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopCommonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name close or tvTitle, whichever is missing
    // first.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTopCommonBinding((ConstraintLayout) rootView, close, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
