/*
 * Binds the activity_template layout: a LinearLayout root holding a back image, two radio buttons,
 * their radio group, a title and a ViewPager. The inflate overloads inflate the layout and pass
 * its root to bind. bind searches for the six required children in a fixed order and stops at the
 * first absent one, throwing with its resource name. Otherwise it builds an instance whose final
 * fields keep pointing at that one view tree.
 */
package com.rt.rtelabel.databinding;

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

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SquareImageH;

/**
 * A {@link ViewBinding} for {@layout activity_template}.
 */
@SuppressWarnings("ALL")
public final class ActivityTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout because bind casts the supplied root to that
   * class.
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

  /**
   * Private, so bind is the only place an instance is made, and only after every argument was
   * checked for null.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done separately by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared exit for all six failed lookups; the order here fixes
    // which ID is reported, e.g. with both rb_template_own and vp_template missing,
    // rb_template_own is reported.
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

      // Reached only when all six lookups returned views; the radio buttons and the radio group
      // are stored as separate references.
      return new ActivityTemplateBinding((LinearLayout) rootView, ivBack, rbTemplateOwn,
          rbTemplateSystem, rgTemplate, tvTitle, vpTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
