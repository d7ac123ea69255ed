/*
 * Binds the adapter_image_type_border layout, whose ConstraintLayout root also serves as the
 * content view, plus a required icon child. inflate creates the tree and passes its root to bind,
 * which finds the icon or throws with its resource name.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

/**
 * A {@link ViewBinding} for {@layout adapter_image_type_border}.
 */
@SuppressWarnings("ALL")
public final class AdapterImageTypeBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  private AdapterImageTypeBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageTypeBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageTypeBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_image_type_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageTypeBorderBinding bind(@NonNull View rootView) {
    // The root itself is the content view, so no lookup is done for it; a root that is not a
    // ConstraintLayout fails here with a ClassCastException before icon is searched.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    // icon is the only child searched, so it is the only ID this message can name.
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and content refer to the same object, so getRoot and the content field return one
    // view.
    return new AdapterImageTypeBorderBinding((ConstraintLayout) rootView, content, icon);
  }
}
