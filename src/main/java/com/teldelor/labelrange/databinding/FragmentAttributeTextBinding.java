/*
 * Holds typed references to the views of the fragment_attribute_text layout so callers can reach
 * them without repeated lookups. A caller gets an instance from one of the inflate overloads,
 * which build the view tree and hand its root to bind, or calls bind directly on a tree it already
 * has. bind resolves every required child by resource ID and constructs the object only when all
 * of them are found, so each public field is non-null afterwards. Otherwise it throws
 * NullPointerException naming the first ID it could not find. getRoot returns the top-level
 * ScrollView of the tree.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.SingleLineOmissionTextView;
import com.teldelor.labelrange.edit.view.LongPressTimeTextView;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, so an
 * instance can only come from bind or inflate and keeps pointing at the same views for its whole
 * life.
 */
public final class FragmentAttributeTextBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root it receives to ScrollView, so a layout with
   * another top-level type fails with ClassCastException once the six lookups before the cast have
   * succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llFTextRowSpacing;

  @NonNull
  public final RecyclerView recycleViewFonts;

  @NonNull
  public final RelativeLayout rlFTextSize;

  @NonNull
  public final RelativeLayout rlFTextSpacing;

  /**
   * Not found by ID: bind assigns the root itself here, so this field and getRoot() refer to the
   * same ScrollView object.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Fields typed with SingleLineOmissionTextView or LongPressTimeTextView require the layout to
   * declare those IDs with these classes or subclasses, because assigning the generic lookup
   * result in bind inserts a cast that throws ClassCastException otherwise.
   */
  @NonNull
  public final SingleLineOmissionTextView tvFBold;

  @NonNull
  public final SingleLineOmissionTextView tvFCenter;

  @NonNull
  public final SingleLineOmissionTextView tvFItalic;

  @NonNull
  public final SingleLineOmissionTextView tvFLeft;

  @NonNull
  public final SingleLineOmissionTextView tvFRight;

  @NonNull
  public final SingleLineOmissionTextView tvFStrikethru;

  @NonNull
  public final LongPressTimeTextView tvFTextAdd;

  @NonNull
  public final LongPressTimeTextView tvFTextAddSize;

  @NonNull
  public final SingleLineOmissionTextView tvFTextCustom;

  @NonNull
  public final TextView tvFTextInfo;

  @NonNull
  public final LongPressTimeTextView tvFTextLess;

  @NonNull
  public final LongPressTimeTextView tvFTextLessSize;

  @NonNull
  public final TextView tvFTextOne;

  @NonNull
  public final TextView tvFTextOneFive;

  @NonNull
  public final TextView tvFTextOneTow;

  @NonNull
  public final TextView tvFTextRowCustom;

  @NonNull
  public final TextView tvFTextSizeShow;

  @NonNull
  public final TextView tvFTextTow;

  @NonNull
  public final SingleLineOmissionTextView tvFUnderline;

  @NonNull
  public final TextView tvFontHint;

  /**
   * Only stores the references and performs no checks, relying on bind to have resolved every
   * argument; bind passes the same object as both rootView and scrollView.
   */
  private FragmentAttributeTextBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout llFTextRowSpacing, @NonNull RecyclerView recycleViewFonts,
      @NonNull RelativeLayout rlFTextSize, @NonNull RelativeLayout rlFTextSpacing,
      @NonNull ScrollView scrollView, @NonNull SingleLineOmissionTextView tvFBold,
      @NonNull SingleLineOmissionTextView tvFCenter,
      @NonNull SingleLineOmissionTextView tvFItalic, @NonNull SingleLineOmissionTextView tvFLeft,
      @NonNull SingleLineOmissionTextView tvFRight,
      @NonNull SingleLineOmissionTextView tvFStrikethru,
      @NonNull LongPressTimeTextView tvFTextAdd, @NonNull LongPressTimeTextView tvFTextAddSize,
      @NonNull SingleLineOmissionTextView tvFTextCustom, @NonNull TextView tvFTextInfo,
      @NonNull LongPressTimeTextView tvFTextLess,
      @NonNull LongPressTimeTextView tvFTextLessSize, @NonNull TextView tvFTextOne,
      @NonNull TextView tvFTextOneFive, @NonNull TextView tvFTextOneTow,
      @NonNull TextView tvFTextRowCustom, @NonNull TextView tvFTextSizeShow,
      @NonNull TextView tvFTextTow, @NonNull SingleLineOmissionTextView tvFUnderline,
      @NonNull TextView tvFontHint) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.llFTextRowSpacing = llFTextRowSpacing;
    this.recycleViewFonts = recycleViewFonts;
    this.rlFTextSize = rlFTextSize;
    this.rlFTextSpacing = rlFTextSpacing;
    this.scrollView = scrollView;
    this.tvFBold = tvFBold;
    this.tvFCenter = tvFCenter;
    this.tvFItalic = tvFItalic;
    this.tvFLeft = tvFLeft;
    this.tvFRight = tvFRight;
    this.tvFStrikethru = tvFStrikethru;
    this.tvFTextAdd = tvFTextAdd;
    this.tvFTextAddSize = tvFTextAddSize;
    this.tvFTextCustom = tvFTextCustom;
    this.tvFTextInfo = tvFTextInfo;
    this.tvFTextLess = tvFTextLess;
    this.tvFTextLessSize = tvFTextLessSize;
    this.tvFTextOne = tvFTextOne;
    this.tvFTextOneFive = tvFTextOneFive;
    this.tvFTextOneTow = tvFTextOneTow;
    this.tvFTextRowCustom = tvFTextRowCustom;
    this.tvFTextSizeShow = tvFTextSizeShow;
    this.tvFTextTow = tvFTextTow;
    this.tvFUnderline = tvFUnderline;
    this.tvFontHint = tvFontHint;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ScrollView, so callers get the
   * concrete type without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams and the view
   * is attached nowhere until the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentAttributeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the inflater returns the
   * layout root rather than parent, and parent only supplies LayoutParams; the root is attached
   * afterwards and then passed to bind.
   */
  @NonNull
  public static FragmentAttributeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attribute_text, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes 26 ID lookups plus one cast of the root; it either returns a fully populated binding or
   * throws, so no caller sees a partly bound object.
   */
  @NonNull
  public static FragmentAttributeTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup uses break to skip the constructor call, leaving id set to
    // the ID that failed, and the return inside the block is its only normal exit, so code after
    // the block runs only when a view was missing.
    missingId: {
      id = R.id.linearLayout;
      // findChildViewById returns null when no view with this ID exists under rootView; the
      // generic result is cast to the local's declared type.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_f_text_row_spacing;
      LinearLayout llFTextRowSpacing = ViewBindings.findChildViewById(rootView, id);
      if (llFTextRowSpacing == null) {
        break missingId;
      }

      id = R.id.recycle_view_fonts;
      RecyclerView recycleViewFonts = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFonts == null) {
        break missingId;
      }

      id = R.id.rl_f_text_size;
      RelativeLayout rlFTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rlFTextSize == null) {
        break missingId;
      }

      id = R.id.rl_f_text_spacing;
      RelativeLayout rlFTextSpacing = ViewBindings.findChildViewById(rootView, id);
      if (rlFTextSpacing == null) {
        break missingId;
      }

      // Needs no null check because it reuses the argument, but a root of another type throws
      // ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      // The checks run in this fixed order, so if both tv_f_bold and tv_font_hint were absent, the
      // exception would name tv_f_bold, the earlier of the two.
      id = R.id.tv_f_bold;
      SingleLineOmissionTextView tvFBold = ViewBindings.findChildViewById(rootView, id);
      if (tvFBold == null) {
        break missingId;
      }

      id = R.id.tv_f_center;
      SingleLineOmissionTextView tvFCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvFCenter == null) {
        break missingId;
      }

      id = R.id.tv_f_italic;
      SingleLineOmissionTextView tvFItalic = ViewBindings.findChildViewById(rootView, id);
      if (tvFItalic == null) {
        break missingId;
      }

      id = R.id.tv_f_left;
      SingleLineOmissionTextView tvFLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFLeft == null) {
        break missingId;
      }

      id = R.id.tv_f_right;
      SingleLineOmissionTextView tvFRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFRight == null) {
        break missingId;
      }

      id = R.id.tv_f_strikethru;
      SingleLineOmissionTextView tvFStrikethru = ViewBindings.findChildViewById(rootView, id);
      if (tvFStrikethru == null) {
        break missingId;
      }

      id = R.id.tv_f_text_add;
      LongPressTimeTextView tvFTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextAdd == null) {
        break missingId;
      }

      id = R.id.tv_f_text_add_size;
      LongPressTimeTextView tvFTextAddSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextAddSize == null) {
        break missingId;
      }

      id = R.id.tv_f_text_custom;
      SingleLineOmissionTextView tvFTextCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextCustom == null) {
        break missingId;
      }

      id = R.id.tv_f_text_info;
      TextView tvFTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextInfo == null) {
        break missingId;
      }

      id = R.id.tv_f_text_less;
      LongPressTimeTextView tvFTextLess = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextLess == null) {
        break missingId;
      }

      id = R.id.tv_f_text_less_size;
      LongPressTimeTextView tvFTextLessSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextLessSize == null) {
        break missingId;
      }

      id = R.id.tv_f_text_one;
      TextView tvFTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextOne == null) {
        break missingId;
      }

      id = R.id.tv_f_text_one_five;
      TextView tvFTextOneFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextOneFive == null) {
        break missingId;
      }

      id = R.id.tv_f_text_one_tow;
      TextView tvFTextOneTow = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextOneTow == null) {
        break missingId;
      }

      id = R.id.tv_f_text_row_custom;
      TextView tvFTextRowCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextRowCustom == null) {
        break missingId;
      }

      id = R.id.tv_f_text_size_show;
      TextView tvFTextSizeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextSizeShow == null) {
        break missingId;
      }

      id = R.id.tv_f_text_tow;
      TextView tvFTextTow = ViewBindings.findChildViewById(rootView, id);
      if (tvFTextTow == null) {
        break missingId;
      }

      id = R.id.tv_f_underline;
      SingleLineOmissionTextView tvFUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tvFUnderline == null) {
        break missingId;
      }

      id = R.id.tv_font_hint;
      TextView tvFontHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFontHint == null) {
        break missingId;
      }

      // rootView is cast to ScrollView again for the first parameter, and the same object is
      // passed once more as scrollView.
      return new FragmentAttributeTextBinding((ScrollView) rootView, linearLayout, linearLayout1,
          llFTextRowSpacing, recycleViewFonts, rlFTextSize, rlFTextSpacing, scrollView, tvFBold,
          tvFCenter, tvFItalic, tvFLeft, tvFRight, tvFStrikethru, tvFTextAdd, tvFTextAddSize,
          tvFTextCustom, tvFTextInfo, tvFTextLess, tvFTextLessSize, tvFTextOne, tvFTextOneFive,
          tvFTextOneTow, tvFTextRowCustom, tvFTextSizeShow, tvFTextTow, tvFUnderline, tvFontHint);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // tv_f_bold yields a message ending in :id/tv_f_bold.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null guarantee that every public field
    // carries.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
