/*
 * Binds the fragment_attribute_line layout, a ScrollView holding two text views found under
 * tv_f_line_horizontal and tv_f_line_vertical. The inflate overloads build the tree detached and,
 * if asked, add it to a parent. bind then looks up both views and returns them together with the
 * root.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class FragmentAttributeLineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvFLineHorizontal;

  @NonNull
  public final TextView tvFLineVertical;

  private FragmentAttributeLineBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvFLineHorizontal, @NonNull TextView tvFLineVertical) {
    this.rootView = rootView;
    this.tvFLineHorizontal = tvFLineHorizontal;
    this.tvFLineVertical = tvFLineVertical;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails on addView below, after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.fragment_attribute_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeLineBinding bind(@NonNull View rootView) {
    int id;
    // If tv_f_line_horizontal is missing, the search stops there, and the message names it even
    // when tv_f_line_vertical is missing too. The holder is built only when both exist.
    missingId: {
      id = R.id.tv_f_line_horizontal;
      TextView tvFLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvFLineHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_f_line_vertical;
      TextView tvFLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvFLineVertical == null) {
        break missingId;
      }

      return new FragmentAttributeLineBinding((ScrollView) rootView, tvFLineHorizontal,
          tvFLineVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
