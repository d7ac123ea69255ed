/*
 * Gives typed access to the dialog_save_as layout: a LinearLayout root holding the etName input
 * and the save and saveAs text views. Each inflate overload inflates without attaching, optionally
 * adds the root to the given parent, then calls bind, which resolves the three children in the
 * order etName, save, saveAs and throws a NullPointerException naming the first one absent.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class DialogSaveAsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView saveAs;

  private DialogSaveAsBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull TextView save, @NonNull TextView saveAs) {
    this.rootView = rootView;
    this.etName = etName;
    this.save = save;
    this.saveAs = saveAs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveAsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the call returns the layout root
    // itself, which bind needs; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_save_as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveAsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveAs;
      TextView saveAs = ViewBindings.findChildViewById(rootView, id);
      if (saveAs == null) {
        break missingId;
      }

      return new DialogSaveAsBinding((LinearLayout) rootView, etName, save, saveAs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
