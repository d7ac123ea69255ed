/*
 * Binds a row layout, R.layout.activity_print_document_item: inflate builds it, and bind finds an
 * ImageView and a TextView by id under a LinearLayout root and keeps all three in final fields. A
 * missing child stops binding with a NullPointerException that names the first absent id, checking
 * icon before webName.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class ActivityPrintDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView webName;

  private ActivityPrintDocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView webName) {
    this.rootView = rootView;
    this.icon = icon;
    this.webName = webName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the decision is made here; a true attachToParent
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_print_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintDocumentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out carries the current id to the throw below. If both views are absent, only icon
    // is reported.
    missingId: {
      id = R.id_2.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id_2.webName;
      TextView webName = ViewBindings.findChildViewById(rootView, id);
      if (webName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityPrintDocumentItemBinding((LinearLayout) rootView, icon, webName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
