/*
 * Holds typed references to the views of the dialog_new_paper_size layout: a RelativeLayout root
 * with height and width inputs, add, minus and close images, and text views. The inflate methods
 * build that tree from the layout and pass it to bind, while bind can also be called directly on
 * an existing tree. bind resolves nine children in a fixed order and builds the binding only when
 * all of them are present.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

/**
 * Every field is final and non-null once built, so callers can use them without null checks.
 */
public final class DialogNewPaperSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final LinearLayout llWifiName;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView tvHeightHint;

  @NonNull
  public final TextView tvWidthHint;

  /**
   * Private, so instances only come from bind, after all nine lookups have succeeded.
   */
  private DialogNewPaperSizeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull ImageView close, @NonNull EditText etHeight, @NonNull EditText etWidth,
      @NonNull LinearLayout llWifiName, @NonNull ImageView minus, @NonNull TextView set,
      @NonNull TextView tvHeightHint, @NonNull TextView tvWidthHint) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.llWifiName = llWifiName;
    this.minus = minus;
    this.set = set;
    this.tvHeightHint = tvHeightHint;
    this.tvWidthHint = tvWidthHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPaperSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the returned view is always
    // the layout root that bind expects. It is added to the parent afterwards only if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_new_paper_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPaperSizeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in declaration order, and the first missing view breaks out of this block
    // before the return. With add and close present but etHeight absent, id ends as R.id.etHeight,
    // and that is the name reported.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWidth;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.llWifiName;
      LinearLayout llWifiName = ViewBindings.findChildViewById(rootView, id);
      if (llWifiName == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tvHeightHint;
      TextView tvHeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightHint == null) {
        break missingId;
      }

      id = R.id.tvWidthHint;
      TextView tvWidthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthHint == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A layout whose root is another type fails here
      // with ClassCastException.
      return new DialogNewPaperSizeBinding((RelativeLayout) rootView, add, close, etHeight, etWidth,
          llWifiName, minus, set, tvHeightHint, tvWidthHint);
    }
    // The id left over from the failed lookup is resolved to its resource name, so the exception
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
