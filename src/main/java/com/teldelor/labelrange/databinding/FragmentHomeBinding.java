/*
 * Collects the views of the fragment_home layout into one immutable object. Callers either inflate
 * the layout through the inflate overloads or pass an existing tree to bind; both paths end in
 * bind. bind resolves the ten required children by ID in declaration order and constructs the
 * binding only when every one is present. A missing view aborts with a NullPointerException naming
 * its resource, so code using the fields can rely on them being non-null, and getRoot returns the
 * ConstraintLayout top-level view.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.StatusBarHolder;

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
   * Typed as the project's StatusBarHolder, so the layout must declare this ID with that class or
   * a subclass, or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final StatusBarHolder statusBarHolder;

  @NonNull
  public final ConstraintLayout topButtons;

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
   * Without a parent, the root's layout_* attributes produce no LayoutParams and the view stays
   * detached until the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false yields a detached root whose LayoutParams come from
   * parent; true also adds it through addView, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID; only a run in which
    // every lookup succeeds reaches the return inside the block.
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

      // The root is cast rather than looked up, so a layout whose top-level view is not a
      // ConstraintLayout throws ClassCastException after all ten children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, connectStatus, deviceName, ivMall,
          ivModelIcon, llConnect, more, recyclerView, searchDevice, statusBarHolder, topButtons);
    }
    // For example, with searchDevice absent but every earlier view present, the message names the
    // searchDevice ID even if statusBarHolder or topButtons are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
