/*
 * Binds the home_fun_item layout, whose root is a ConstraintLayout, to four typed child fields: a
 * nested ConstraintLayout, an image and two text views. The one-argument inflate delegates to the
 * three-argument form with no parent, and that form inflates and then hands the root to bind. bind
 * searches for the children in a fixed order and returns a fully populated instance, or throws
 * naming the resource of the first view it could not find, so every public field of a returned
 * binding is non-null.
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

public final class HomeFunItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvSecondTitle;

  private HomeFunItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull ImageView icon, @NonNull TextView tvFilterName, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.icon = icon;
    this.tvFilterName = tvFilterName;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFunItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fun_item, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; the
    // one-argument inflate always passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFunItemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // Lookups run in field order, so when several views are absent the exception names the first:
    // if bg and icon exist but tvFilterName does not, id is R.id.tvFilterName on exit and
    // tvSecondTitle is never searched.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tvSecondTitle;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new HomeFunItemBinding((ConstraintLayout) rootView, bg, icon, tvFilterName,
          tvSecondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
