/*
 * Gives typed access to the template_item layout: three ImageViews, a LabelView, an
 * InterceptLinearLayout and a TextView under a LinearLayout root. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the six children in a
 * fixed order and returns an instance only when all of them exist. Otherwise it throws with the
 * resource name of the first id it did not find.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.InterceptLinearLayout;
import com.teldelor.labelrange.edit.LabelView;

public final class TemplateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabelDelete;

  @NonNull
  public final ImageView ivLabelSelect;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final ImageView labelViewBack;

  /**
   * Distinct from rootView: this is a descendant found under the id R.id_2.root, while rootView is
   * the top LinearLayout itself.
   */
  @NonNull
  public final InterceptLinearLayout root;

  @NonNull
  public final TextView tvLabelName;

  private TemplateItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabelDelete,
      @NonNull ImageView ivLabelSelect, @NonNull LabelView labelView,
      @NonNull ImageView labelViewBack, @NonNull InterceptLinearLayout root,
      @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.ivLabelDelete = ivLabelDelete;
    this.ivLabelSelect = ivLabelSelect;
    this.labelView = labelView;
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
    // A null parent with false creates the view detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated top view, not the root field. False keeps the inflater
    // from attaching it, and the addView below does that instead, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so after a break id names the failing view. For example,
    // if label_view is absent, both ImageViews were found, the block exits at the third check, and
    // label_view_back, root and tv_label_name are never searched.
    missingId: {
      id = R.id_2.iv_label_delete;
      ImageView ivLabelDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelDelete == null) {
        break missingId;
      }

      id = R.id_2.iv_label_select;
      ImageView ivLabelSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelSelect == null) {
        break missingId;
      }

      id = R.id_2.label_view;
      LabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id_2.label_view_back;
      ImageView labelViewBack = ViewBindings.findChildViewById(rootView, id);
      if (labelViewBack == null) {
        break missingId;
      }

      id = R.id_2.root;
      // findChildViewById skips rootView itself, so this view must be a descendant with that id
      // and is never the top LinearLayout.
      InterceptLinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id_2.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast still throws ClassCastException if the top view is not
      // a LinearLayout.
      return new TemplateItemBinding((LinearLayout) rootView, ivLabelDelete, ivLabelSelect,
          labelView, labelViewBack, root, tvLabelName);
    }
    // getResourceName turns the id left by the failed step into its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
