/*
 * Gives typed access to the views of the activity_policy_agreement layout, whose root is a
 * LinearLayout. inflate builds the tree, and bind checks the four ids llPolicy, llUserAgreement,
 * topBarView and tvCurrentModel in that order. bind returns a binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first absent one.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.TopBarView;

public final class ActivityPolicyAgreementBinding implements ViewBinding {
  /**
   * The field is a LinearLayout because bind casts the root to that type, and getRoot returns it
   * without widening it to View.
   */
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
   * The constructor is reached only from bind, once all four lookups succeeded.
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
    // The inflater never attaches here, and parent only feeds layout params. addView attaches on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_policy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set. If llPolicy and llUserAgreement exist but
    // topBarView does not, the error names R.id.topBarView.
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

      // This line throws ClassCastException instead of returning a binding when the root is not a
      // LinearLayout.
      return new ActivityPolicyAgreementBinding((LinearLayout) rootView, llPolicy, llUserAgreement,
          topBarView, tvCurrentModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
