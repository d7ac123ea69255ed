/*
 * Binds the top_bar_view_layout, a LinearLayout root holding one ImageView, two TextViews and two
 * RelativeLayouts, so callers reach them as typed fields. inflate builds the view without
 * attaching, optionally adds it to parent, and passes it to bind. bind resolves the ids in field
 * order and stops at the first gap.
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
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the bar itself instead of parent, which bind and
    // getRoot rely on.
    View root = inflater.inflate(R.layout.top_bar_view_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rlRightContent;
      RelativeLayout rlRightContent = ViewBindings.findChildViewById(rootView, id);
      if (rlRightContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSecond;
      TextView titleSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleSecond == null) {
        break missingId;
      }

      id = R.id.topContent;
      RelativeLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast then requires the inflated root to be
      // a LinearLayout.
      return new TopBarViewLayoutBinding((LinearLayout) rootView, back, rlRightContent, title,
          titleSecond, topContent);
    }
    // If title is missing, back and rlRightContent have passed and id is R.id.title. The message
    // then carries its qualified name, ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
