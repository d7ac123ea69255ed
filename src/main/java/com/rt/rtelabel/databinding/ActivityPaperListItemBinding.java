/*
 * Gives typed access to the views of the activity_paper_list_item layout, inflating it under an
 * optional parent and binding six children. bind looks up clPaperSize, del, ice, llNewSize, name
 * and tvWH in that order. It constructs the binding only once all six are present. The first
 * absent id ends the lookups and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class ActivityPaperListItemBinding implements ViewBinding {
  /**
   * bind requires this root to be a ConstraintLayout. clPaperSize below is a second
   * ConstraintLayout field, found by its own id.
   */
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
   * Instances exist only through bind, after every lookup returned non-null.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false gives the root layout params suited to
    // parent without adding it. addView then attaches it only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_paper_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break sends control past the return to the error lines, keeping id at the failing lookup.
    // For example, if clPaperSize, del and ice exist but llNewSize does not, R.id.llNewSize is
    // reported, and name and tvWH are never searched.
    missingId: {
      id = R.id.clPaperSize;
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

      // The root cast throws ClassCastException when the bound view is not a ConstraintLayout.
      return new ActivityPaperListItemBinding((ConstraintLayout) rootView, clPaperSize, del, ice,
          llNewSize, name, tvWH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
