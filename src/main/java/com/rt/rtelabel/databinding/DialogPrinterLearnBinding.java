/*
 * Gives typed access to the dialog_printer_learn layout: a LinearLayout root and the autoLearn and
 * lackLeanr text views. inflate creates the view tree and hands its root to bind, which resolves
 * both children by id, checking autoLearn first, and throws a NullPointerException naming the
 * first id not found.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class DialogPrinterLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoLearn;

  @NonNull
  public final TextView lackLeanr;

  /**
   * Private, so every instance comes from bind with both children already checked non-null.
   */
  private DialogPrinterLearnBinding(@NonNull LinearLayout rootView, @NonNull TextView autoLearn,
      @NonNull TextView lackLeanr) {
    this.rootView = rootView;
    this.autoLearn = autoLearn;
    this.lackLeanr = lackLeanr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinterLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root's layout parameters unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_printer_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterLearnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autoLearn;
      TextView autoLearn = ViewBindings.findChildViewById(rootView, id);
      if (autoLearn == null) {
        break missingId;
      }

      id = R.id.lackLeanr;
      TextView lackLeanr = ViewBindings.findChildViewById(rootView, id);
      if (lackLeanr == null) {
        break missingId;
      }

      return new DialogPrinterLearnBinding((LinearLayout) rootView, autoLearn, lackLeanr);
    }
    // Only a break reaches here; the resource name of the id that failed, such as R.id.lackLeanr
    // when only autoLearn was found, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
