/*
 * Binds the activity_history_item layout to typed fields for two image views and three text views
 * under a ConstraintLayout root. inflate creates the tree from the layout and passes it to bind.
 * bind finds each child by an id from R.id_2 in a fixed order and throws on the first one that is
 * absent, naming it.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class ActivityHistoryItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the supplied root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSelectedPage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  /**
   * Private and called only from bind, after all five views have been found. Every field is
   * therefore non-null once an instance exists.
   */
  private ActivityHistoryItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView icon,
      @NonNull ImageView ivSelectedPage,
      @NonNull TextView name,
      @NonNull TextView size,
      @NonNull TextView time
  ) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivSelectedPage = ivSelectedPage;
    this.name = name;
    this.size = size;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item's own root view with parent's
    // layout params. For a RecyclerView item, this is the view a holder needs, since the
    // RecyclerView adds it itself.
    final View findViewById = inflater.inflate(R.layout.activity_history_item, parent, false);
    if (attachToParent) {
      parent.addView(findViewById);
    }
    return bind(findViewById);
  }

  @NonNull
  public static ActivityHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left on the failed resource. If icon,
    // ivSelectedPage and name are found but size is not, the exception names size, and time is
    // never searched for.
    missingId: {
      id = R.id_2.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id_2.ivSelectedPage;
      ImageView ivSelectedPage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPage == null) {
        break missingId;
      }

      id = R.id_2.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id_2.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id_2.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityHistoryItemBinding((ConstraintLayout) rootView, icon, ivSelectedPage, name,
          size, time);
    }
    // getResourceName converts the numeric id back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
