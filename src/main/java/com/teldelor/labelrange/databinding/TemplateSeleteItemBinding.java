/*
 * Wraps the template_selete_item layout, a LinearLayout root holding one TextView, for typed
 * access. inflate creates the layout and hands its root to bind. bind returns a binding only if a
 * TextView with id tv_template_select_item exists below that root; otherwise it throws a
 * NullPointerException naming that id.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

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
    // The inflater never attaches the view here, and parent only gives layout params. The addView
    // below does the attaching, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.template_selete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSeleteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id_2.tv_template_select_item;
      TextView tvTemplateSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSelectItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new TemplateSeleteItemBinding((LinearLayout) rootView, tvTemplateSelectItem);
    }
    // With only one lookup, id can only be R.id_2.tv_template_select_item at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
