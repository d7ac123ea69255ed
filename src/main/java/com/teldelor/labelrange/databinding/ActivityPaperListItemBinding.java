/*
 * Builds a typed holder for the views of the activity_paper_list_item layout. The inflate
 * overloads create the tree and hand its root to bind. bind looks up six child views by ID and
 * passes them to the private constructor, so every field of a returned instance is non-null. A
 * missing ID ends bind with a NullPointerException naming that resource, and a root that is not a
 * ConstraintLayout ends it with a ClassCastException.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class ActivityPaperListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPaperSize;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView ice;

  @NonNull
  public final LinearLayout llNewSize;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvWH;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ActivityPaperListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaperSize, @NonNull ImageView del, @NonNull ImageView ice,
      @NonNull LinearLayout llNewSize, @NonNull TextView name, @NonNull TextView tvWH) {
    this.rootView = rootView;
    this.clPaperSize = clPaperSize;
    this.del = del;
    this.ice = ice;
    this.llNewSize = llNewSize;
    this.name = name;
    this.tvWH = tvWH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the view is added here instead, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_paper_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.clPaperSize;
      // findChildViewById is generic, so a view with this ID that is not a ConstraintLayout fails
      // with ClassCastException on assignment instead of reaching the null check; the same holds
      // for each later lookup.
      ConstraintLayout clPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (clPaperSize == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.ice;
      ImageView ice = ViewBindings.findChildViewById(rootView, id);
      if (ice == null) {
        break missingId;
      }

      id = R.id.llNewSize;
      LinearLayout llNewSize = ViewBindings.findChildViewById(rootView, id);
      if (llNewSize == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvWH;
      TextView tvWH = ViewBindings.findChildViewById(rootView, id);
      if (tvWH == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityPaperListItemBinding((ConstraintLayout) rootView, clPaperSize, del, ice,
          llNewSize, name, tvWH);
    }
    // The name comes from the ID of the first failed lookup. If del and tvWH were both missing,
    // the del check runs earlier, so del is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
