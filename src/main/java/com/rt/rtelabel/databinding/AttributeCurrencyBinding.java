/*
 * Binds the views of the attribute_currency layout to typed final fields, so callers can reach
 * them without their own lookups. inflate puts the layout straight into a caller-supplied parent.
 * bind then treats that parent as the root and searches it for 22 required ids in a fixed order.
 * Every lookup must succeed: the first absent id stops binding with a NullPointerException naming
 * that id's resource, so a returned binding has every field set. The constructor is private, so
 * instances come only from these two static factories.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.SingleLineOmissionTextView;
import com.rt.rtelabel.edit.view.LongPressTimeTextView;

public final class AttributeCurrencyBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent, not a view created
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Four LinearLayouts with the suffixes H, Left, Top and W. The same four suffixes recur in the
   * RelativeLayout, add, less and show groups below, with one view per suffix in each group.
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
   * RelativeLayout group, with the same four suffixes as the LinearLayouts above.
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
   * Add views of type LongPressTimeTextView, one per suffix; the matching views with Less in the
   * name come further down.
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
   * The show fields follow alphabetical order of name, so H and Left appear here and Top and W
   * come after the Less group.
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

  /**
   * Two further SingleLineOmissionTextView fields that, unlike the groups above, have no
   * four-suffix set.
   */
  @NonNull
  public final SingleLineOmissionTextView tvQrHorizontal;

  @NonNull
  public final SingleLineOmissionTextView tvQrVertical;

  /**
   * Only bind calls this, and it passes views it has already checked for null. Parameter order
   * matches the field order and the argument list in bind, so a new view must be added at the same
   * position in all three.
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

  /**
   * Typed as plain View because the root is whatever parent the caller handed to inflate.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag: the layout is always inflated into parent, so parent must not be
   * null and the layout's views become its children.
   */
  @NonNull
  public static AttributeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail here with the message parent, before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater.inflate(int, ViewGroup) attaches
    // the new views to parent; the returned view is not used.
    inflater.inflate(R.layout.attribute_currency, parent);
    // Binds against parent itself, because the inflated views now sit under it.
    return bind(parent);
  }

  @NonNull
  public static AttributeCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves id holding the view
    // that was not found, and the code after the block uses it for the error. Example: if
    // ll_f_base_chang_h is present but ll_f_base_chang_left is not, id equals
    // R.id.ll_f_base_chang_left at the break and the exception names that resource.
    missingId: {
      // Lookups run in field-declaration order, and only the first missing id is reported even
      // when several are absent.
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

      // Reached only when all 22 lookups returned non-null views.
      return new AttributeCurrencyBinding(rootView, llFBaseChangH, llFBaseChangLeft, llFBaseChangTop,
          llFBaseChangW, rlQrChangH, rlQrChangLeft, rlQrChangTop, rlQrChangW, tvFBaseAddH,
          tvFBaseAddLeft, tvFBaseAddTop, tvFBaseAddW, tvFBaseHShow, tvFBaseLeftShow, tvFBaseLessH,
          tvFBaseLessLeft, tvFBaseLessTop, tvFBaseLessW, tvFBaseTopShow, tvFBaseWShow,
          tvQrHorizontal, tvQrVertical);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
