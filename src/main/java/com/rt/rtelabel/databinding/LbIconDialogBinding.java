/*
 * Binds the lb_icon_dialog layout, rooted in a LinearLayout, to its RecyclerView and RadioGroup
 * children. The inflate overloads funnel into bind after inflating and optionally attaching, and
 * bind returns a binding only when both children are present, throwing with the missing view's
 * resource name otherwise.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class LbIconDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RadioGroup rgItems;

  private LbIconDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView,
      @NonNull RadioGroup rgItems) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.rgItems = rgItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbIconDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lb_icon_dialog, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; the
    // one-argument inflate passes null with false and so never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbIconDialogBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // If recycle_view is found but rg_items is not, id has already been reassigned to
    // R.id.rg_items before the null check, so the message names rg_items rather than recycle_view.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rg_items;
      RadioGroup rgItems = ViewBindings.findChildViewById(rootView, id);
      if (rgItems == null) {
        break missingId;
      }

      return new LbIconDialogBinding((LinearLayout) rootView, recycleView, rgItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
