/*
 * Binds the template_selete_item layout to its single TextView under a LinearLayout root. inflate
 * builds the view detached and bind checks it.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class TemplateSeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTemplateSelectItem;

  private TemplateSeleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTemplateSelectItem) {
    this.rootView = rootView;
    this.tvTemplateSelectItem = tvTemplateSelectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the item view. Attaching happens below
    // only when requested, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.template_selete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSeleteItemBinding bind(@NonNull View rootView) {
    // With one required view there is nothing to skip, so a plain if replaces the labeled block
    // that the multi-view bindings use.
    int id = R.id.tv_template_select_item;
    TextView tvTemplateSelectItem = ViewBindings.findChildViewById(rootView, id);
    if (tvTemplateSelectItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
    return new TemplateSeleteItemBinding((LinearLayout) rootView, tvTemplateSelectItem);
  }
}
