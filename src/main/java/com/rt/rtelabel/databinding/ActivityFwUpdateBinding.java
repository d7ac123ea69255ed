/*
 * Binds the views of activity_fw_update to final fields. inflate() inflates the layout without
 * attaching it, adds it to parent only on request, and hands the root to bind(), which finds each
 * child by id and builds the binding. bind() throws a NullPointerException naming the first
 * missing id, so a binding it returns has every field set. getRoot() gives back the root
 * ConstraintLayout.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.skydoves.progressview.ProgressView;

/**
 * Holds the views of the activity_fw_update layout: the question with its cancel/sure buttons
 * (clButtons) and, once the update starts, the progress bar with its percentage and the stage
 * hint, tvHint (clProgress).
 */
public final class ActivityFwUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final TextView currentProgress;

  @NonNull
  public final ProgressView pb;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvUpContent;

  /**
   * Private: instances come only from bind(), after every view has been found.
   */
  private ActivityFwUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clProgress,
      @NonNull TextView currentProgress, @NonNull ProgressView pb, @NonNull TextView sure,
      @NonNull TextView tvHint, @NonNull TextView tvUpContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clButtons = clButtons;
    this.clProgress = clProgress;
    this.currentProgress = currentProgress;
    this.pb = pb;
    this.sure = sure;
    this.tvHint = tvHint;
    this.tvUpContent = tvUpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFwUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFwUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root itself; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_fw_update, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFwUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns when all are found.
    int id;
    missingId: {
      id = R.id.cancel;
      // Views are checked in this order, which decides the id reported when several are missing:
      // cancel first, tvUpContent last.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.currentProgress;
      TextView currentProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentProgress == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvUpContent;
      TextView tvUpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new ActivityFwUpdateBinding((ConstraintLayout) rootView, cancel, clButtons, clProgress,
          currentProgress, pb, sure, tvHint, tvUpContent);
    }
    // id still holds the id assigned just before the break, which is the missing view's;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
