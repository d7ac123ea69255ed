/*
 * Binds the fragment_mine layout into typed final fields: one language value text, eight
 * LinearLayout rows, a topImage ConstraintLayout and three more text views. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves all thirteen children in
 * declaration order and builds the binding only if every lookup succeeds. A missing child ends the
 * process with a NullPointerException carrying that child's resource name. All fields are final,
 * so one binding serves exactly one inflated tree.
 */
package com.rt.rtelabel.databinding;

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

import com.rt.rtelabel.R;

/**
 * Exposes the rows as LinearLayout fields, so callers can attach listeners or change visibility on
 * a row without knowing its inner structure.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top view, private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final LinearLayout llAboutRt;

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
  public final LinearLayout llSuggestion;

  @NonNull
  public final LinearLayout llUnit;

  /**
   * A ConstraintLayout child distinct from rootView, even though both have the same type; it is
   * found by its own id in bind.
   */
  @NonNull
  public final ConstraintLayout topImage;

  @NonNull
  public final TextView tvAppV;

  @NonNull
  public final TextView tvCurrentModel;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so only bind creates instances, and every argument it passes has already passed a
   * null check.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView languageValue,
      @NonNull LinearLayout llAboutRt, @NonNull LinearLayout llAppVersion,
      @NonNull LinearLayout llChangeMode, @NonNull LinearLayout llHelper,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout llSuggestion, @NonNull LinearLayout llUnit,
      @NonNull ConstraintLayout topImage, @NonNull TextView tvAppV,
      @NonNull TextView tvCurrentModel, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.languageValue = languageValue;
    this.llAboutRt = llAboutRt;
    this.llAppVersion = llAppVersion;
    this.llChangeMode = llChangeMode;
    this.llHelper = llHelper;
    this.llLanguage = llLanguage;
    this.llPolicy = llPolicy;
    this.llSuggestion = llSuggestion;
    this.llUnit = llUnit;
    this.topImage = topImage;
    this.tvAppV = tvAppV;
    this.tvCurrentModel = tvCurrentModel;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the top view that bind cast to ConstraintLayout, the same object the lookups were made
   * under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, using the parent only for layout params, and
    // attaches afterwards when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The thirteen lookups run in this order, and the first null stops the rest; for example, if
    // the first twelve succeed and tvUnit is absent, id holds R.id.tvUnit at the break and the
    // message names that resource.
    missingId: {
      id = R.id.languageValue;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.llAboutRt;
      LinearLayout llAboutRt = ViewBindings.findChildViewById(rootView, id);
      if (llAboutRt == null) {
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

      id = R.id.llSuggestion;
      LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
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

      // Only reachable after all thirteen views were found; the cast fails with ClassCastException
      // if the top view is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, languageValue, llAboutRt,
          llAppVersion, llChangeMode, llHelper, llLanguage, llPolicy, llSuggestion, llUnit,
          topImage, tvAppV, tvCurrentModel, tvUnit);
    }
    // Only reached through a break, because the success path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
