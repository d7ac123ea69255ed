/*
 * Binds the fragment_mine layout to twelve typed child fields plus its ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind looks up the children one after another in
 * the order the fields are declared and stops at the first that is missing. Once every lookup
 * succeeds, the private constructor stores the references, and the object reads nothing more from
 * the layout afterwards. When a lookup fails, the id it was searching for is turned into a
 * resource name and reported in a NullPointerException, so a layout missing several ids reports
 * only the earliest one.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and never exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAppVersion;

  @NonNull
  public final LinearLayout llChangeMode;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final ConstraintLayout topImage;

  @NonNull
  public final TextView tvAppV;

  @NonNull
  public final TextView tvCurrentModel;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, which first check
   * each child for null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView languageValue,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llAppVersion,
      @NonNull LinearLayout llChangeMode, @NonNull LinearLayout llHelper,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llPolicy, @NonNull LinearLayout llUnit,
      @NonNull ConstraintLayout topImage, @NonNull TextView tvAppV,
      @NonNull TextView tvCurrentModel, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.languageValue = languageValue;
    this.llAbout = llAbout;
    this.llAppVersion = llAppVersion;
    this.llChangeMode = llChangeMode;
    this.llHelper = llHelper;
    this.llLanguage = llLanguage;
    this.llPolicy = llPolicy;
    this.llUnit = llUnit;
    this.topImage = topImage;
    this.tvAppV = tvAppV;
    this.tvCurrentModel = tvCurrentModel;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The root is returned bare, and the caller
    // adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The real
    // attach is the optional addView below, which keeps inflate and attach as two separate steps.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Only done when the caller asks. With attachToParent true the parent must be non-null,
      // because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order: languageValue first, tvUnit last. If both llHelper and
      // llPolicy were missing, only llHelper would be reported, since the block is left at the
      // first miss.
      id = R.id.languageValue;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llAppVersion;
      LinearLayout llAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (llAppVersion == null) {
        break missingId;
      }

      id = R.id.llChangeMode;
      LinearLayout llChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (llChangeMode == null) {
        break missingId;
      }

      id = R.id.llHelper;
      LinearLayout llHelper = ViewBindings.findChildViewById(rootView, id);
      if (llHelper == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llPolicy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.llUnit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.topImage;
      ConstraintLayout topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tvAppV;
      TextView tvAppV = ViewBindings.findChildViewById(rootView, id);
      if (tvAppV == null) {
        break missingId;
      }

      id = R.id.tvCurrentModel;
      TextView tvCurrentModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentModel == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All twelve children were found. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the inflated root is another type.
      return new FragmentMineBinding((ConstraintLayout) rootView, languageValue, llAbout,
          llAppVersion, llChangeMode, llHelper, llLanguage, llPolicy, llUnit, topImage, tvAppV,
          tvCurrentModel, tvUnit);
    }
    // id is the last value assigned before the break. For example, a missing topImage leaves id
    // set to R.id.topImage, and its full resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
