/*
 * Typed view holder for the file-list layout, holding a refresh Button, a keywords EditText, a
 * back LinearLayout, a ListView and a title TextView under a LinearLayout root. inflate creates
 * the tree and defers to bind. bind resolves each child by ID and constructs the holder only when
 * all five are present.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;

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
    // Convenience overload with no parent and no attaching, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added below instead, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Layout IDs here are snake_case while fields are camelCase; for example, btn_refresh fills
      // btnRefresh. Renaming an ID in the layout means changing the constant here.
      id = R.id_2.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id_2.et_keywords;
      EditText etKeywords = ViewBindings.findChildViewById(rootView, id);
      if (etKeywords == null) {
        break missingId;
      }

      id = R.id_2.filelist_back;
      LinearLayout filelistBack = ViewBindings.findChildViewById(rootView, id);
      if (filelistBack == null) {
        break missingId;
      }

      id = R.id_2.lv_files;
      ListView lvFiles = ViewBindings.findChildViewById(rootView, id);
      if (lvFiles == null) {
        break missingId;
      }

      id = R.id_2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityFileListBinding((LinearLayout) rootView, btnRefresh, etKeywords, filelistBack,
          lvFiles, tvTitle);
    }
    // id still holds the failed lookup, for example tv_title when only the title is absent, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
