/*
 * Maps the activity_search_device layout onto typed fields for its labels, retry icon, progress
 * bar, list and containers. inflate builds the layout, and bind looks up the nine children by id
 * in a fixed order, failing with a NullPointerException that names the first missing one. The
 * outSide field is not looked up at all: bind fills it with the root view itself, so outSide and
 * getRoot return the same object.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class ActivitySearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPrinter;

  @NonNull
  public final ConstraintLayout connectedContent;

  @NonNull
  public final TextView deviceMac;

  @NonNull
  public final TextView deviceName;

  /**
   * Typed as TextView, matching the type bind looks it up as.
   */
  @NonNull
  public final TextView ivDisconnect;

  @NonNull
  public final ImageView ivRetry;

  /**
   * Refers to the same ConstraintLayout as rootView; bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout outSide;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvResearch;

  private ActivitySearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPrinter, @NonNull ConstraintLayout connectedContent,
      @NonNull TextView deviceMac, @NonNull TextView deviceName, @NonNull TextView ivDisconnect,
      @NonNull ImageView ivRetry, @NonNull ConstraintLayout outSide, @NonNull ProgressBar pbSearch,
      @NonNull RecyclerView recycleView, @NonNull TextView tvResearch) {
    this.rootView = rootView;
    this.addPrinter = addPrinter;
    this.connectedContent = connectedContent;
    this.deviceMac = deviceMac;
    this.deviceName = deviceName;
    this.ivDisconnect = ivDisconnect;
    this.ivRetry = ivRetry;
    this.outSide = outSide;
    this.pbSearch = pbSearch;
    this.recycleView = recycleView;
    this.tvResearch = tvResearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent itself only when attachToParent
   * is true. That case needs a non-null parent, while a parent passed without attaching only
   * provides layout parameters.
   */
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null leaves the block with id still set to that view's id; later
   * views are not searched.
   */
  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addPrinter;
      TextView addPrinter = ViewBindings.findChildViewById(rootView, id);
      if (addPrinter == null) {
        break missingId;
      }

      id = R.id.connectedContent;
      ConstraintLayout connectedContent = ViewBindings.findChildViewById(rootView, id);
      if (connectedContent == null) {
        break missingId;
      }

      id = R.id.deviceMac;
      TextView deviceMac = ViewBindings.findChildViewById(rootView, id);
      if (deviceMac == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.ivDisconnect;
      TextView ivDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      // Takes the root directly, with no id lookup and no null check, so id is not updated here
      // and a failure report can never name this view. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast, before pbSearch is searched for.
      ConstraintLayout outSide = (ConstraintLayout) rootView;

      id = R.id.pbSearch;
      ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvResearch;
      TextView tvResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; the root is cast again for the rootView
      // argument.
      return new ActivitySearchDeviceBinding((ConstraintLayout) rootView, addPrinter,
          connectedContent, deviceMac, deviceName, ivDisconnect, ivRetry, outSide, pbSearch,
          recycleView, tvResearch);
    }
    // Converts the failed numeric id into its resource name, for example one ending in
    // id/pbSearch, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
