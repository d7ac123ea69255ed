/*
 * Gives typed access to the views of the activity_main_old layout. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up the seven required children by id in a
 * fixed order. It returns an instance holding them all, or throws a NullPointerException naming
 * the first id it could not find. bind also works on a root inflated elsewhere, as long as that
 * root is a ConstraintLayout containing all those ids.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.SquareImageH;

public final class ActivityMainOldBinding implements ViewBinding {
  /**
   * The root of the tree is kept private and handed out through getRoot, while each child below is
   * a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btChoseFile;

  @NonNull
  public final Button btScan;

  @NonNull
  public final Button history;

  @NonNull
  public final SquareImageH ivAbout;

  @NonNull
  public final SquareImageH ivConnectStatus;

  @NonNull
  public final Button newLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which calls it after every
   * lookup returned non-null; as a result no field is ever null.
   */
  private ActivityMainOldBinding(@NonNull ConstraintLayout rootView, @NonNull Button btChoseFile,
      @NonNull Button btScan, @NonNull Button history, @NonNull SquareImageH ivAbout,
      @NonNull SquareImageH ivConnectStatus, @NonNull Button newLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btChoseFile = btChoseFile;
    this.btScan = btScan;
    this.history = history;
    this.ivAbout = ivAbout;
    this.ivConnectStatus = ivConnectStatus;
    this.newLabel = newLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the inflater can build
    // layout params for the root. Attaching happens through addView below, so attachToParent may
    // be true only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the return and lands on the error lines, with id
    // left at the failed lookup. For example, if btChoseFile and btScan are found but history is
    // not, the message names R.id.history.
    missingId: {
      id = R.id.btChoseFile;
      Button btChoseFile = ViewBindings.findChildViewById(rootView, id);
      if (btChoseFile == null) {
        break missingId;
      }

      id = R.id.btScan;
      Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.history;
      Button history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      SquareImageH ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivConnectStatus;
      SquareImageH ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id.newLabel;
      Button newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new ActivityMainOldBinding((ConstraintLayout) rootView, btChoseFile, btScan, history,
          ivAbout, ivConnectStatus, newLabel, tvTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
