/*
 * Binds the activity_zip layout, whose root is a RelativeLayout, to eight typed child views: one
 * LinearLayout, two RecyclerViews, a nested RelativeLayout and four TextViews. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves the children one id at a
 * time, stops at the first id that is absent, and reports it in a NullPointerException. Only a
 * fully resolved binding is ever returned.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;

public final class ActivityZipBinding implements ViewBinding {
  /**
   * Separate from titleZip: both are RelativeLayout, but this is the layout root, while titleZip
   * is a child found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSystem;

  /**
   * rlvTemplate and rvFTempSelete share the RecyclerView type and differ only by id (rlv_template
   * versus rv_f_temp_selete), so swapping their ids would still compile.
   */
  @NonNull
  public final RecyclerView rlvTemplate;

  @NonNull
  public final RecyclerView rvFTempSelete;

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
    // The parent supplies layout params without attaching the root; attaching happens only through
    // the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves the block, id identifies the lookup that
    // returned null.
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

      // Reached only after all eight lookups succeed. The constructor parameters must stay in this
      // order because several of them share a type.
      return new ActivityZipBinding((RelativeLayout) rootView, llSystem, rlvTemplate,
          rvFTempSelete, titleZip, tvBlueListBack, tvTemplateDetermine, tvZipAll, tvZipZip);
    }
    // Example: if ll_system, rlv_template and rv_f_temp_selete exist but title_zip does not, the
    // thrown message ends in "id/title_zip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
