/*
 * Binds the fragment_mine_templete_item layout, one row shape with a content container, a
 * selection image, a name text, a size text and a template image. The inflate overloads build the
 * row and call bind, which looks up all five children in order. The binding is created only if
 * every lookup succeeds. Otherwise bind throws a NullPointerException naming the first missing id.
 * Fields are final, so each inflated row needs its own binding.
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

public final class FragmentMineTempleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The LinearLayout with id content, found as a child of rootView and separate from the root
   * itself.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivSelectedPage;

  @NonNull
  public final TextView labelName;

  /**
   * A TextView, not a number; any size shown to the user is text set on it by callers.
   */
  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView tempImage;

  /**
   * Private, so all instances come from bind with five non-null children.
   */
  private FragmentMineTempleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivSelectedPage,
      @NonNull TextView labelName, @NonNull TextView size, @NonNull ImageView tempImage) {
    this.rootView = rootView;
    this.content = content;
    this.ivSelectedPage = ivSelectedPage;
    this.labelName = labelName;
    this.size = size;
    this.tempImage = tempImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineTempleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTempleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; addView
    // then attaches on request and throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_mine_templete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTempleteItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id; for example,
    // with content and ivSelectedPage found but labelName absent, three lookups run and the
    // message names labelName.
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

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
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

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentMineTempleteItemBinding((ConstraintLayout) rootView, content,
          ivSelectedPage, labelName, size, tempImage);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
