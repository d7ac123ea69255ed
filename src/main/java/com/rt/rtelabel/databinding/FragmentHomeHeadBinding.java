/*
 * Binds the views of the fragment_home_head layout into typed final fields, so callers reach the
 * banner, the funks list, the search row, the tab strip and the header background without looking
 * up ids themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves all eight required children in a fixed order and creates the binding only when every
 * one exists. Otherwise it throws, naming the first id it could not find. Fields are set once in
 * the private constructor and never change.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.rt.rtelabel.R;
import com.youth.banner.Banner;

/**
 * Each instance belongs to one inflated tree, since every field is final and points into that
 * tree; a second inflation needs a second binding.
 */
public final class FragmentHomeHeadBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the layout's top view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView funks;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView manage;

  @NonNull
  public final ImageView search;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topBg;

  @NonNull
  public final TextView tvSearchStr;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentHomeHeadBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView funks, @NonNull LinearLayout llSearch, @NonNull ImageView manage,
      @NonNull ImageView search, @NonNull CommonTabLayout tabLayout,
      @NonNull ConstraintLayout topBg, @NonNull TextView tvSearchStr) {
    this.rootView = rootView;
    this.banner = banner;
    this.funks = funks;
    this.llSearch = llSearch;
    this.manage = manage;
    this.search = search;
    this.tabLayout = tabLayout;
    this.topBg = topBg;
    this.tvSearchStr = tvSearchStr;
  }

  /**
   * Returns the top view of the layout, the view under which bind made all of its lookups.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; attaching
    // happens in the explicit addView below, and attachToParent true with a null parent fails with
    // a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step stores its id before the lookup, so after a break id holds the missing view's id;
    // for example, with banner and funks found but llSearch absent, the loop exits at the third
    // step and the exception names llSearch's resource.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.funks;
      RecyclerView funks = ViewBindings.findChildViewById(rootView, id);
      if (funks == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.manage;
      ImageView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBg;
      ConstraintLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvSearchStr;
      TextView tvSearchStr = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStr == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentHomeHeadBinding((ConstraintLayout) rootView, banner, funks, llSearch,
          manage, search, tabLayout, topBg, tvSearchStr);
    }
    // getResourceName gives the full package:type/entry form of the id, which ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
