/*
 * Resolves the views of the fragment_home layout into typed fields below a ConstraintLayout root.
 * inflate inflates the layout and passes the root to bind. bind looks up each required child by
 * its ID, in the order the fields are declared, and stops with a NullPointerException at the first
 * one missing. Because the constructor is private and is called only after every lookup succeeds,
 * all ten public fields of a binding are non-null. One child is a StatusBarHolder, so the layout
 * must declare that custom type for the statusBarHolder ID.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.StatusBarHolder;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectStatus;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivModelIcon;

  @NonNull
  public final RelativeLayout llConnect;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchDevice;

  /**
   * Typed as StatusBarHolder, so the assignment in bind expects the view with this ID to be that
   * class; a view of another type there would fail with a ClassCastException when bound.
   */
  @NonNull
  public final StatusBarHolder statusBarHolder;

  @NonNull
  public final ConstraintLayout topButtons;

  /**
   * Receives the children in the same order as they are looked up in bind; it only stores them.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectStatus, @NonNull TextView deviceName, @NonNull ImageView ivMall,
      @NonNull ImageView ivModelIcon, @NonNull RelativeLayout llConnect, @NonNull ImageView more,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout searchDevice,
      @NonNull StatusBarHolder statusBarHolder, @NonNull ConstraintLayout topButtons) {
    this.rootView = rootView;
    this.connectStatus = connectStatus;
    this.deviceName = deviceName;
    this.ivMall = ivMall;
    this.ivModelIcon = ivModelIcon;
    this.llConnect = llConnect;
    this.more = more;
    this.recyclerView = recyclerView;
    this.searchDevice = searchDevice;
    this.statusBarHolder = statusBarHolder;
    this.topButtons = topButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get their LayoutParams only once a
   * caller adds the view to a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view equal to the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the view is added at the end of
      // the parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten lookups below the root; the running value of id is what the error path reports if any
   * of them returns null.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectStatus;
      ImageView connectStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.ivMall;
      ImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.ivModelIcon;
      ImageView ivModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModelIcon == null) {
        break missingId;
      }

      id = R.id.llConnect;
      RelativeLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchDevice;
      ConstraintLayout searchDevice = ViewBindings.findChildViewById(rootView, id);
      if (searchDevice == null) {
        break missingId;
      }

      // The assignment relies on the view stored under this ID being a StatusBarHolder.
      id = R.id.statusBarHolder;
      StatusBarHolder statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.topButtons;
      ConstraintLayout topButtons = ViewBindings.findChildViewById(rootView, id);
      if (topButtons == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned views; the root must also be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, connectStatus, deviceName,
          ivMall, ivModelIcon, llConnect, more, recyclerView, searchDevice, statusBarHolder,
          topButtons);
    }
    // Converts the failing integer ID into its resource name; for example, a missing topButtons
    // view gives a name of the form package:id/topButtons in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
