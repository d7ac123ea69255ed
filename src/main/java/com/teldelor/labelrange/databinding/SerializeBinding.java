/*
 * Gives typed access to the views of the serialize layout so callers do not look them up by id
 * themselves. inflate puts the layout straight into a parent the caller supplies, then hands that
 * parent to bind. bind finds ten required children by id in a fixed order. It either returns an
 * instance holding all ten or throws, naming the first id it could not find. Every field is final
 * and set once by the private constructor, so an instance never changes which views it refers to.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.SingleLineOmissionTextView;

public final class SerializeBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class, so bind accepts any container; for an
   * instance made by inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * This field and the nine after it are all required: bind never builds an instance with any of
   * them null.
   */
  @NonNull
  public final RelativeLayout rlSerializeFAmount;

  @NonNull
  public final RelativeLayout rlSerializeFFile;

  @NonNull
  public final RelativeLayout rlSerializeFNumber;

  @NonNull
  public final SingleLineOmissionTextView tvQcFChange;

  @NonNull
  public final SingleLineOmissionTextView tvQcFFile;

  @NonNull
  public final SingleLineOmissionTextView tvQcFNo;

  @NonNull
  public final SingleLineOmissionTextView tvSerializeFChangeAmountText;

  @NonNull
  public final SingleLineOmissionTextView tvSerializeFChangeNumberText;

  @NonNull
  public final SingleLineOmissionTextView tvSerializeFFileNumber;

  @NonNull
  public final SingleLineOmissionTextView tvSerializeFSelectFile;

  private SerializeBinding(@NonNull View rootView, @NonNull RelativeLayout rlSerializeFAmount,
      @NonNull RelativeLayout rlSerializeFFile, @NonNull RelativeLayout rlSerializeFNumber,
      @NonNull SingleLineOmissionTextView tvQcFChange,
      @NonNull SingleLineOmissionTextView tvQcFFile, @NonNull SingleLineOmissionTextView tvQcFNo,
      @NonNull SingleLineOmissionTextView tvSerializeFChangeAmountText,
      @NonNull SingleLineOmissionTextView tvSerializeFChangeNumberText,
      @NonNull SingleLineOmissionTextView tvSerializeFFileNumber,
      @NonNull SingleLineOmissionTextView tvSerializeFSelectFile) {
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
    // After inflate this returns the parent that was passed in, so moving or removing getRoot()
    // affects that whole container, not only the serialize views.
    return rootView;
  }

  @NonNull
  public static SerializeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent". There is no overload without a parent, because the
    // layout's views are placed into parent and parent then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to parent, which is
    // why bind then runs on parent and not on the value inflate returns.
    inflater.inflate(R.layout.serialize, parent);
    return bind(parent);
  }

  @NonNull
  public static SerializeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and the block is
    // left, id still holds the id that failed. For example, if rl_serialize_f_amount and
    // rl_serialize_f_file are found but rl_serialize_f_number is not, the block exits at the third
    // check with id equal to R.id_2.rl_serialize_f_number, and the seven later views are never
    // searched.
    missingId: {
      id = R.id_2.rl_serialize_f_amount;
      // findChildViewById searches the views below rootView, never rootView itself, and gives null
      // when no such child exists.
      RelativeLayout rlSerializeFAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlSerializeFAmount == null) {
        break missingId;
      }

      id = R.id_2.rl_serialize_f_file;
      RelativeLayout rlSerializeFFile = ViewBindings.findChildViewById(rootView, id);
      if (rlSerializeFFile == null) {
        break missingId;
      }

      id = R.id_2.rl_serialize_f_number;
      RelativeLayout rlSerializeFNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlSerializeFNumber == null) {
        break missingId;
      }

      id = R.id_2.tv_qc_f_change;
      SingleLineOmissionTextView tvQcFChange = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFChange == null) {
        break missingId;
      }

      id = R.id_2.tv_qc_f_file;
      SingleLineOmissionTextView tvQcFFile = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFFile == null) {
        break missingId;
      }

      id = R.id_2.tv_qc_f_no;
      SingleLineOmissionTextView tvQcFNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQcFNo == null) {
        break missingId;
      }

      id = R.id_2.tv_serialize_f_change_amount_text;
      SingleLineOmissionTextView tvSerializeFChangeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvSerializeFChangeAmountText == null) {
        break missingId;
      }

      id = R.id_2.tv_serialize_f_change_number_text;
      SingleLineOmissionTextView tvSerializeFChangeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvSerializeFChangeNumberText == null) {
        break missingId;
      }

      id = R.id_2.tv_serialize_f_file_number;
      SingleLineOmissionTextView tvSerializeFFileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerializeFFileNumber == null) {
        break missingId;
      }

      id = R.id_2.tv_serialize_f_select_file;
      SingleLineOmissionTextView tvSerializeFSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSerializeFSelectFile == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so no field of the new instance is
      // null.
      return new SerializeBinding(rootView, rlSerializeFAmount, rlSerializeFFile, rlSerializeFNumber,
          tvQcFChange, tvQcFFile, tvQcFNo, tvSerializeFChangeAmountText,
          tvSerializeFChangeNumberText, tvSerializeFFileNumber, tvSerializeFSelectFile);
    }
    // Turns the failing id into its full resource name so the exception message names the view,
    // for example the name ending in rl_serialize_f_number in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
