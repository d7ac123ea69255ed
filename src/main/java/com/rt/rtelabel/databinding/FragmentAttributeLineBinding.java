/*
 * Holds typed references to the fragment_attribute_line layout: a ScrollView root with two
 * TextViews. inflate creates the layout and passes it to bind. bind finds tv_f_line_horizontal,
 * then tv_f_line_vertical, and throws a NullPointerException naming the first one missing.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class FragmentAttributeLineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Both text views are searched for below the ScrollView root. They are assigned from a generic
   * lookup, so a different view type under these IDs throws ClassCastException.
   */
  @NonNull
  public final TextView tvFLineHorizontal;

  @NonNull
  public final TextView tvFLineVertical;

  private FragmentAttributeLineBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvFLineHorizontal, @NonNull TextView tvFLineVertical) {
    this.rootView = rootView;
    this.tvFLineHorizontal = tvFLineHorizontal;
    this.tvFLineVertical = tvFLineVertical;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAttributeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_attribute_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeLineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the missing ID.
    missingId: {
      // Checked first, so if both views are absent, the message names the horizontal one.
      id = R.id.tv_f_line_horizontal;
      TextView tvFLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvFLineHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_f_line_vertical;
      TextView tvFLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvFLineVertical == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a ScrollView.
      return new FragmentAttributeLineBinding((ScrollView) rootView, tvFLineHorizontal,
          tvFLineVertical);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
