/*
 * Binds the activity_main_old layout to typed fields for four Buttons, two SquareImageH views and
 * a TextView under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * checks the seven required children in field order and builds the binding only when every one
 * exists. On the first missing child, the labelled block is left and a NullPointerException names
 * its resource id.
 */
package com.teldelor.labelrange.databinding;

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

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.SquareImageH;

public final class ActivityMainOldBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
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
   * Private and only invoked from bind once all seven lookups have succeeded. The public fields
   * therefore never hold null.
   */
  private ActivityMainOldBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button btChoseFile,
      @NonNull Button btScan,
      @NonNull Button history,
      @NonNull SquareImageH ivAbout,
      @NonNull SquareImageH ivConnectStatus,
      @NonNull Button newLabel,
      @NonNull TextView tvTitle
  ) {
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
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. That way the inflater returns the
    // layout's root rather than parent, while parent still provides layout params.
    final View findViewById = inflater.inflate(R.layout.activity_main_old, parent, false);
    // A true flag with a null parent makes addView throw, so callers that attach must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(findViewById);
    }
    return bind(findViewById);
  }

  @NonNull
  public static ActivityMainOldBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if the three Buttons are found but ivAbout is
    // not, the break leaves id on ivAbout and the remaining three lookups are skipped.
    missingId: {
      id = R.id_2.btChoseFile;
      Button btChoseFile = ViewBindings.findChildViewById(rootView, id);
      if (btChoseFile == null) {
        break missingId;
      }

      id = R.id_2.btScan;
      Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id_2.history;
      Button history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id_2.ivAbout;
      // findChildViewById is generic, so the result is cast to SquareImageH on assignment. A view
      // with this id but another type would throw ClassCastException rather than return null.
      SquareImageH ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id_2.ivConnectStatus;
      SquareImageH ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id_2.newLabel;
      Button newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id_2.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all seven views non-null.
      return new ActivityMainOldBinding((ConstraintLayout) rootView, btChoseFile, btScan, history,
          ivAbout, ivConnectStatus, newLabel, tvTitle);
    }
    // Converts the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
