/*
 * Binds the local_temp_detail_item layout, rooted in a RelativeLayout, to an image view and a text
 * view. Both inflate methods produce the root without attaching it, attach it when asked, and
 * delegate to bind, which finds each child by id and throws with the first missing id's resource
 * name.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class LocalTempDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView preImage;

  @NonNull
  public final TextView wh;

  private LocalTempDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView preImage, @NonNull TextView wh) {
    this.rootView = rootView;
    this.preImage = preImage;
    this.wh = wh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalTempDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalTempDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout params; the root is
    // attached separately so the inflated view itself is bound.
    View root = inflater.inflate(R.layout.local_temp_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalTempDetailItemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.preImage;
      ImageView preImage = ViewBindings.findChildViewById(rootView, id);
      if (preImage == null) {
        break missingId;
      }

      id = R.id.wh;
      TextView wh = ViewBindings.findChildViewById(rootView, id);
      if (wh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; because both children were found non-null, the public
      // fields of the result are never null.
      return new LocalTempDetailItemBinding((RelativeLayout) rootView, preImage, wh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
