/*
 * Holds typed references to the five child views of the activity_search layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and hand the root to bind. bind finds
 * each child by id in field order and throws a NullPointerException naming the first one not
 * found. Only after all five are found is the root cast and the instance built; every field is
 * final and set only by the private constructor.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.TopBarView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbModel;

  @NonNull
  public final RadioButton rbSearch;

  /**
   * The RadioGroup and its two buttons are separate fields. The buttons are found anywhere under
   * the root, so the lookup itself does not require them to sit inside rg.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final ViewPager2 viewPager2;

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

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so root is always the layout's
    // LinearLayout and never parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is rbModel, rbSearch, rg, topBarView, viewPager2. If several are absent, the
    // exception names the earliest one in this order.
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

      // The LinearLayout cast runs only here, so a root of another type throws ClassCastException
      // after all five lookups pass.
      return new ActivitySearchBinding((LinearLayout) rootView, rbModel, rbSearch, rg, topBarView,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
