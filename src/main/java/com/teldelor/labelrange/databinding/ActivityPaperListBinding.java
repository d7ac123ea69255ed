/*
 * Builds a typed holder for the views of the activity_paper_list layout. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves six child views by ID and hands
 * them to the private constructor. Because bind is the constructor's only caller and rejects any
 * missing view, every public field of a returned instance is non-null. A layout without one of
 * these IDs fails in bind with a NullPointerException that names the missing resource.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.SimpleRecycleView;
import com.teldelor.labelrange.custom.TopBarView;

public final class ActivityPaperListBinding implements ViewBinding {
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
   * Private, so an instance exists only after bind has found all six views.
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
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until some later parent supplies params; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand only when asked. A
    // given parent still lets the inflater build matching layout params for the root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPaperListBinding((ConstraintLayout) rootView, bottomView, hint, hint2,
          recycleView, save, topBarView);
    }
    // id still holds the ID of the lookup that broke out. For example, if hint and save are both
    // absent, the check for hint breaks first, so id is R.id.hint and only hint is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
