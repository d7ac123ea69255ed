/*
 * Ties the views of the fragment_attribute_text layout to typed final fields, so callers can reach
 * them without their own lookups or casts. The two inflate methods inflate the layout and pass its
 * root to bind. bind resolves every required child by its ID, in the order the fields are
 * declared. Once each lookup has succeeded, bind hands all the views to the private constructor.
 * If any view is missing, bind throws, and no partial binding is ever returned. The fields are
 * final and are set once, so a binding keeps pointing at the same view tree for its whole life.
 */
package com.rt.rtelabel.databinding;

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

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.SingleLineOmissionTextView;
import com.rt.rtelabel.edit.view.LongPressTimeTextView;

public final class FragmentAttributeTextBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts whatever view it is given to
   * ScrollView, so a root of any other type fails with a ClassCastException.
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
   * Holds the same ScrollView object as rootView, because bind takes it from the root instead of
   * looking it up among the children.
   */
  @NonNull
  public final ScrollView scrollView;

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

  /**
   * The four size and spacing step controls are typed as LongPressTimeTextView, so callers can use
   * that class's own members without casting.
   */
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
   * Private, so a binding only comes from bind, after every view has been checked as non-null; the
   * constructor only stores references and does no checks of its own.
   */
  private FragmentAttributeTextBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout llFTextRowSpacing, @NonNull RecyclerView recycleViewFonts,
      @NonNull RelativeLayout rlFTextSize, @NonNull RelativeLayout rlFTextSpacing,
      @NonNull ScrollView scrollView, @NonNull SingleLineOmissionTextView tvFBold,
      @NonNull SingleLineOmissionTextView tvFCenter, @NonNull SingleLineOmissionTextView tvFItalic,
      @NonNull SingleLineOmissionTextView tvFLeft, @NonNull SingleLineOmissionTextView tvFRight,
      @NonNull SingleLineOmissionTextView tvFStrikethru,
      @NonNull LongPressTimeTextView tvFTextAdd,
      @NonNull LongPressTimeTextView tvFTextAddSize,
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
   * Returns the same ScrollView on every call; a fragment would normally hand this to the system
   * as its content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_width and layout_height attributes do not get matching LayoutParams until the view is
   * added to a parent.
   */
  @NonNull
  public static FragmentAttributeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params that fit that parent's type, even when
   * the view is not attached; attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static FragmentAttributeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, so this call always returns the layout root itself rather
    // than the parent, and bind receives the ScrollView.
    View root = inflater.inflate(R.layout.fragment_attribute_text, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, so a true flag still ends with the layout root
      // going to bind and with the view added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn with ViewBindings.findChildViewById, which searches the
   * views below the root and not the root itself, and stops at the first lookup that returns null.
   */
  @NonNull
  public static FragmentAttributeTextBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Every null check leaves this labelled block with break, which skips the constructor and goes
    // straight to the error path below it; a full pass instead reaches the return inside the
    // block.
    missingId: {
      id = R.id.linearLayout;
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

      // The root is cast, not looked up, because the child search would never match the root
      // itself.
      ScrollView scrollView = (ScrollView) rootView;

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

      // Reached only when every lookup has found its view, so every reference passed here is
      // non-null.
      return new FragmentAttributeTextBinding((ScrollView) rootView, linearLayout, linearLayout1,
          llFTextRowSpacing, recycleViewFonts, rlFTextSize, rlFTextSpacing, scrollView, tvFBold,
          tvFCenter, tvFItalic, tvFLeft, tvFRight, tvFStrikethru, tvFTextAdd, tvFTextAddSize,
          tvFTextCustom, tvFTextInfo, tvFTextLess, tvFTextLessSize, tvFTextOne, tvFTextOneFive,
          tvFTextOneTow, tvFTextRowCustom, tvFTextSizeShow, tvFTextTow, tvFUnderline, tvFontHint);
    }
    // Turns the stored integer ID into its full resource name, so the error names the layout ID
    // and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_f_bold leaves id at R.id.tv_f_bold, and the message ends
    // with a name of the form package:id/tv_f_bold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
