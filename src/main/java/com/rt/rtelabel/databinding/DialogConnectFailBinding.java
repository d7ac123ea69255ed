/*
 * Binds the dialog_connect_fail layout, a LinearLayout root with one image view and two text
 * views. inflate creates the tree and delegates to bind, which checks the three ids in declaration
 * order. bind either returns a binding holding all of them or throws, naming the first id it could
 * not find.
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

public final class DialogConnectFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView inch;

  @NonNull
  public final TextView mm;

  private DialogConnectFailBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView inch, @NonNull TextView mm) {
    this.rootView = rootView;
    this.close = close;
    this.inch = inch;
    this.mm = mm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrowed LinearLayout type rather than View, so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static DialogConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_connect_fail, parent, false);
    if (attachToParent) {
      // addView runs after inflation but before bind, so the tree is already in the parent even if
      // bind then throws for a missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns when all are found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.inch;
      TextView inch = ViewBindings.findChildViewById(rootView, id);
      if (inch == null) {
        break missingId;
      }

      id = R.id.mm;
      TextView mm = ViewBindings.findChildViewById(rootView, id);
      if (mm == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; calling bind on a different root type fails
      // with a ClassCastException.
      return new DialogConnectFailBinding((LinearLayout) rootView, close, inch, mm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
