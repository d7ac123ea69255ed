/*
 * Gives typed access to the twenty-five required views of the activity_crop_images layout and to
 * its ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up every
 * view by ID in a fixed order and creates the holder only when all of them are present; otherwise
 * it throws NullPointerException naming the first absent ID. Every field is final and set once in
 * the private constructor, so callers can obtain a binding only through inflate or bind.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SimpleRecycleView;
import com.rt.rtelabel.custom.TopBarView;
import com.xw.repo.BubbleSeekBar;

public final class ActivityCropImagesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field, this is non-null after construction, because bind rejects a missing
   * view before it calls the constructor.
   */
  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView firstPage;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView lastPage;

  @NonNull
  public final LinearLayout llPageButtons;

  @NonNull
  public final TextView paperChange;

  @NonNull
  public final TextView print;

  @NonNull
  public final RadioButton rbBW;

  @NonNull
  public final RadioButton rbDither;

  @NonNull
  public final SimpleRecycleView recycleView;

  @NonNull
  public final RadioGroup rgBitmapA;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final TextView setPaperSize;

  @NonNull
  public final LinearLayout suanfa;

  @NonNull
  public final LinearLayout thresholdContent;

  @NonNull
  public final TextView thresholdValue;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final TextView tvPageHint;

  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Private and called only from bind, after all twenty-five lookups have succeeded; the argument
   * order must match the field list whenever views are added or removed.
   */
  private ActivityCropImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull LinearLayout close, @NonNull ImageView del,
      @NonNull ImageView firstPage, @NonNull TextView hint, @NonNull ImageView hintIcon,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull ImageView lastPage,
      @NonNull LinearLayout llPageButtons, @NonNull TextView paperChange, @NonNull TextView print,
      @NonNull RadioButton rbBW, @NonNull RadioButton rbDither,
      @NonNull SimpleRecycleView recycleView, @NonNull RadioGroup rgBitmapA,
      @NonNull ImageView rotate, @NonNull BubbleSeekBar seekBar, @NonNull TextView setPaperSize,
      @NonNull LinearLayout suanfa, @NonNull LinearLayout thresholdContent,
      @NonNull TextView thresholdValue, @NonNull TopBarView topBarView,
      @NonNull TextView tvPageHint, @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.close = close;
    this.del = del;
    this.firstPage = firstPage;
    this.hint = hint;
    this.hintIcon = hintIcon;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.lastPage = lastPage;
    this.llPageButtons = llPageButtons;
    this.paperChange = paperChange;
    this.print = print;
    this.rbBW = rbBW;
    this.rbDither = rbDither;
    this.recycleView = recycleView;
    this.rgBitmapA = rgBitmapA;
    this.rotate = rotate;
    this.seekBar = seekBar;
    this.setPaperSize = setPaperSize;
    this.suanfa = suanfa;
    this.thresholdContent = thresholdContent;
    this.thresholdValue = thresholdValue;
    this.topBarView = topBarView;
    this.tvPageHint = tvPageHint;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was given to bind; after the one-argument inflate it is not attached
    // to any parent.
    return rootView;
  }

  @NonNull
  public static ActivityCropImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_crop_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImagesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id left at the missing view's ID. The
    // checks run in field order, so when several views are missing only the first one is reported.
    missingId: {
      id = R.id.bottomContent;
      // findChildViewById searches rootView's descendants. Its result is assigned to the declared
      // type, so a view of another class under this ID throws ClassCastException here instead of a
      // missing-view error.
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.firstPage;
      ImageView firstPage = ViewBindings.findChildViewById(rootView, id);
      if (firstPage == null) {
        break missingId;
      }

      id = R.id.hint;
      // If several descendants share an ID, the first one found by the view tree's search is bound
      // and the others stay unreferenced.
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hintIcon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.lastPage;
      ImageView lastPage = ViewBindings.findChildViewById(rootView, id);
      if (lastPage == null) {
        break missingId;
      }

      id = R.id.llPageButtons;
      LinearLayout llPageButtons = ViewBindings.findChildViewById(rootView, id);
      if (llPageButtons == null) {
        break missingId;
      }

      id = R.id.paperChange;
      TextView paperChange = ViewBindings.findChildViewById(rootView, id);
      if (paperChange == null) {
        break missingId;
      }

      id = R.id.print;
      TextView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.rbBW;
      // rbBW and rbDither are looked up from the root independently of rgBitmapA, so binding does
      // not check that they sit inside that group.
      RadioButton rbBW = ViewBindings.findChildViewById(rootView, id);
      if (rbBW == null) {
        break missingId;
      }

      id = R.id.rbDither;
      RadioButton rbDither = ViewBindings.findChildViewById(rootView, id);
      if (rbDither == null) {
        break missingId;
      }

      id = R.id.recycleView;
      SimpleRecycleView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rgBitmapA;
      RadioGroup rgBitmapA = ViewBindings.findChildViewById(rootView, id);
      if (rgBitmapA == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.seekBar;
      BubbleSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.setPaperSize;
      TextView setPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (setPaperSize == null) {
        break missingId;
      }

      id = R.id.suanfa;
      LinearLayout suanfa = ViewBindings.findChildViewById(rootView, id);
      if (suanfa == null) {
        break missingId;
      }

      id = R.id.thresholdContent;
      LinearLayout thresholdContent = ViewBindings.findChildViewById(rootView, id);
      if (thresholdContent == null) {
        break missingId;
      }

      id = R.id.thresholdValue;
      TextView thresholdValue = ViewBindings.findChildViewById(rootView, id);
      if (thresholdValue == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tvPageHint;
      TextView tvPageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHint == null) {
        break missingId;
      }

      id = R.id.vpImages;
      // vpImages is the last check, so reaching the return below means every lookup above returned
      // non-null.
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException even after all children were found.
      return new ActivityCropImagesBinding((ConstraintLayout) rootView, bottomContent, close, del,
          firstPage, hint, hintIcon, ivNext, ivPrevious, lastPage, llPageButtons, paperChange, print,
          rbBW, rbDither, recycleView, rgBitmapA, rotate, seekBar, setPaperSize, suanfa,
          thresholdContent, thresholdValue, topBarView, tvPageHint, vpImages);
    }
    // Reached only by a break; getResourceName turns id into the package:type/name string used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example ending in
    // id/vpImages when only the pager is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
