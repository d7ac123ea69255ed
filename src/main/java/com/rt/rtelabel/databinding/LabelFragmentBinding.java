/*
 * Binds the label_fragment layout, whose root is a ScrollView, to eleven typed child fields: four
 * image views, three relative layouts and four text views. Instances come only from bind, either
 * directly on an already inflated view or through the inflate methods, which inflate the layout
 * without attaching it, attach it to the parent when asked, and then call bind. bind resolves each
 * child by id in a fixed sequence, stopping at the first one missing and throwing an exception
 * with that id's resource name, so a returned binding never holds a null field.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class LabelFragmentBinding implements ViewBinding {
  /**
   * The ScrollView that getRoot returns; it is the inflated layout root itself, not one of the
   * looked-up children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivQrH;

  @NonNull
  public final ImageView ivQrPrintfPaper;

  @NonNull
  public final ImageView ivQrW;

  @NonNull
  public final RelativeLayout rlFLabelName;

  @NonNull
  public final RelativeLayout rlLabelH;

  @NonNull
  public final RelativeLayout rlLabelW;

  @NonNull
  public final TextView tvFLabelName;

  @NonNull
  public final TextView tvLabelH;

  @NonNull
  public final TextView tvLabelPrintfPaper;

  @NonNull
  public final TextView tvLabelW;

  /**
   * Private so that instances come only from bind, which passes in views it has already found
   * non-null.
   */
  private LabelFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView image,
      @NonNull ImageView ivQrH, @NonNull ImageView ivQrPrintfPaper, @NonNull ImageView ivQrW,
      @NonNull RelativeLayout rlFLabelName, @NonNull RelativeLayout rlLabelH,
      @NonNull RelativeLayout rlLabelW, @NonNull TextView tvFLabelName, @NonNull TextView tvLabelH,
      @NonNull TextView tvLabelPrintfPaper, @NonNull TextView tvLabelW) {
    this.rootView = rootView;
    this.image = image;
    this.ivQrH = ivQrH;
    this.ivQrPrintfPaper = ivQrPrintfPaper;
    this.ivQrW = ivQrW;
    this.rlFLabelName = rlFLabelName;
    this.rlLabelH = rlLabelH;
    this.rlLabelW = rlLabelW;
    this.tvFLabelName = tvFLabelName;
    this.tvLabelH = tvLabelH;
    this.tvLabelPrintfPaper = tvLabelPrintfPaper;
    this.tvLabelW = tvLabelW;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; attachToRoot is false here
    // so the inflated root, not the parent, comes back and can be bound.
    View root = inflater.inflate(R.layout.label_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelFragmentBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // The eleven lookups run in the constructor's argument order and stop at the first failure;
    // for example, if rl_label_h is absent the block breaks with id equal to R.id.rl_label_h and
    // the five later ids are not searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_qr_h;
      ImageView ivQrH = ViewBindings.findChildViewById(rootView, id);
      if (ivQrH == null) {
        break missingId;
      }

      id = R.id.iv_qr_printf_paper;
      ImageView ivQrPrintfPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivQrPrintfPaper == null) {
        break missingId;
      }

      id = R.id.iv_qr_w;
      ImageView ivQrW = ViewBindings.findChildViewById(rootView, id);
      if (ivQrW == null) {
        break missingId;
      }

      id = R.id.rl_f_label_name;
      RelativeLayout rlFLabelName = ViewBindings.findChildViewById(rootView, id);
      if (rlFLabelName == null) {
        break missingId;
      }

      id = R.id.rl_label_h;
      RelativeLayout rlLabelH = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelH == null) {
        break missingId;
      }

      id = R.id.rl_label_w;
      RelativeLayout rlLabelW = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelW == null) {
        break missingId;
      }

      id = R.id.tv_f_label_name;
      TextView tvFLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvFLabelName == null) {
        break missingId;
      }

      // The resource names here use uppercase H and W while the fields are tvLabelH and tvLabelW;
      // the ids in the layout must match these constants exactly.
      id = R.id.tv_label_H;
      TextView tvLabelH = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelH == null) {
        break missingId;
      }

      id = R.id.tv_label_printf_paper;
      TextView tvLabelPrintfPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrintfPaper == null) {
        break missingId;
      }

      id = R.id.tv_label_W;
      TextView tvLabelW = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelW == null) {
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException.
      return new LabelFragmentBinding((ScrollView) rootView, image, ivQrH, ivQrPrintfPaper, ivQrW,
          rlFLabelName, rlLabelH, rlLabelW, tvFLabelName, tvLabelH, tvLabelPrintfPaper, tvLabelW);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
