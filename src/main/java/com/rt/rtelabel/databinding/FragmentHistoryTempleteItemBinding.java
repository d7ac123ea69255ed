/*
 * Maps the views of the fragment_history_templete_item layout onto typed fields below a
 * ConstraintLayout root. inflate inflates the layout and then calls bind. bind finds content,
 * ivSelectedPage, size, tempImage and time in that order, stopping at the first one missing. The
 * binding is created only when all five have been found, so its public fields are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class FragmentHistoryTempleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivSelectedPage;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView tempImage;

  @NonNull
  public final TextView time;

  /**
   * Only stores the references it is given; bind has already null-checked each of them, so the
   * constructor checks nothing.
   */
  private FragmentHistoryTempleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivSelectedPage, @NonNull TextView size,
      @NonNull ImageView tempImage, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.ivSelectedPage = ivSelectedPage;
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

  @NonNull
  public static FragmentHistoryTempleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment is left to the flag check below,
    // so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.fragment_history_templete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child below the root in the declared order; if both size and time were missing,
   * the error would name size, because it is looked up first.
   */
  @NonNull
  public static FragmentHistoryTempleteItemBinding bind(@NonNull View rootView) {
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

      // The cast to ConstraintLayout happens only after every child has been found, so a root of
      // the wrong type surfaces here as a ClassCastException and not as a missing ID.
      return new FragmentHistoryTempleteItemBinding((ConstraintLayout) rootView, content,
          ivSelectedPage, size, tempImage, time);
    }
    // For example, a layout without tempImage leaves id at R.id.tempImage, and the exception
    // reports a name of the form package:id/tempImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
