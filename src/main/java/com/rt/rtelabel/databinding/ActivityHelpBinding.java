/*
 * Binds the views of the activity_help layout to typed fields. Either inflate overload builds the
 * view tree and passes it to bind, which looks up four required children by id and throws on the
 * first one it cannot find. getRoot returns the top LinearLayout.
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

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the supplied root to LinearLayout,
   * so the layout's top element must be one, or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llSuggestion;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final TextView tvCurrentModel;

  private ActivityHelpBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llSuggestion,
      @NonNull TopBarView topBarView,
      @NonNull TextView tvCurrentModel
  ) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llSuggestion = llSuggestion;
    this.topBarView = topBarView;
    this.tvCurrentModel = tvCurrentModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The new tree gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the inflated root rather than parent. Attaching is then done by hand.
    final View findViewById = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(findViewById);
    }
    return bind(findViewById);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result that breaks out leaves id naming the
    // missing view. For example, if llAbout is found but llSuggestion is not, the exception
    // reports llSuggestion's resource name.
    missingId: {
      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llSuggestion;
      LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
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

      return new ActivityHelpBinding((LinearLayout) rootView, llAbout, llSuggestion, topBarView,
          tvCurrentModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
