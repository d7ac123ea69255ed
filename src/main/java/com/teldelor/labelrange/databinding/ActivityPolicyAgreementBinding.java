/*
 * Builds a typed holder for the activity_policy_agreement layout, whose root is a LinearLayout.
 * The inflate overloads create the view tree and hand its root to bind. bind resolves four child
 * views by ID before calling the private constructor, so every public field of a returned instance
 * is non-null. A missing ID throws a NullPointerException that names it.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.TopBarView;

public final class ActivityPolicyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final TextView tvCurrentModel;

  /**
   * Reachable only from bind, after all four lookups have succeeded.
   */
  private ActivityPolicyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPolicy, @NonNull LinearLayout llUserAgreement,
      @NonNull TopBarView topBarView, @NonNull TextView tvCurrentModel) {
    this.rootView = rootView;
    this.llPolicy = llPolicy;
    this.llUserAgreement = llUserAgreement;
    this.topBarView = topBarView;
    this.tvCurrentModel = tvCurrentModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; it is added below only if attachToParent is
    // true. That case needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_policy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.llPolicy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tvCurrentModel;
      TextView tvCurrentModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentModel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPolicyAgreementBinding((LinearLayout) rootView, llPolicy, llUserAgreement,
          topBarView, tvCurrentModel);
    }
    // The message names the first ID in lookup order that was not found. For example, if
    // topBarView and tvCurrentModel are both absent, the topBarView check breaks first, so
    // topBarView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
