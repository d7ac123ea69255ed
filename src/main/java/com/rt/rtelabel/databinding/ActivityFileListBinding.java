/*
 * Holds typed references to the btnRefresh Button, the etKeywords EditText, the filelistBack
 * LinearLayout, the lvFiles ListView and the tvTitle TextView of activity_file_list, plus its
 * LinearLayout root. inflate builds the tree, and bind fills the fields or throws a
 * NullPointerException that names the first view it cannot find.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final EditText etKeywords;

  @NonNull
  public final LinearLayout filelistBack;

  @NonNull
  public final ListView lvFiles;

  @NonNull
  public final TextView tvTitle;

  private ActivityFileListBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh,
      @NonNull EditText etKeywords, @NonNull LinearLayout filelistBack, @NonNull ListView lvFiles,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.etKeywords = etKeywords;
    this.filelistBack = filelistBack;
    this.lvFiles = lvFiles;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added by addView after inflation, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The checks follow field order; the first failed lookup breaks out with id set to that view's
    // ID.
    missingId: {
      // Resource IDs here are snake_case while the fields are camelCase, so the error message
      // names et_keywords, not etKeywords, when that view is missing.
      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.et_keywords;
      EditText etKeywords = ViewBindings.findChildViewById(rootView, id);
      if (etKeywords == null) {
        break missingId;
      }

      id = R.id.filelist_back;
      LinearLayout filelistBack = ViewBindings.findChildViewById(rootView, id);
      if (filelistBack == null) {
        break missingId;
      }

      id = R.id.lv_files;
      // Only the ListView itself is bound; no adapter or items are set here.
      ListView lvFiles = ViewBindings.findChildViewById(rootView, id);
      if (lvFiles == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; another type throws ClassCastException after
      // all children were found.
      return new ActivityFileListBinding((LinearLayout) rootView, btnRefresh, etKeywords,
          filelistBack, lvFiles, tvTitle);
    }
    // getResourceName yields the package:type/name string, for example one ending in id/lv_files.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
