/*
 * Binds the fragment_mine_templete layout: a manageTemplate image and a RecyclerView under a
 * ConstraintLayout root. The inflate methods build the tree and pass it to bind. bind checks both
 * children in order and throws with the missing id's resource name if either is absent.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class FragmentMineTempleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView manageTemplate;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Private; only bind calls it, after both children were found.
   */
  private FragmentMineTempleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView manageTemplate, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.manageTemplate = manageTemplate;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineTempleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTempleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent, if any, only supplies layout params, and attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_mine_templete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTempleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Two lookups in order: if manageTemplate is missing the block exits at once and recycleView
    // is never searched, so the message names manageTemplate.
    missingId: {
      id = R.id.manageTemplate;
      ImageView manageTemplate = ViewBindings.findChildViewById(rootView, id);
      if (manageTemplate == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentMineTempleteBinding((ConstraintLayout) rootView, manageTemplate,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
