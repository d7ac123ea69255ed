/*
 * Keeps typed references to the five required children of the activity_set_wifi layout, found
 * once. Both inflate overloads end in bind, and callers can also pass an existing root to bind
 * directly. bind either builds the instance after every child is found or throws, naming the first
 * missing ID.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SquareImageH;

/**
 * A {@link ViewBinding} for {@layout activity_set_wifi}.
 */
@SuppressWarnings("ALL")
public final class ActivitySetWifiBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot; bind casts the given root to LinearLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final SquareImageH ivBack;

  @NonNull
  public final ProgressBar pbRefresh;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTitle;

  private ActivitySetWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRefresh,
      @NonNull SquareImageH ivBack, @NonNull ProgressBar pbRefresh,
      @NonNull RecyclerView recycleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivBack = ivBack;
    this.pbRefresh = pbRefresh;
    this.recycleView = recycleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater with attach set to false lets it build layout params from
    // that parent without adding the view; when attachToParent is true the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_set_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the first missing
    // child; if btnRefresh and tvTitle are both absent, the message names btnRefresh because it is
    // checked first.
    missingId: {
      id = R.id.btnRefresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ivBack;
      SquareImageH ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbRefresh;
      ProgressBar pbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pbRefresh == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySetWifiBinding((LinearLayout) rootView, btnRefresh, ivBack, pbRefresh,
          recycleView, tvTitle);
    }
    // Converts the numeric ID into its resource name so the exception message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
