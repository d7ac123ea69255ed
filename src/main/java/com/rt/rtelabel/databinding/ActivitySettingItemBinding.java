/*
 * Binds the activity_setting_item layout, whose root must be a ConstraintLayout with required icon
 * and title children. inflate builds the tree and hands its root to bind, which checks icon first
 * and then title, and only then creates the instance.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SquareImageW;

/**
 * A {@link ViewBinding} for {@layout activity_setting_item}.
 */
@SuppressWarnings("ALL")
public final class ActivitySettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageW icon;

  @NonNull
  public final TextView title;

  private ActivitySettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageW icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attaching; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup that just ran, so after a break it names the missing
    // view; if icon is absent, title is never searched.
    missingId: {
      id = R.id.icon;
      SquareImageW icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a root with missing children
      // reports the missing ID rather than a cast error.
      return new ActivitySettingItemBinding((ConstraintLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
