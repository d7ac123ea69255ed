/*
 * Binds the pop_input layout, rooted in a RelativeLayout, to six typed children: two buttons, an
 * edit text and three text views. Both inflate methods produce the root without attaching it, add
 * it to the parent only when attachToParent is true, and pass it to bind. bind resolves the
 * children one by one and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the resource of the first child it could not find.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class PopInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The views with ids cancel and determine must be Buttons or subclasses, since bind's
   * assignments cast the found views to Button.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button determine;

  @NonNull
  public final EditText etPop;

  @NonNull
  public final TextView tvPopContent;

  @NonNull
  public final TextView tvPopInputName;

  @NonNull
  public final TextView tvPopTitle;

  private PopInputBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull Button determine, @NonNull EditText etPop, @NonNull TextView tvPopContent,
      @NonNull TextView tvPopInputName, @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.determine = determine;
    this.etPop = etPop;
    this.tvPopContent = tvPopContent;
    this.tvPopInputName = tvPopInputName;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static PopInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_input, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInputBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // Lookups run cancel, determine, et_pop, tv_pop_content, tv_pop_input_name, tv_pop_title; if
    // et_pop is missing, id is R.id.et_pop on exit and the last three are skipped.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.determine;
      Button determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.et_pop;
      EditText etPop = ViewBindings.findChildViewById(rootView, id);
      if (etPop == null) {
        break missingId;
      }

      id = R.id.tv_pop_content;
      TextView tvPopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_input_name;
      TextView tvPopInputName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopInputName == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      return new PopInputBinding((RelativeLayout) rootView, cancel, determine, etPop, tvPopContent,
          tvPopInputName, tvPopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
