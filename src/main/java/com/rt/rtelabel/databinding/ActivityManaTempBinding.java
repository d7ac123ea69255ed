/*
 * Gives typed access to the eight required views of the activity_mana_temp layout. inflate creates
 * the tree and calls bind, which resolves the ids one after another. bind returns an instance only
 * when all eight exist under the root. On the first miss it stops and throws a
 * NullPointerException carrying that id's resource name, so later ids are never looked up. Callers
 * then read the public final fields instead of repeating lookups.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.TopBarView;

public final class ActivityManaTempBinding implements ViewBinding {
  /**
   * This field is declared as ConstraintLayout because bind casts the root it receives to that
   * type before storing it, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final LinearLayout cancelAll;

  @NonNull
  public final LinearLayout delContent;

  @NonNull
  public final LinearLayout delParent;

  @NonNull
  public final ImageView ivSelectedPage;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TopBarView topBarView;

  /**
   * The constructor is reached only from bind after all eight lookups succeeded, so each stored
   * reference is non-null.
   */
  private ActivityManaTempBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull RelativeLayout bottomView, @NonNull LinearLayout cancelAll,
      @NonNull LinearLayout delContent, @NonNull LinearLayout delParent,
      @NonNull ImageView ivSelectedPage, @NonNull RecyclerView recycleView,
      @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.all = all;
    this.bottomView = bottomView;
    this.cancelAll = cancelAll;
    this.delContent = delContent;
    this.delParent = delParent;
    this.ivSelectedPage = ivSelectedPage;
    this.recycleView = recycleView;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManaTempBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the new tree detached, with no container from which to derive the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManaTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done afterwards by addView, so
    // attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_mana_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManaTempBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block is the only route to the error lines, and id then still
    // holds the failing lookup. For example, it holds R.id.cancelAll when all and bottomView were
    // found but cancelAll was not.
    missingId: {
      id = R.id.all;
      // findChildViewById returns whatever type the variable asks for. A view with this id that is
      // not a TextView therefore raises ClassCastException here rather than yielding null.
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelAll;
      LinearLayout cancelAll = ViewBindings.findChildViewById(rootView, id);
      if (cancelAll == null) {
        break missingId;
      }

      id = R.id.delContent;
      LinearLayout delContent = ViewBindings.findChildViewById(rootView, id);
      if (delContent == null) {
        break missingId;
      }

      id = R.id.delParent;
      LinearLayout delParent = ViewBindings.findChildViewById(rootView, id);
      if (delParent == null) {
        break missingId;
      }

      id = R.id.ivSelectedPage;
      ImageView ivSelectedPage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPage == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      return new ActivityManaTempBinding((ConstraintLayout) rootView, all, bottomView, cancelAll,
          delContent, delParent, ivSelectedPage, recycleView, topBarView);
    }
    // These lines are reached only through a break above, so id names a view that was looked up
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
