/*
 * Binds the activity_main layout to typed fields for an image view, a CommonTabLayout and a
 * ViewPager2 under a ConstraintLayout root. inflate builds the tree and calls bind. bind returns a
 * binding only when all three children are found and otherwise throws, naming the missing id.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.rt.rtelabel.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newLabel;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMainBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView newLabel,
      @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager2 viewPager2
  ) {
    this.rootView = rootView;
    this.newLabel = newLabel;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached tree, for example to pass to an
    // activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. With false, it returns the inflated root
    // rather than parent, which is what bind needs to search below.
    final View findViewById = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(findViewById);
    }
    return bind(findViewById);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so the code after the block knows which lookup failed.
    // If newLabel and tabLayout are found but viewPager2 is not, the message names viewPager2.
    missingId: {
      id = R.id.newLabel;
      ImageView newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, newLabel, tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
