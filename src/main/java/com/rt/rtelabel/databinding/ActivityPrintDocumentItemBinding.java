/*
 * Binds the activity_print_document_item layout, a LinearLayout root holding an ImageView icon and
 * a TextView webName, through the same inflate-then-bind path as the other bindings.
 */
package com.rt.rtelabel.databinding;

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

import com.rt.rtelabel.R;

public final class ActivityPrintDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView webName;

  private ActivityPrintDocumentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView webName) {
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
    // A non-null parent supplies LayoutParams even though attaching is deferred; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_print_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintDocumentItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // With only two lookups, a missing icon is reported even when webName is missing too, since
    // the block exits at the first null.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.webName;
      TextView webName = ViewBindings.findChildViewById(rootView, id);
      if (webName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast comes after both lookups, so a wrong root type
      // surfaces as ClassCastException.
      return new ActivityPrintDocumentItemBinding((LinearLayout) rootView, icon, webName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
