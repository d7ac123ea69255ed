/*
 * Holds typed references to three RelativeLayout rows and seven SingleLineOmissionTextView
 * children of the serialize layout, so callers reach them without repeated id lookups. Unlike the
 * other bindings, inflate puts the layout straight into a required parent and binds that parent,
 * so getRoot returns the caller's container rather than a newly created view. bind resolves every
 * id once and throws on the first one that is absent.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.SingleLineOmissionTextView;

public final class SerializeBinding implements ViewBinding {
  /**
   * Whatever View bind was given; after inflate this is the parent container, not a view built by
   * this class.
   */
  private final View rootView;

  public final RelativeLayout rlSerializeFAmount;

  public final RelativeLayout rlSerializeFFile;

  public final RelativeLayout rlSerializeFNumber;

  public final SingleLineOmissionTextView tvQcFChange;

  public final SingleLineOmissionTextView tvQcFFile;

  public final SingleLineOmissionTextView tvQcFNo;

  public final SingleLineOmissionTextView tvSerializeFChangeAmountText;

  public final SingleLineOmissionTextView tvSerializeFChangeNumberText;

  public final SingleLineOmissionTextView tvSerializeFFileNumber;

  public final SingleLineOmissionTextView tvSerializeFSelectFile;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null once
   * construction finishes.
   */
  private SerializeBinding(View rootView, RelativeLayout rlSerializeFAmount,
      RelativeLayout rlSerializeFFile, RelativeLayout rlSerializeFNumber,
      SingleLineOmissionTextView tvQcFChange, SingleLineOmissionTextView tvQcFFile,
      SingleLineOmissionTextView tvQcFNo, SingleLineOmissionTextView tvSerializeFChangeAmountText,
      SingleLineOmissionTextView tvSerializeFChangeNumberText,
      SingleLineOmissionTextView tvSerializeFFileNumber,
      SingleLineOmissionTextView tvSerializeFSelectFile) {
    this.rootView = rootView;
    this.rlSerializeFAmount = rlSerializeFAmount;
    this.rlSerializeFFile = rlSerializeFFile;
    this.rlSerializeFNumber = rlSerializeFNumber;
    this.tvQcFChange = tvQcFChange;
    this.tvQcFFile = tvQcFFile;
    this.tvQcFNo = tvQcFNo;
    this.tvSerializeFChangeAmountText = tvSerializeFChangeAmountText;
    this.tvSerializeFChangeNumberText = tvSerializeFChangeNumberText;
    this.tvSerializeFFileNumber = tvSerializeFFileNumber;
    this.tvSerializeFSelectFile = tvSerializeFSelectFile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SerializeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it becomes the binding's root.
    // A null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to a non-null parent, so they are already
    // under parent when bind searches it.
    inflater.inflate(R.layout.serialize, parent);
    return bind(parent);
  }

  @NonNull
  public static SerializeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if rl_serialize_f_file is absent, the first lookup succeeds, id becomes
    // R.id.rl_serialize_f_file, the break skips the remaining eight lookups, and that id is
    // reported.
    missingId: {
      id = R.id.rl_serialize_f_amount;
      RelativeLayout rlSerializeFAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlSerializeFAmount == null) {
        break missingId;
      }

      id = R.id.rl_serialize_f_file;
      RelativeLayout rlSerializeFFile = ViewBindings.findChildViewById(rootView, id);
      if (rlSerializeFFile == null) {
        break missingId;
      }

      id = R.id.rl_serialize_f_number;
      RelativeLayout rlSerializeFNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlSerializeFNumber == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_change;
      SingleLineOmissionTextView tvQcFChange = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFChange == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_file;
      SingleLineOmissionTextView tvQcFFile = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFFile == null) {
        break missingId;
      }

      id = R.id.tv_qc_f_no;
      SingleLineOmissionTextView tvQcFNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFNo == null) {
        break missingId;
      }

      id = R.id.tv_serialize_f_change_amount_text;
      SingleLineOmissionTextView tvSerializeFChangeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvSerializeFChangeAmountText == null) {
        break missingId;
      }

      id = R.id.tv_serialize_f_change_number_text;
      SingleLineOmissionTextView tvSerializeFChangeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvSerializeFChangeNumberText == null) {
        break missingId;
      }

      id = R.id.tv_serialize_f_file_number;
      SingleLineOmissionTextView tvSerializeFFileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerializeFFileNumber == null) {
        break missingId;
      }

      id = R.id.tv_serialize_f_select_file;
      SingleLineOmissionTextView tvSerializeFSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSerializeFSelectFile == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new SerializeBinding(rootView, rlSerializeFAmount, rlSerializeFFile, rlSerializeFNumber,
          tvQcFChange, tvQcFFile, tvQcFNo, tvSerializeFChangeAmountText,
          tvSerializeFChangeNumberText, tvSerializeFFileNumber, tvSerializeFSelectFile);
    }
    // getResourceName yields the qualified package:type/entry name, so the message names the
    // missing id instead of a bare integer. The local missingId does not clash with the block
    // label because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
