/*
 * Binds the adapter_image_type_border layout, whose root is a ConstraintLayout, to two fields:
 * content, which is that root itself, and icon, the one child looked up by id. The inflate
 * overloads inflate the layout and delegate to bind, which throws a NullPointerException naming
 * the icon id if that child is absent.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class AdapterImageTypeBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly under this name; it is not a separate child
   * view.
   */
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
    // The parent provides layout params only; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.adapter_image_type_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageTypeBorderBinding bind(@NonNull View rootView) {
    // This cast runs before any id lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before icon is searched for.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new AdapterImageTypeBorderBinding((ConstraintLayout) rootView, content, icon);
    }
    // icon is the only id checked, so any message from this throw ends in "id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
