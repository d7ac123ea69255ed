/*
 * Binds the views of the activity_history layout, a ConstraintLayout root with nine required
 * children, to typed fields. inflate creates the tree and hands it to bind. bind searches for each
 * child in field order and returns a binding only when all nine are present. Otherwise it throws a
 * NullPointerException naming the first id it failed to find.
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

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the supplied root to ConstraintLayout, so a layout with a
   * different top element fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView del;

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

  @NonNull
  public final TextView tvIpPdf;

  /**
   * Private, so bind is the only caller, and it runs only after every lookup has succeeded. This
   * is why each public field can be marked NonNull.
   */
  private ActivityHistoryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView all,
      @NonNull RelativeLayout bottomView,
      @NonNull TextView del,
      @NonNull LinearLayout delContent,
      @NonNull LinearLayout delParent,
      @NonNull ImageView ivSelectedPage,
      @NonNull RecyclerView recycleView,
      @NonNull TopBarView topBarView,
      @NonNull TextView tvIpPdf
  ) {
    this.rootView = rootView;
    this.all = all;
    this.bottomView = bottomView;
    this.del = del;
    this.delContent = delContent;
    this.delParent = delParent;
    this.ivSelectedPage = ivSelectedPage;
    this.recycleView = recycleView;
    this.topBarView = topBarView;
    this.tvIpPdf = tvIpPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. That way inflate returns the
    // layout's own root view instead of parent, and parent still supplies layout params.
    final View findViewById = inflater.inflate(R.layout.activity_history, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // view is then added after parent's existing children.
    if (attachToParent) {
      parent.addView(findViewById);
    }
    return bind(findViewById);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup. Any break skips the
    // constructor and lands on the throw with id still holding the resource being searched for.
    missingId: {
      // ViewBindings.findChildViewById looks through rootView's children, so an id placed on the
      // root itself would not be found here.
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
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

      id = R.id.tvIpPdf;
      TextView tvIpPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvIpPdf == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, all, bottomView, del,
          delContent, delParent, ivSelectedPage, recycleView, topBarView, tvIpPdf);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
