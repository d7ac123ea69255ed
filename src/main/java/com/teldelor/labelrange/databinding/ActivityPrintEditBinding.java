/*
 * Binds the print-edit screen's layout, R.layout.activity_print_edit, to typed fields. inflate
 * builds the tree and bind finds fourteen children by id: six ImageViews, two TextViews, two
 * RadioButtons, a RadioGroup, a LabelView, a TopBarView and a ViewPager. The root itself is stored
 * too. Every reference is final and set once in the private constructor, so a binding can only
 * come from inflate or bind. Binding fails fast with a NullPointerException that names the first
 * missing id in lookup order.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.custom.TopBarView;
import com.teldelor.labelrange.edit.LabelView;

public final class ActivityPrintEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final TextView ivEditPrint;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView mult;

  @NonNull
  public final RadioButton rbEditAtt;

  @NonNull
  public final RadioButton rbEditInsert;

  @NonNull
  public final RadioGroup rgEdit;

  /**
   * This is the same object as the private rootView, exposed as a public field as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView single;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final ViewPager vpPrintContent;

  private ActivityPrintEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy,
      @NonNull ImageView del, @NonNull ImageView hide, @NonNull TextView ivEditPrint,
      @NonNull LabelView labelView, @NonNull ImageView lock, @NonNull ImageView mult,
      @NonNull RadioButton rbEditAtt, @NonNull RadioButton rbEditInsert,
      @NonNull RadioGroup rgEdit, @NonNull LinearLayout root, @NonNull TextView save,
      @NonNull ImageView single, @NonNull TopBarView topBarView,
      @NonNull ViewPager vpPrintContent) {
    this.rootView = rootView;
    this.copy = copy;
    this.del = del;
    this.hide = hide;
    this.ivEditPrint = ivEditPrint;
    this.labelView = labelView;
    this.lock = lock;
    this.mult = mult;
    this.rbEditAtt = rbEditAtt;
    this.rbEditInsert = rbEditInsert;
    this.rgEdit = rgEdit;
    this.root = root;
    this.save = save;
    this.single = single;
    this.topBarView = topBarView;
    this.vpPrintContent = vpPrintContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_print_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Fourteen lookups must all succeed before the constructor runs. The first failure jumps to
    // the throw with id naming that view, and the views after it are not searched.
    missingId: {
      id = R.id_2.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id_2.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id_2.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id_2.iv_edit_print;
      // The declared type here must match the view in the layout, or the assignment throws
      // ClassCastException instead of the missing-view message.
      TextView ivEditPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPrint == null) {
        break missingId;
      }

      id = R.id_2.label_view;
      LabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id_2.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id_2.mult;
      ImageView mult = ViewBindings.findChildViewById(rootView, id);
      if (mult == null) {
        break missingId;
      }

      id = R.id_2.rb_edit_att;
      // The radio buttons are found through rootView on their own, not through rgEdit.
      RadioButton rbEditAtt = ViewBindings.findChildViewById(rootView, id);
      if (rbEditAtt == null) {
        break missingId;
      }

      id = R.id_2.rb_edit_insert;
      RadioButton rbEditInsert = ViewBindings.findChildViewById(rootView, id);
      if (rbEditInsert == null) {
        break missingId;
      }

      id = R.id_2.rg_edit;
      RadioGroup rgEdit = ViewBindings.findChildViewById(rootView, id);
      if (rgEdit == null) {
        break missingId;
      }

      // This comes from a cast rather than a lookup because findChildViewById only searches below
      // rootView, so no missing-id check applies. A root that is not a LinearLayout throws
      // ClassCastException here, after ten lookups have already succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id_2.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id_2.single;
      ImageView single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id_2.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id_2.vp_print_content;
      ViewPager vpPrintContent = ViewBindings.findChildViewById(rootView, id);
      if (vpPrintContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public root field.
      return new ActivityPrintEditBinding((LinearLayout) rootView, copy, del, hide, ivEditPrint,
          labelView, lock, mult, rbEditAtt, rbEditInsert, rgEdit, root, save, single, topBarView,
          vpPrintContent);
    }
    // If id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
