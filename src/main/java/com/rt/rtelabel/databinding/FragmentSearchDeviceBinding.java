/*
 * Binds the fragment_search_device layout into fourteen typed final fields under a RelativeLayout
 * root. These include connected and search content containers, a GIF view, an empty-state image, a
 * SimpleRecycleView list and several text views. The inflate overloads build the tree and pass its
 * root to bind. bind looks up all fourteen children in declaration order and creates the binding
 * only if each is found. The first missing child ends binding with a NullPointerException naming
 * its resource.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SimpleRecycleView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each binding is tied to one inflated tree, since every view field is final and set once.
 */
public final class FragmentSearchDeviceBinding implements ViewBinding {
  /**
   * The top view is a RelativeLayout here, unlike the ConstraintLayout roots of the other fragment
   * layouts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView disconnect;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final GifImageView gifView;

  /**
   * Bound from R.id.hint_3, so the field name differs from the id; an error for this view names
   * hint_3, not hint3.
   */
  @NonNull
  public final TextView hint3;

  @NonNull
  public final LinearLayout llConnectedContent;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final SimpleRecycleView recycleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReSearch;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind only calls it once all fourteen lookups have returned non-null views.
   */
  private FragmentSearchDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView disconnect, @NonNull ImageView emptyView, @NonNull GifImageView gifView,
      @NonNull TextView hint3, @NonNull LinearLayout llConnectedContent,
      @NonNull LinearLayout llSearchContent, @NonNull SimpleRecycleView recycleView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvName, @NonNull TextView tvReSearch, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.disconnect = disconnect;
    this.emptyView = emptyView;
    this.gifView = gifView;
    this.hint3 = hint3;
    this.llConnectedContent = llConnectedContent;
    this.llSearchContent = llSearchContent;
    this.recycleView = recycleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvName = tvName;
    this.tvReSearch = tvReSearch;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the RelativeLayout that bind cast and under which it searched for every child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a given parent only shapes layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Fourteen lookups run in this order and stop at the first null; for example, if disconnect,
    // emptyView and gifView are found but hint_3 is not, id is R.id.hint_3 at the break and the
    // later ten are skipped.
    missingId: {
      id = R.id.disconnect;
      TextView disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.hint_3;
      TextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.llConnectedContent;
      LinearLayout llConnectedContent = ViewBindings.findChildViewById(rootView, id);
      if (llConnectedContent == null) {
        break missingId;
      }

      id = R.id.llSearchContent;
      LinearLayout llSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContent == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // The lookup is typed as SimpleRecycleView, so the view with this id must be of that type.
      SimpleRecycleView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReSearch;
      TextView tvReSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvReSearch == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentSearchDeviceBinding((RelativeLayout) rootView, disconnect, emptyView,
          gifView, hint3, llConnectedContent, llSearchContent, recycleView, tv1, tv2, tv3, tv4,
          tvName, tvReSearch, tvStatus);
    }
    // Reached only via a break, because the success path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
