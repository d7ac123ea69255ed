/*
 * Binds lb_dialog_label_edit_font_item, a layout whose root view is itself a TextView, so no child
 * lookup is needed. The rootView and tvFont fields hold the same object, and bind only checks for
 * null and casts.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rt.rtelabel.R;

public final class LbDialogLabelEditFontItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFont;

  private LbDialogLabelEditFontItemBinding(@NonNull TextView rootView, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LbDialogLabelEditFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbDialogLabelEditFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lb_dialog_label_edit_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbDialogLabelEditFontItemBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, yet a null root is still rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a TextView.
    TextView tvFont = (TextView) rootView;

    return new LbDialogLabelEditFontItemBinding((TextView) rootView, tvFont);
  }
}
