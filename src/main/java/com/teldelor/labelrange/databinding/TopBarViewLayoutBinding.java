/*
 * Binds the top_bar_view_layout layout: a LinearLayout root whose required children are an
 * ImageView, two TextViews and two RelativeLayouts. inflate creates the layout, adds it to a
 * parent if asked, and passes the root to bind. bind finds the five children in a fixed order and
 * builds an instance only if all are present. Otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class TopBarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlRightContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSecond;

  @NonNull
  public final RelativeLayout topContent;

  private TopBarViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout rlRightContent, @NonNull TextView title,
      @NonNull TextView titleSecond, @NonNull RelativeLayout topContent) {
    this.rootView = rootView;
    this.back = back;
    this.rlRightContent = rlRightContent;
    this.title = title;
    this.titleSecond = titleSecond;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a null parent is accepted only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.top_bar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order with id updated first. For example, if title is missing, back and
    // rlRightContent were found, the block exits at the third check with id equal to R.id_2.title,
    // and titleSecond and topContent are never searched.
    missingId: {
      id = R.id_2.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id_2.rlRightContent;
      RelativeLayout rlRightContent = ViewBindings.findChildViewById(rootView, id);
      if (rlRightContent == null) {
        break missingId;
      }

      id = R.id_2.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id_2.titleSecond;
      TextView titleSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleSecond == null) {
        break missingId;
      }

      id = R.id_2.topContent;
      RelativeLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Reached only with all five views non-null; a top view that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new TopBarViewLayoutBinding((LinearLayout) rootView, back, rlRightContent, title,
          titleSecond, topContent);
    }
    // Builds the message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
