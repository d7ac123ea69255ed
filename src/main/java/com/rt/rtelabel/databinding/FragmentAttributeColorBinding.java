/*
 * Holds typed references to the fragment_attribute_color layout: five radio buttons, their
 * RadioGroup and the root. inflate creates the layout and passes it to bind. bind resolves the six
 * children by ID in the order color0 to color4, then colorGroup, and throws a NullPointerException
 * naming the first one missing. The root is also stored as layoutColor, so rootView and
 * layoutColor always refer to the same LinearLayout.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class FragmentAttributeColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * color0 through color4 are searched for from the root, not from inside colorGroup, so they are
   * found wherever they sit below the root.
   */
  @NonNull
  public final RadioButton color0;

  @NonNull
  public final RadioButton color1;

  @NonNull
  public final RadioButton color2;

  @NonNull
  public final RadioButton color3;

  @NonNull
  public final RadioButton color4;

  @NonNull
  public final RadioGroup colorGroup;

  /**
   * Not looked up: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout layoutColor;

  private FragmentAttributeColorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton color0, @NonNull RadioButton color1, @NonNull RadioButton color2,
      @NonNull RadioButton color3, @NonNull RadioButton color4, @NonNull RadioGroup colorGroup,
      @NonNull LinearLayout layoutColor) {
    this.rootView = rootView;
    this.color0 = color0;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.colorGroup = colorGroup;
    this.layoutColor = layoutColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attribute_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeColorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still naming the view that was not found.
    missingId: {
      id = R.id.color0;
      RadioButton color0 = ViewBindings.findChildViewById(rootView, id);
      if (color0 == null) {
        break missingId;
      }

      id = R.id.color1;
      RadioButton color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      RadioButton color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      RadioButton color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      RadioButton color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.colorGroup;
      RadioGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      // No search for this one. The root is taken directly and cast, which throws
      // ClassCastException if it is not a LinearLayout.
      LinearLayout layoutColor = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as layoutColor.
      return new FragmentAttributeColorBinding((LinearLayout) rootView, color0, color1, color2,
          color3, color4, colorGroup, layoutColor);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
