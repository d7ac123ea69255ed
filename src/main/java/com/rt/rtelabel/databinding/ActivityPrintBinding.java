/*
 * Wraps the views of the activity_print layout so callers reach them through typed final fields
 * instead of repeated id lookups. A caller starts at one of the inflate overloads, which build the
 * view tree and hand its root to bind. bind resolves thirty child views by id and passes them,
 * with the root, to the private constructor. The object keeps no state beyond those references,
 * and getRoot returns the top LinearLayout. Any absent id stops binding with a
 * NullPointerException, so a returned instance has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.TopBarView;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through getRoot
 * without knowing this concrete layout.
 */
public final class ActivityPrintBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields fix which view each name refers to, but the views themselves stay mutable,
   * so listeners, text and images can be set through these references.
   */
  @NonNull
  public final ImageView addEndPosition;

  @NonNull
  public final ImageView addPrintNum;

  @NonNull
  public final ImageView addStartPosition;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final ImageView firstPage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView lastPage;

  @NonNull
  public final LinearLayout llPageButtons;

  @NonNull
  public final LinearLayout llRange;

  @NonNull
  public final ImageView minusEndPosition;

  @NonNull
  public final ImageView minusPrintNum;

  @NonNull
  public final ImageView minusStartPosition;

  /**
   * The three mirror buttons and four rotate buttons are bound one by one as well as through their
   * groups rgMirror and rgRotate, so both a single button and a group's checked state can be
   * reached.
   */
  @NonNull
  public final RadioButton rbMirrorH;

  @NonNull
  public final RadioButton rbMirrorNone;

  @NonNull
  public final RadioButton rbMirrorV;

  @NonNull
  public final RadioButton rbRotate0;

  @NonNull
  public final RadioButton rbRotate180;

  @NonNull
  public final RadioButton rbRotate270;

  /**
   * rbRotate90 sits after rbRotate270 because fields and lookups follow textual name order: after
   * "rbRotate", the character '9' sorts after '0', '1' and '2'.
   */
  @NonNull
  public final RadioButton rbRotate90;

  @NonNull
  public final RadioGroup rgMirror;

  @NonNull
  public final RadioGroup rgRotate;

  /**
   * bind only requires that the view under this id is an instance of the app's TopBarView class.
   */
  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final ImageView tps;

  @NonNull
  public final TextView tvEndPosition;

  @NonNull
  public final TextView tvPageHint;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvStartPosition;

  /**
   * This is the androidx ViewPager2, unlike the older ViewPager held by ActivityPrintEditBinding.
   */
  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Many parameters share ImageView or TextView types, so a swapped argument in bind would
   * still compile; the call there must follow this order exactly.
   */
  private ActivityPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView addEndPosition,
      @NonNull ImageView addPrintNum, @NonNull ImageView addStartPosition,
      @NonNull TextView connectStatus, @NonNull ImageView firstPage, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull ImageView lastPage,
      @NonNull LinearLayout llPageButtons, @NonNull LinearLayout llRange,
      @NonNull ImageView minusEndPosition, @NonNull ImageView minusPrintNum,
      @NonNull ImageView minusStartPosition, @NonNull RadioButton rbMirrorH,
      @NonNull RadioButton rbMirrorNone, @NonNull RadioButton rbMirrorV,
      @NonNull RadioButton rbRotate0, @NonNull RadioButton rbRotate180,
      @NonNull RadioButton rbRotate270, @NonNull RadioButton rbRotate90,
      @NonNull RadioGroup rgMirror, @NonNull RadioGroup rgRotate, @NonNull TopBarView topBarView,
      @NonNull ImageView tps, @NonNull TextView tvEndPosition, @NonNull TextView tvPageHint,
      @NonNull TextView tvPrint, @NonNull TextView tvPrintNum, @NonNull TextView tvStartPosition,
      @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.addEndPosition = addEndPosition;
    this.addPrintNum = addPrintNum;
    this.addStartPosition = addStartPosition;
    this.connectStatus = connectStatus;
    this.firstPage = firstPage;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.lastPage = lastPage;
    this.llPageButtons = llPageButtons;
    this.llRange = llRange;
    this.minusEndPosition = minusEndPosition;
    this.minusPrintNum = minusPrintNum;
    this.minusStartPosition = minusStartPosition;
    this.rbMirrorH = rbMirrorH;
    this.rbMirrorNone = rbMirrorNone;
    this.rbMirrorV = rbMirrorV;
    this.rbRotate0 = rbRotate0;
    this.rbRotate180 = rbRotate180;
    this.rbRotate270 = rbRotate270;
    this.rbRotate90 = rbRotate90;
    this.rgMirror = rgMirror;
    this.rgRotate = rgRotate;
    this.topBarView = topBarView;
    this.tps = tps;
    this.tvEndPosition = tvEndPosition;
    this.tvPageHint = tvPageHint;
    this.tvPrint = tvPrint;
    this.tvPrintNum = tvPrintNum;
    this.tvStartPosition = tvStartPosition;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root, which is the view to add to a window or parent; every field holds
    // one of its descendants.
    return rootView;
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no LayoutParams from a container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the view is added by hand below. This way the inflater
    // returns the layout's own root rather than the parent, which bind needs. A non-null parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in field-name order, so when several views are absent the error names the
    // alphabetically first one, such as addEndPosition before tps.
    missingId: {
      // Ids come from the R.id class, so a layout id renamed there must be renamed here too or
      // the lookup fails at run time.
      id = R.id.addEndPosition;
      // findChildViewById searches below rootView but skips rootView itself. Its result type is
      // inferred from the variable, so a view of another class under this id throws
      // ClassCastException instead of yielding null.
      ImageView addEndPosition = ViewBindings.findChildViewById(rootView, id);
      if (addEndPosition == null) {
        break missingId;
      }

      id = R.id.addPrintNum;
      ImageView addPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (addPrintNum == null) {
        break missingId;
      }

      id = R.id.addStartPosition;
      ImageView addStartPosition = ViewBindings.findChildViewById(rootView, id);
      if (addStartPosition == null) {
        break missingId;
      }

      id = R.id.connectStatus;
      TextView connectStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.firstPage;
      ImageView firstPage = ViewBindings.findChildViewById(rootView, id);
      if (firstPage == null) {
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

      id = R.id.llRange;
      LinearLayout llRange = ViewBindings.findChildViewById(rootView, id);
      if (llRange == null) {
        break missingId;
      }

      id = R.id.minusEndPosition;
      ImageView minusEndPosition = ViewBindings.findChildViewById(rootView, id);
      if (minusEndPosition == null) {
        break missingId;
      }

      id = R.id.minusPrintNum;
      ImageView minusPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (minusPrintNum == null) {
        break missingId;
      }

      id = R.id.minusStartPosition;
      ImageView minusStartPosition = ViewBindings.findChildViewById(rootView, id);
      if (minusStartPosition == null) {
        break missingId;
      }

      id = R.id.rbMirrorH;
      RadioButton rbMirrorH = ViewBindings.findChildViewById(rootView, id);
      if (rbMirrorH == null) {
        break missingId;
      }

      id = R.id.rbMirrorNone;
      RadioButton rbMirrorNone = ViewBindings.findChildViewById(rootView, id);
      if (rbMirrorNone == null) {
        break missingId;
      }

      id = R.id.rbMirrorV;
      RadioButton rbMirrorV = ViewBindings.findChildViewById(rootView, id);
      if (rbMirrorV == null) {
        break missingId;
      }

      id = R.id.rbRotate0;
      RadioButton rbRotate0 = ViewBindings.findChildViewById(rootView, id);
      if (rbRotate0 == null) {
        break missingId;
      }

      id = R.id.rbRotate180;
      RadioButton rbRotate180 = ViewBindings.findChildViewById(rootView, id);
      if (rbRotate180 == null) {
        break missingId;
      }

      id = R.id.rbRotate270;
      RadioButton rbRotate270 = ViewBindings.findChildViewById(rootView, id);
      if (rbRotate270 == null) {
        break missingId;
      }

      id = R.id.rbRotate90;
      RadioButton rbRotate90 = ViewBindings.findChildViewById(rootView, id);
      if (rbRotate90 == null) {
        break missingId;
      }

      id = R.id.rgMirror;
      RadioGroup rgMirror = ViewBindings.findChildViewById(rootView, id);
      if (rgMirror == null) {
        break missingId;
      }

      id = R.id.rgRotate;
      RadioGroup rgRotate = ViewBindings.findChildViewById(rootView, id);
      if (rgRotate == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tps;
      ImageView tps = ViewBindings.findChildViewById(rootView, id);
      if (tps == null) {
        break missingId;
      }

      id = R.id.tvEndPosition;
      TextView tvEndPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPosition == null) {
        break missingId;
      }

      id = R.id.tvPageHint;
      TextView tvPageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHint == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNum == null) {
        break missingId;
      }

      id = R.id.tvStartPosition;
      TextView tvStartPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPosition == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded; a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new ActivityPrintBinding((LinearLayout) rootView, addEndPosition, addPrintNum,
          addStartPosition, connectStatus, firstPage, ivNext, ivPrevious, lastPage, llPageButtons,
          llRange, minusEndPosition, minusPrintNum, minusStartPosition, rbMirrorH, rbMirrorNone,
          rbMirrorV, rbRotate0, rbRotate180, rbRotate270, rbRotate90, rgMirror, rgRotate,
          topBarView, tps, tvEndPosition, tvPageHint, tvPrint, tvPrintNum, tvStartPosition,
          vpImages);
    }
    // getResourceName gives the full package:type/entry form, so an absent tps view yields a
    // message ending in id/tps.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so no caller ever receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
