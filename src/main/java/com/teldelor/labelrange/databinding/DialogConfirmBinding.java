/*
 * Binds the dialog_confirm layout, a ConstraintLayout with the confirmTitle and confirmContent
 * TextViews and the cancel and sure TextViews. inflate creates the tree and passes it to bind.
 * bind resolves the four views before the constructor runs, so the public fields are final and set
 * for the life of the binding.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirmContent;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final TextView sure;

  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirmContent, @NonNull TextView confirmTitle, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmContent = confirmContent;
    this.confirmTitle = confirmTitle;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does it when attachToParent is true, and that
    // path needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores the id before looking it up; the first null leaves the block with that id,
    // in the order cancel, confirmContent, confirmTitle, sure.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmContent;
      TextView confirmContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.confirmTitle;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogConfirmBinding((ConstraintLayout) rootView, cancel, confirmContent,
          confirmTitle, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
