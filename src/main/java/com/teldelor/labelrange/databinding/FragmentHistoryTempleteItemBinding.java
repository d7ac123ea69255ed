/*
 * Gives typed access to the views of the fragment_history_templete_item layout, whose root is a
 * ConstraintLayout. inflate creates the tree and hands its root to bind, which resolves the six
 * children in field order. bind either constructs the holder with all of them or throws
 * NullPointerException naming the first ID not found, so after a successful bind no field is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelView;

/**
 * Every field is final and set only by the private constructor, so a binding always refers to the
 * view objects it was created with.
 */
public final class FragmentHistoryTempleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivSelectedPage;

  /**
   * Uses the project's LabelView class, so the layout element with this ID must be a LabelView or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LabelView labelView;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView tempImage;

  @NonNull
  public final TextView time;

  private FragmentHistoryTempleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivSelectedPage,
      @NonNull LabelView labelView, @NonNull TextView size, @NonNull ImageView tempImage,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.ivSelectedPage = ivSelectedPage;
    this.labelView = labelView;
    this.size = size;
    this.tempImage = tempImage;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTempleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false so the returned view is the layout root rather than parent;
   * attaching happens afterwards and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentHistoryTempleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_templete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTempleteItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivSelectedPage;
      ImageView ivSelectedPage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPage == null) {
        break missingId;
      }

      id = R.id.labelView;
      LabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tempImage;
      ImageView tempImage = ViewBindings.findChildViewById(rootView, id);
      if (tempImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new FragmentHistoryTempleteItemBinding((ConstraintLayout) rootView, content,
          ivSelectedPage, labelView, size, tempImage, time);
    }
    // For example, if content and ivSelectedPage resolve but labelView does not, id is
    // R.id.labelView here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
