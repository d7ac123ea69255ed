/*
 * Binds the activity_template layout to typed view fields. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up six required child views by id and builds the
 * binding from them, or throws a NullPointerException that names the first id it could not find.
 * Callers then read the public final fields, and getRoot returns the root.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.SquareImageH;

public final class ActivityTemplateBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is exposed only through getRoot, and bind casts the view it is
   * given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageH ivBack;

  @NonNull
  public final RadioButton rbTemplateOwn;

  @NonNull
  public final RadioButton rbTemplateSystem;

  @NonNull
  public final RadioGroup rgTemplate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpTemplate;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView, @NonNull SquareImageH ivBack,
      @NonNull RadioButton rbTemplateOwn, @NonNull RadioButton rbTemplateSystem,
      @NonNull RadioGroup rgTemplate, @NonNull TextView tvTitle, @NonNull ViewPager vpTemplate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbTemplateOwn = rbTemplateOwn;
    this.rbTemplateSystem = rbTemplateSystem;
    this.rgTemplate = rgTemplate;
    this.tvTitle = tvTitle;
    this.vpTemplate = vpTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and receives no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent,
    // while the addView below does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an exit: any failed lookup breaks out past the return to the
    // throw, and id still holds the id that failed. Lookups run in field order, so the message
    // names the first missing view.
    missingId: {
      id = R.id.ivBack;
      SquareImageH ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_template_own;
      RadioButton rbTemplateOwn = ViewBindings.findChildViewById(rootView, id);
      if (rbTemplateOwn == null) {
        break missingId;
      }

      id = R.id.rb_template_system;
      RadioButton rbTemplateSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbTemplateSystem == null) {
        break missingId;
      }

      id = R.id.rg_template;
      RadioGroup rgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rgTemplate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_template;
      ViewPager vpTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vpTemplate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityTemplateBinding((LinearLayout) rootView, ivBack, rbTemplateOwn,
          rbTemplateSystem, rgTemplate, tvTitle, vpTemplate);
    }
    // Example: if rb_template_system is absent, ivBack and rbTemplateOwn have already been found,
    // id equals R.id.rb_template_system, and the message ends in "id/rb_template_system".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
