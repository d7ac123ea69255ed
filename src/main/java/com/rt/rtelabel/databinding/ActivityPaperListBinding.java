/*
 * Gives typed access to the views of the activity_paper_list layout. bind checks six ids beneath
 * the given root in order: bottomView, hint, hint2, recycleView, save and topBarView. It stops at
 * the first absent id and throws a NullPointerException with that id's resource name; otherwise it
 * wraps the root and the six views. Both inflate overloads end in bind, so they share this check.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SimpleRecycleView;
import com.rt.rtelabel.custom.TopBarView;

public final class ActivityPaperListBinding implements ViewBinding {
  /**
   * The field is typed as ConstraintLayout because bind casts the root it receives, and a root of
   * another type fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final SimpleRecycleView recycleView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TopBarView topBarView;

  /**
   * Only bind calls this, and only after all six lookups succeeded.
   */
  private ActivityPaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull TextView hint, @NonNull TextView hint2,
      @NonNull SimpleRecycleView recycleView, @NonNull TextView save,
      @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.hint = hint;
    this.hint2 = hint2;
    this.recycleView = recycleView;
    this.save = save;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params for
    // parent without adding it. The explicit addView then attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every null check breaks out of this block to the throw below, leaving id at the failed
    // lookup. For example, if only save is absent, the message names R.id.save after four
    // successful lookups.
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // The SimpleRecycleView type of this variable decides the cast applied to the found view, so
      // a view of another type under this id throws ClassCastException here.
      SimpleRecycleView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      return new ActivityPaperListBinding((ConstraintLayout) rootView, bottomView, hint, hint2,
          recycleView, save, topBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
