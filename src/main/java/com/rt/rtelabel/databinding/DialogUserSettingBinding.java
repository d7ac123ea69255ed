/*
 * Gives typed access to the dialog_user_setting layout: a LinearLayout root holding the etWidth
 * input, the llBeep and llCmdType rows, the reset text view and the tvBeep, tvBeepSet, tvCmdType,
 * tvCmdTypeSet and tvWidthSet text views. inflate creates the tree and passes its root to bind,
 * which checks all nine children by id and constructs the binding only when every one is present;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class DialogUserSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final LinearLayout llBeep;

  @NonNull
  public final LinearLayout llCmdType;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView tvBeep;

  @NonNull
  public final TextView tvBeepSet;

  @NonNull
  public final TextView tvCmdType;

  @NonNull
  public final TextView tvCmdTypeSet;

  @NonNull
  public final TextView tvWidthSet;

  /**
   * Private and called only from bind, so all nine public fields are non-null; since six
   * parameters are TextView, swapping two of them in the call still compiles but binds the wrong
   * views.
   */
  private DialogUserSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etWidth,
      @NonNull LinearLayout llBeep, @NonNull LinearLayout llCmdType, @NonNull TextView reset,
      @NonNull TextView tvBeep, @NonNull TextView tvBeepSet, @NonNull TextView tvCmdType,
      @NonNull TextView tvCmdTypeSet, @NonNull TextView tvWidthSet) {
    this.rootView = rootView;
    this.etWidth = etWidth;
    this.llBeep = llBeep;
    this.llCmdType = llCmdType;
    this.reset = reset;
    this.tvBeep = tvBeep;
    this.tvBeepSet = tvBeepSet;
    this.tvCmdType = tvCmdType;
    this.tvCmdTypeSet = tvCmdTypeSet;
    this.tvWidthSet = tvWidthSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; with attachToParent
    // true the root is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here; lookups run in field order, so if etWidth through
    // reset are found but tvBeep is not, the break leaves id at R.id.tvBeep and the message names
    // it.
    int id;
    missingId: {
      id = R.id.etWidth;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.llBeep;
      LinearLayout llBeep = ViewBindings.findChildViewById(rootView, id);
      if (llBeep == null) {
        break missingId;
      }

      id = R.id.llCmdType;
      LinearLayout llCmdType = ViewBindings.findChildViewById(rootView, id);
      if (llCmdType == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tvBeep;
      TextView tvBeep = ViewBindings.findChildViewById(rootView, id);
      if (tvBeep == null) {
        break missingId;
      }

      id = R.id.tvBeepSet;
      TextView tvBeepSet = ViewBindings.findChildViewById(rootView, id);
      if (tvBeepSet == null) {
        break missingId;
      }

      id = R.id.tvCmdType;
      TextView tvCmdType = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdType == null) {
        break missingId;
      }

      id = R.id.tvCmdTypeSet;
      TextView tvCmdTypeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdTypeSet == null) {
        break missingId;
      }

      id = R.id.tvWidthSet;
      TextView tvWidthSet = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthSet == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException.
      return new DialogUserSettingBinding((LinearLayout) rootView, etWidth, llBeep, llCmdType,
          reset, tvBeep, tvBeepSet, tvCmdType, tvCmdTypeSet, tvWidthSet);
    }
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
