/*
 * Holds typed references to the five child views of the activity_set_wifi layout, under a
 * LinearLayout root. inflate inflates the layout, attaches it to parent only when asked, and
 * passes the root to bind. bind finds each child by id in field order and throws a
 * NullPointerException with the first absent id's name. Fields are final and set only through the
 * private constructor.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.SquareImageH;

public final class ActivitySetWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  /**
   * Typed as the custom SquareImageH, so the assignment in bind throws ClassCastException if the
   * view with this id is of another class.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the LinearLayout itself, whether or not it
    // is then added to parent.
    View root = inflater.inflate(R.layout.activity_set_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is btnRefresh, ivBack, pbRefresh, recycleView, tvTitle. The earliest absent one
    // is the one reported.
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

      // Reached only after all five lookups succeed; the LinearLayout cast is the last check.
      return new ActivitySetWifiBinding((LinearLayout) rootView, btnRefresh, ivBack, pbRefresh,
          recycleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
