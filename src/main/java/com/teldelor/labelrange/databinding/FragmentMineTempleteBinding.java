/*
 * Binds the fragment_mine_templete layout to its ConstraintLayout root and two children, an
 * ImageView and a RecyclerView. inflate builds the tree and passes it to bind, which looks both
 * children up by id and constructs the binding only if both are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;

public final class FragmentMineTempleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView manageTemplate;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Reached only from bind after both lookups returned non-null views.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTempleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is left to the flag checked next.
    View root = inflater.inflate(R.layout.fragment_mine_templete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTempleteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // manageTemplate is looked up before recycleView, so if both are absent the exception names
      // manageTemplate.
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentMineTempleteBinding((ConstraintLayout) rootView, manageTemplate,
          recycleView);
    }
    // id holds whichever of the two ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
