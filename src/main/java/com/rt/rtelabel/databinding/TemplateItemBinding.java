/*
 * Binds the template_item layout to three ImageViews, a TextView and an InterceptLinearLayout
 * found under a LinearLayout root. Both inflate overloads build the view detached, attach it only
 * on request, and hand it to bind, which resolves each id once and fails on the first missing one.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.InterceptLinearLayout;

public final class TemplateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabelDelete;

  @NonNull
  public final ImageView ivLabelSelect;

  @NonNull
  public final ImageView labelViewBack;

  /**
   * This is a child with id root, separate from rootView; getRoot returns the outer LinearLayout,
   * not this view.
   */
  @NonNull
  public final InterceptLinearLayout root;

  @NonNull
  public final TextView tvLabelName;

  private TemplateItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabelDelete,
      @NonNull ImageView ivLabelSelect, @NonNull ImageView labelViewBack,
      @NonNull InterceptLinearLayout root, @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.ivLabelDelete = ivLabelDelete;
    this.ivLabelSelect = ivLabelSelect;
    this.labelViewBack = labelViewBack;
    this.root = root;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns the item view itself,
    // and parent only supplies layout params.
    View root = inflater.inflate(R.layout.template_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.iv_label_delete;
      ImageView ivLabelDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelDelete == null) {
        break missingId;
      }

      id = R.id.iv_label_select;
      ImageView ivLabelSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelSelect == null) {
        break missingId;
      }

      id = R.id.label_view_back;
      ImageView labelViewBack = ViewBindings.findChildViewById(rootView, id);
      if (labelViewBack == null) {
        break missingId;
      }

      // This id is looked up among rootView's descendants and must resolve to an
      // InterceptLinearLayout. It is distinct from rootView itself.
      id = R.id.root;
      InterceptLinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      return new TemplateItemBinding((LinearLayout) rootView, ivLabelDelete, ivLabelSelect,
          labelViewBack, root, tvLabelName);
    }
    // For example, if tv_label_name is the only absent view, the first four lookups pass, id holds
    // R.id.tv_label_name, and its qualified resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
