/*
 * Holds typed references to the two text views of the dialog_printer_learn layout, autoLearn and
 * lackLeanr, beneath a LinearLayout root. inflate creates the tree and passes it to bind, which
 * finds both views by id before building the binding.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class DialogPrinterLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoLearn;

  @NonNull
  public final TextView lackLeanr;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the call returns the inflated root for bind.
    // Attaching to the parent happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_printer_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterLearnBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If autoLearn is missing, lackLeanr is never looked up, and the thrown message names
    // autoLearn.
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

      // Both text views were found by this point. The cast assumes the layout root is a
      // LinearLayout.
      return new DialogPrinterLearnBinding((LinearLayout) rootView, autoLearn, lackLeanr);
    }
    // Reports the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
