/*
 * Binds the fragment_mine_templete_item layout to its ConstraintLayout root and six children,
 * including a LabelView from this project's edit package. inflate builds the view tree, and bind
 * then fetches each child by id in declaration order, leaving the labeled block at the first one
 * not found. Only when all six are present does the private constructor store them, so a finished
 * binding holds non-null references for every field. A missing child produces a
 * NullPointerException carrying that child's resource name.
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

public final class FragmentMineTempleteItemBinding implements ViewBinding {
  /**
   * Top view of the item layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivSelectedPage;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView tempImage;

  /**
   * Called only by bind after every child lookup succeeded.
   */
  private FragmentMineTempleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivSelectedPage, @NonNull TextView labelName,
      @NonNull LabelView labelView, @NonNull TextView size, @NonNull ImageView tempImage) {
    this.rootView = rootView;
    this.content = content;
    this.ivSelectedPage = ivSelectedPage;
    this.labelName = labelName;
    this.labelView = labelView;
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
    // Inflates with no parent, so the item root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTempleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout params without receiving
    // the view. The next step attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_mine_templete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTempleteItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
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

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelView;
      // The lookup returns the view typed as LabelView. If the view with this id is of another
      // type, the implicit cast fails with ClassCastException rather than returning null.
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

      // All six lookups succeeded. The root cast requires the layout's top view to be a
      // ConstraintLayout.
      return new FragmentMineTempleteItemBinding((ConstraintLayout) rootView, content,
          ivSelectedPage, labelName, labelView, size, tempImage);
    }
    // For example, if content and ivSelectedPage were found but labelName was not, id is
    // R.id.labelName and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
