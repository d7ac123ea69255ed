/*
 * Binds the activity_mana_temp layout to typed fields for eight views under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind. bind searches for the children one at a
 * time in field order. All eight must be present for a binding to be returned. Otherwise bind
 * throws with the name of the first id it failed to find.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.TopBarView;

public final class ActivityManaTempBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so the layout's top element
   * must be one or a ClassCastException follows.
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
   * Private, with bind as its only caller, and only after every lookup has produced a non-null
   * view. This is what lets each field carry NonNull.
   */
  private ActivityManaTempBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView all,
      @NonNull RelativeLayout bottomView,
      @NonNull LinearLayout cancelAll,
      @NonNull LinearLayout delContent,
      @NonNull LinearLayout delParent,
      @NonNull ImageView ivSelectedPage,
      @NonNull RecyclerView recycleView,
      @NonNull TopBarView topBarView
  ) {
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
    // Delegates with a null parent and no attach, giving a detached tree with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManaTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent but does not attach, so it returns the inflated root instead of
    // parent, and bind then searches below that root.
    final View findViewById = inflater.inflate(R.layout.activity_mana_temp, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly. The view
    // goes after parent's existing children.
    if (attachToParent) {
      parent.addView(findViewById);
    }
    return bind(findViewById);
  }

  @NonNull
  public static ActivityManaTempBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block collects all eight failure paths into one exit. Each break carries the
    // current id to the throw below, and no later lookups are attempted.
    missingId: {
      // ViewBindings.findChildViewById searches rootView's children, not rootView itself, so each
      // id must sit on a descendant of the root.
      id = R.id_2.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id_2.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id_2.cancelAll;
      LinearLayout cancelAll = ViewBindings.findChildViewById(rootView, id);
      if (cancelAll == null) {
        break missingId;
      }

      id = R.id_2.delContent;
      LinearLayout delContent = ViewBindings.findChildViewById(rootView, id);
      if (delContent == null) {
        break missingId;
      }

      id = R.id_2.delParent;
      LinearLayout delParent = ViewBindings.findChildViewById(rootView, id);
      if (delParent == null) {
        break missingId;
      }

      id = R.id_2.ivSelectedPage;
      ImageView ivSelectedPage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPage == null) {
        break missingId;
      }

      id = R.id_2.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id_2.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ActivityManaTempBinding((ConstraintLayout) rootView, all, bottomView, cancelAll,
          delContent, delParent, ivSelectedPage, recycleView, topBarView);
    }
    // For example, if all, bottomView and cancelAll are found but delContent is not, id still
    // holds delContent here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on any missing child, so no binding with an absent view can
    // be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
