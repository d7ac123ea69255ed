/*
 * Binds the fragment_search_device layout to its RelativeLayout root and fourteen children: text
 * views, an ImageView, a GifImageView, two LinearLayouts and a RecyclerView. inflate builds the
 * tree and calls bind. bind looks up each child by id in field order and builds the binding only
 * if every lookup returns a view. The first id not found is converted to its resource name and
 * thrown in a NullPointerException. After construction the binding only holds the found references
 * and performs no further lookups.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentSearchDeviceBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView disconnect;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final LinearLayout llConnectedContent;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final RecyclerView recycleView;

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
   * Private, so instances come only from bind, which null-checks each of the fourteen children
   * before calling it.
   */
  private FragmentSearchDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView disconnect, @NonNull ImageView emptyView, @NonNull GifImageView gifView,
      @NonNull TextView hint3, @NonNull LinearLayout llConnectedContent,
      @NonNull LinearLayout llSearchContent, @NonNull RecyclerView recycleView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. The caller's flag
    // decides the attach step that follows.
    View root = inflater.inflate(R.layout.fragment_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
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
      // The GifImageView comes from an imported library. The typed lookup throws
      // ClassCastException if the view with this id is of another type.
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      // The resource id is hint_3 while the field is hint3. A missing view here is reported under
      // the resource name hint_3, not the field name.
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
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The four tv lookups run in numeric order, so if tv2 and tv4 were both missing, only tv2
      // would be reported.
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

      // Reached only after all fourteen lookups succeeded. The root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new FragmentSearchDeviceBinding((RelativeLayout) rootView, disconnect, emptyView,
          gifView, hint3, llConnectedContent, llSearchContent, recycleView, tv1, tv2, tv3, tv4,
          tvName, tvReSearch, tvStatus);
    }
    // id keeps the value assigned just before the failing lookup. For example, when only tvStatus
    // is absent, all thirteen earlier lookups pass and id is R.id.tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
