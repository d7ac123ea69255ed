/*
 * Binds the views of activity_local_template to final fields. inflate() inflates without
 * attaching, adds the root to parent only when asked, and passes it to bind(), which looks up each
 * child by id. A missing view makes bind() throw a NullPointerException with its resource name, so
 * a returned binding has all three fields set.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SimpleRecycleView;
import com.rt.rtelabel.custom.TopBarView;

/**
 * Holds the views of the activity_local_template layout: the category list (tempType) and the
 * templates of the chosen category (detailList); both must be SimpleRecycleViews.
 */
public final class ActivityLocalTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleRecycleView detailList;

  @NonNull
  public final SimpleRecycleView tempType;

  @NonNull
  public final TopBarView topBarView;

  private ActivityLocalTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleRecycleView detailList, @NonNull SimpleRecycleView tempType,
      @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.detailList = detailList;
    this.tempType = tempType;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; a given parent still supplies
    // layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_local_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns when all are found.
    int id;
    missingId: {
      id = R.id.detailList;
      // Lookup order decides which id is reported when several are missing: detailList, then
      // tempType, then topBarView.
      SimpleRecycleView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.tempType;
      SimpleRecycleView tempType = ViewBindings.findChildViewById(rootView, id);
      if (tempType == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityLocalTemplateBinding((ConstraintLayout) rootView, detailList, tempType,
          topBarView);
    }
    // id is the id set just before the break, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
