/*
 * Gives typed access to the dialog_text_input layout: the clean image, the etInput field and the
 * okey text view under a LinearLayout root. inflate creates the tree and passes its root to bind,
 * which resolves clean, etInput and okey in that order and throws a NullPointerException naming
 * the first not found.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class DialogTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView okey;

  /**
   * Private; bind is the only caller, so all three fields are non-null once an instance exists.
   */
  private DialogTextInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull EditText etInput, @NonNull TextView okey) {
    this.rootView = rootView;
    this.clean = clean;
    this.etInput = etInput;
    this.okey = okey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root, which bind casts;
    // attaching is done afterwards through parent.addView.
    View root = inflater.inflate(R.layout.dialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.okey;
      TextView okey = ViewBindings.findChildViewById(rootView, id);
      if (okey == null) {
        break missingId;
      }

      return new DialogTextInputBinding((LinearLayout) rootView, clean, etInput, okey);
    }
    // id still holds the failed lookup, for example R.id.okey when clean and etInput were found,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
