/*
 * Binds the attribute_currency layout, which is inflated into a caller-supplied parent instead of
 * standing as its own root. For that reason there is a single inflate overload with a required
 * parent, and the binding's root is that parent. bind resolves 22 required children by id: four
 * LinearLayouts, four RelativeLayouts, eight LongPressTimeTextViews and six
 * SingleLineOmissionTextViews. It throws a NullPointerException naming the first id that is
 * missing. The suffixes H, Left, Top and W recur across the ll, rl, add, less and show groups, so
 * ids that differ by one suffix are easy to confuse.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.SingleLineOmissionTextView;
import com.teldelor.labelrange.edit.view.LongPressTimeTextView;

public final class AttributeCurrencyBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind receives, usually the parent passed to
   * inflate. No cast is applied, so any view type is accepted here.
   */
  @NonNull
  private final View rootView;

  /**
   * The four ll_f_base_chang_* containers, one per suffix H, Left, Top and W.
   */
  @NonNull
  public final LinearLayout llFBaseChangH;

  @NonNull
  public final LinearLayout llFBaseChangLeft;

  @NonNull
  public final LinearLayout llFBaseChangTop;

  @NonNull
  public final LinearLayout llFBaseChangW;

  /**
   * The four rl_qr_chang_* containers use the same four suffixes as the ll_f_base_chang_* fields
   * but are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlQrChangH;

  @NonNull
  public final RelativeLayout rlQrChangLeft;

  @NonNull
  public final RelativeLayout rlQrChangTop;

  @NonNull
  public final RelativeLayout rlQrChangW;

  /**
   * tvFBaseAdd* and tvFBaseLess* form pairs of LongPressTimeTextView, one pair for each of H,
   * Left, Top and W.
   */
  @NonNull
  public final LongPressTimeTextView tvFBaseAddH;

  @NonNull
  public final LongPressTimeTextView tvFBaseAddLeft;

  @NonNull
  public final LongPressTimeTextView tvFBaseAddTop;

  @NonNull
  public final LongPressTimeTextView tvFBaseAddW;

  /**
   * The *Show fields and the two tvQr* fields are the six SingleLineOmissionTextView children.
   */
  @NonNull
  public final SingleLineOmissionTextView tvFBaseHShow;

  @NonNull
  public final SingleLineOmissionTextView tvFBaseLeftShow;

  @NonNull
  public final LongPressTimeTextView tvFBaseLessH;

  @NonNull
  public final LongPressTimeTextView tvFBaseLessLeft;

  @NonNull
  public final LongPressTimeTextView tvFBaseLessTop;

  @NonNull
  public final LongPressTimeTextView tvFBaseLessW;

  @NonNull
  public final SingleLineOmissionTextView tvFBaseTopShow;

  @NonNull
  public final SingleLineOmissionTextView tvFBaseWShow;

  @NonNull
  public final SingleLineOmissionTextView tvQrHorizontal;

  @NonNull
  public final SingleLineOmissionTextView tvQrVertical;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after all 22
   * lookups return non-null views.
   */
  private AttributeCurrencyBinding(@NonNull View rootView, @NonNull LinearLayout llFBaseChangH,
      @NonNull LinearLayout llFBaseChangLeft, @NonNull LinearLayout llFBaseChangTop,
      @NonNull LinearLayout llFBaseChangW, @NonNull RelativeLayout rlQrChangH,
      @NonNull RelativeLayout rlQrChangLeft, @NonNull RelativeLayout rlQrChangTop,
      @NonNull RelativeLayout rlQrChangW, @NonNull LongPressTimeTextView tvFBaseAddH,
      @NonNull LongPressTimeTextView tvFBaseAddLeft, @NonNull LongPressTimeTextView tvFBaseAddTop,
      @NonNull LongPressTimeTextView tvFBaseAddW, @NonNull SingleLineOmissionTextView tvFBaseHShow,
      @NonNull SingleLineOmissionTextView tvFBaseLeftShow,
      @NonNull LongPressTimeTextView tvFBaseLessH, @NonNull LongPressTimeTextView tvFBaseLessLeft,
      @NonNull LongPressTimeTextView tvFBaseLessTop, @NonNull LongPressTimeTextView tvFBaseLessW,
      @NonNull SingleLineOmissionTextView tvFBaseTopShow,
      @NonNull SingleLineOmissionTextView tvFBaseWShow,
      @NonNull SingleLineOmissionTextView tvQrHorizontal,
      @NonNull SingleLineOmissionTextView tvQrVertical) {
    this.rootView = rootView;
    this.llFBaseChangH = llFBaseChangH;
    this.llFBaseChangLeft = llFBaseChangLeft;
    this.llFBaseChangTop = llFBaseChangTop;
    this.llFBaseChangW = llFBaseChangW;
    this.rlQrChangH = rlQrChangH;
    this.rlQrChangLeft = rlQrChangLeft;
    this.rlQrChangTop = rlQrChangTop;
    this.rlQrChangW = rlQrChangW;
    this.tvFBaseAddH = tvFBaseAddH;
    this.tvFBaseAddLeft = tvFBaseAddLeft;
    this.tvFBaseAddTop = tvFBaseAddTop;
    this.tvFBaseAddW = tvFBaseAddW;
    this.tvFBaseHShow = tvFBaseHShow;
    this.tvFBaseLeftShow = tvFBaseLeftShow;
    this.tvFBaseLessH = tvFBaseLessH;
    this.tvFBaseLessLeft = tvFBaseLessLeft;
    this.tvFBaseLessTop = tvFBaseLessTop;
    this.tvFBaseLessW = tvFBaseLessW;
    this.tvFBaseTopShow = tvFBaseTopShow;
    this.tvFBaseWShow = tvFBaseWShow;
    this.tvQrHorizontal = tvQrHorizontal;
    this.tvQrVertical = tvQrVertical;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: the layout is always attached to parent, so a parent is mandatory.
   */
  @NonNull
  public static AttributeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check throws a
    // NullPointerException with the message "parent" before anything is inflated or added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The returned view is not needed because parent is bound next.
    inflater.inflate(R.layout.attribute_currency, parent);
    // Binding parent makes it the root, and every child id is resolved within parent.
    return bind(parent);
  }

  /**
   * Can also be called directly on a view that already holds these children. A view lacking them
   * fails at ll_f_base_chang_h, the first lookup.
   */
  @NonNull
  public static AttributeCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and a break carries the failing id to the throw; the ll and
    // rl groups are checked first, then the tv_f_base ids, then the two tv_qr ids.
    missingId: {
      id = R.id.ll_f_base_chang_h;
      LinearLayout llFBaseChangH = ViewBindings.findChildViewById(rootView, id);
      if (llFBaseChangH == null) {
        break missingId;
      }

      id = R.id.ll_f_base_chang_left;
      LinearLayout llFBaseChangLeft = ViewBindings.findChildViewById(rootView, id);
      if (llFBaseChangLeft == null) {
        break missingId;
      }

      id = R.id.ll_f_base_chang_top;
      LinearLayout llFBaseChangTop = ViewBindings.findChildViewById(rootView, id);
      if (llFBaseChangTop == null) {
        break missingId;
      }

      id = R.id.ll_f_base_chang_w;
      LinearLayout llFBaseChangW = ViewBindings.findChildViewById(rootView, id);
      if (llFBaseChangW == null) {
        break missingId;
      }

      id = R.id.rl_qr_chang_h;
      RelativeLayout rlQrChangH = ViewBindings.findChildViewById(rootView, id);
      if (rlQrChangH == null) {
        break missingId;
      }

      id = R.id.rl_qr_chang_left;
      RelativeLayout rlQrChangLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlQrChangLeft == null) {
        break missingId;
      }

      id = R.id.rl_qr_chang_top;
      RelativeLayout rlQrChangTop = ViewBindings.findChildViewById(rootView, id);
      if (rlQrChangTop == null) {
        break missingId;
      }

      id = R.id.rl_qr_chang_w;
      RelativeLayout rlQrChangW = ViewBindings.findChildViewById(rootView, id);
      if (rlQrChangW == null) {
        break missingId;
      }

      id = R.id.tv_f_base_add_h;
      LongPressTimeTextView tvFBaseAddH = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseAddH == null) {
        break missingId;
      }

      id = R.id.tv_f_base_add_left;
      LongPressTimeTextView tvFBaseAddLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseAddLeft == null) {
        break missingId;
      }

      id = R.id.tv_f_base_add_top;
      LongPressTimeTextView tvFBaseAddTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseAddTop == null) {
        break missingId;
      }

      id = R.id.tv_f_base_add_w;
      LongPressTimeTextView tvFBaseAddW = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseAddW == null) {
        break missingId;
      }

      id = R.id.tv_f_base_h_show;
      SingleLineOmissionTextView tvFBaseHShow = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseHShow == null) {
        break missingId;
      }

      id = R.id.tv_f_base_left_show;
      SingleLineOmissionTextView tvFBaseLeftShow = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseLeftShow == null) {
        break missingId;
      }

      id = R.id.tv_f_base_less_h;
      LongPressTimeTextView tvFBaseLessH = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseLessH == null) {
        break missingId;
      }

      id = R.id.tv_f_base_less_left;
      LongPressTimeTextView tvFBaseLessLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseLessLeft == null) {
        break missingId;
      }

      id = R.id.tv_f_base_less_top;
      LongPressTimeTextView tvFBaseLessTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseLessTop == null) {
        break missingId;
      }

      id = R.id.tv_f_base_less_w;
      LongPressTimeTextView tvFBaseLessW = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseLessW == null) {
        break missingId;
      }

      id = R.id.tv_f_base_top_show;
      SingleLineOmissionTextView tvFBaseTopShow = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseTopShow == null) {
        break missingId;
      }

      id = R.id.tv_f_base_w_show;
      SingleLineOmissionTextView tvFBaseWShow = ViewBindings.findChildViewById(rootView, id);
      if (tvFBaseWShow == null) {
        break missingId;
      }

      id = R.id.tv_qr_horizontal;
      SingleLineOmissionTextView tvQrHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvQrHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_qr_vertical;
      SingleLineOmissionTextView tvQrVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvQrVertical == null) {
        break missingId;
      }

      // Many arguments share a type, for example eight LongPressTimeTextViews in a row, so two of
      // them passed in swapped positions would compile and silently bind the wrong views.
      return new AttributeCurrencyBinding(rootView, llFBaseChangH, llFBaseChangLeft, llFBaseChangTop,
          llFBaseChangW, rlQrChangH, rlQrChangLeft, rlQrChangTop, rlQrChangW, tvFBaseAddH,
          tvFBaseAddLeft, tvFBaseAddTop, tvFBaseAddW, tvFBaseHShow, tvFBaseLeftShow, tvFBaseLessH,
          tvFBaseLessLeft, tvFBaseLessTop, tvFBaseLessW, tvFBaseTopShow, tvFBaseWShow,
          tvQrHorizontal, tvQrVertical);
    }
    // Example: if only tv_qr_vertical is absent, the 21 earlier lookups succeed, id equals
    // R.id.tv_qr_vertical, and the message ends in "id/tv_qr_vertical".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
