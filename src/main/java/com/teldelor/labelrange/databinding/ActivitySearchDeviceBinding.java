/*
 * Holds typed references to the views of the activity_search_device layout, whose root is a
 * ConstraintLayout. inflate hands the inflated root to bind, which looks up nine children by id in
 * field order and throws a NullPointerException naming the first id not found. The outSide field
 * is not looked up: it is the root itself, so outSide and getRoot() return the same object. All
 * fields are final and set once by the private constructor.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;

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
   * Bound as a TextView, not an ImageView like ivRetry, so only TextView methods apply to it
   * without a cast.
   */
  @NonNull
  public final TextView ivDisconnect;

  @NonNull
  public final ImageView ivRetry;

  /**
   * Refers to the root view rather than a child, so any change made through outSide also shows
   * through getRoot().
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

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own ConstraintLayout, which bind
    // needs for its casts. Attaching happens only through addView.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // Taken from the root by cast instead of a lookup, and id is left unchanged. Because this
      // cast comes before the pbSearch lookup, a root that is not a ConstraintLayout throws
      // ClassCastException even when pbSearch, recycleView or tvResearch is also absent.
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

      // The second cast of rootView repeats the one made for outSide, so it cannot fail once this
      // line is reached.
      return new ActivitySearchDeviceBinding((ConstraintLayout) rootView, addPrinter,
          connectedContent, deviceMac, deviceName, ivDisconnect, ivRetry, outSide, pbSearch,
          recycleView, tvResearch);
    }
    // Only ids assigned before a break reach here. The outSide step never sets id, so it never
    // appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
