/*
 * Maps the activity_search layout, rooted at a LinearLayout, onto typed fields for its five
 * required children. inflate builds the layout, and bind checks that every child exists before
 * building the holder.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.TopBarView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Typed LinearLayout here, unlike the ConstraintLayout roots of the other screens, because bind
   * casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbModel;

  @NonNull
  public final RadioButton rbSearch;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this, after all five lookups have returned views.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbModel,
      @NonNull RadioButton rbSearch, @NonNull RadioGroup rg, @NonNull TopBarView topBarView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.rbModel = rbModel;
    this.rbSearch = rbSearch;
    this.rg = rg;
    this.topBarView = topBarView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true, so
   * that case needs a non-null parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rbModel, rbSearch, rg, topBarView and viewPager2 in that order. The first one not
   * found ends the block with id naming it, and the exception below reports its resource name.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rbModel;
      RadioButton rbModel = ViewBindings.findChildViewById(rootView, id);
      if (rbModel == null) {
        break missingId;
      }

      id = R.id.rbSearch;
      RadioButton rbSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbSearch == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, rbModel, rbSearch, rg, topBarView,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
