/*
 * Binds the activity_zip layout, whose RelativeLayout root holds eight required children: a
 * LinearLayout, two RecyclerViews, a nested RelativeLayout and four TextViews. Both inflate
 * overloads create the tree and pass its root to bind. bind checks the children one by one in a
 * fixed order and builds the binding only if all eight are present. On the first absent child it
 * stops and throws a NullPointerException carrying that child's resource name. All references are
 * final and belong to one view tree for the life of the binding.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

/**
 * A {@link ViewBinding} for {@layout activity_zip}.
 */
@SuppressWarnings("ALL")
public final class ActivityZipBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; bind casts the given view to RelativeLayout, so a root
   * of another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final RecyclerView rlvTemplate;

  @NonNull
  public final RecyclerView rvFTempSelete;

  /**
   * A RelativeLayout child distinct from the root, found by its own ID.
   */
  @NonNull
  public final RelativeLayout titleZip;

  @NonNull
  public final TextView tvBlueListBack;

  @NonNull
  public final TextView tvTemplateDetermine;

  @NonNull
  public final TextView tvZipAll;

  @NonNull
  public final TextView tvZipZip;

  private ActivityZipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSystem,
      @NonNull RecyclerView rlvTemplate, @NonNull RecyclerView rvFTempSelete,
      @NonNull RelativeLayout titleZip, @NonNull TextView tvBlueListBack,
      @NonNull TextView tvTemplateDetermine, @NonNull TextView tvZipAll,
      @NonNull TextView tvZipZip) {
    this.rootView = rootView;
    this.llSystem = llSystem;
    this.rlvTemplate = rlvTemplate;
    this.rvFTempSelete = rvFTempSelete;
    this.titleZip = titleZip;
    this.tvBlueListBack = tvBlueListBack;
    this.tvTemplateDetermine = tvTemplateDetermine;
    this.tvZipAll = tvZipAll;
    this.tvZipZip = tvZipZip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params
    // either way; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so any break leaves id on the first
    // missing view; the checks run in the order listed, so with both ll_system and tv_zip_zip
    // missing, ll_system is reported.
    missingId: {
      id = R.id.ll_system;
      LinearLayout llSystem = ViewBindings.findChildViewById(rootView, id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.rlv_template;
      RecyclerView rlvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlvTemplate == null) {
        break missingId;
      }

      // The ID keeps its resource spelling, and the field name rvFTempSelete follows it.
      id = R.id.rv_f_temp_selete;
      RecyclerView rvFTempSelete = ViewBindings.findChildViewById(rootView, id);
      if (rvFTempSelete == null) {
        break missingId;
      }

      id = R.id.title_zip;
      RelativeLayout titleZip = ViewBindings.findChildViewById(rootView, id);
      if (titleZip == null) {
        break missingId;
      }

      id = R.id.tv_blue_list_back;
      TextView tvBlueListBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueListBack == null) {
        break missingId;
      }

      id = R.id.tv_template_determine;
      TextView tvTemplateDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDetermine == null) {
        break missingId;
      }

      id = R.id.tv_zip_all;
      TextView tvZipAll = ViewBindings.findChildViewById(rootView, id);
      if (tvZipAll == null) {
        break missingId;
      }

      id = R.id.tv_zip_zip;
      TextView tvZipZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZipZip == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no field of the new instance is null.
      return new ActivityZipBinding((RelativeLayout) rootView, llSystem, rlvTemplate, rvFTempSelete,
          titleZip, tvBlueListBack, tvTemplateDetermine, tvZipAll, tvZipZip);
    }
    // The numeric ID is turned into its resource name so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
