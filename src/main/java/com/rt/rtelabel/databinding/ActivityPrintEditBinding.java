/*
 * Binds the activity_print_edit layout, exposing nineteen view fields under a ConstraintLayout
 * root. They include a LabelView, a TopBarView, an androidx ViewPager, edit radio buttons and
 * several ImageView and TextView controls. inflate builds the tree and passes its root to bind,
 * which resolves eighteen fields by id and sets the remaining one, root, to the root view itself.
 * A missing id ends binding with a NullPointerException naming that id, so every field of a
 * returned instance is non-null.
 */
package com.rt.rtelabel.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rt.rtelabel.R;
import com.rt.rtelabel.custom.TopBarView;
import com.rt.rtelabel.edit.LabelView;

public final class ActivityPrintEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgView;

  @NonNull
  public final ConstraintLayout bottomTools;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView hide;

  /**
   * Typed as TextView, so the layout entry for iv_edit_print must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivEditPrint;

  /**
   * LabelView comes from the app's edit package; bind checks only its type.
   */
  @NonNull
  public final LabelView labelView;

  @NonNull
  public final ConstraintLayout labelViewContent;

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
   * root refers to the same object as rootView and getRoot(); it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView single;

  @NonNull
  public final LinearLayout tools;

  @NonNull
  public final TopBarView topBarView;

  /**
   * This is the androidx ViewPager, not the ViewPager2 used in ActivityPrintBinding, so it takes a
   * PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager vpPrintContent;

  /**
   * Receives the root twice, once as rootView and once as root. Many parameters share ImageView or
   * TextView types, so the argument order in bind must match this signature exactly.
   */
  private ActivityPrintEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bgView,
      @NonNull ConstraintLayout bottomTools, @NonNull ImageView copy, @NonNull ImageView del,
      @NonNull ImageView hide, @NonNull TextView ivEditPrint, @NonNull LabelView labelView,
      @NonNull ConstraintLayout labelViewContent, @NonNull ImageView lock, @NonNull ImageView mult,
      @NonNull RadioButton rbEditAtt, @NonNull RadioButton rbEditInsert,
      @NonNull RadioGroup rgEdit, @NonNull ConstraintLayout root, @NonNull TextView save,
      @NonNull ImageView single, @NonNull LinearLayout tools,
      @NonNull TopBarView topBarView, @NonNull ViewPager vpPrintContent) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomTools = bottomTools;
    this.copy = copy;
    this.del = del;
    this.hide = hide;
    this.ivEditPrint = ivEditPrint;
    this.labelView = labelView;
    this.labelViewContent = labelViewContent;
    this.lock = lock;
    this.mult = mult;
    this.rbEditAtt = rbEditAtt;
    this.rbEditInsert = rbEditInsert;
    this.rgEdit = rgEdit;
    this.root = root;
    this.save = save;
    this.single = single;
    this.tools = tools;
    this.topBarView = topBarView;
    this.vpPrintContent = vpPrintContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the ConstraintLayout root rather than the
    // parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_print_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bgView;
      TextView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomTools;
      ConstraintLayout bottomTools = ViewBindings.findChildViewById(rootView, id);
      if (bottomTools == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      // The id keeps its underscores while the field is camel-cased, as also happens with
      // label_view, rb_edit_att, rb_edit_insert, rg_edit and vp_print_content.
      id = R.id.iv_edit_print;
      TextView ivEditPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPrint == null) {
        break missingId;
      }

      id = R.id.label_view;
      LabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.labelViewContent;
      ConstraintLayout labelViewContent = ViewBindings.findChildViewById(rootView, id);
      if (labelViewContent == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.mult;
      ImageView mult = ViewBindings.findChildViewById(rootView, id);
      if (mult == null) {
        break missingId;
      }

      id = R.id.rb_edit_att;
      RadioButton rbEditAtt = ViewBindings.findChildViewById(rootView, id);
      if (rbEditAtt == null) {
        break missingId;
      }

      id = R.id.rb_edit_insert;
      RadioButton rbEditInsert = ViewBindings.findChildViewById(rootView, id);
      if (rbEditInsert == null) {
        break missingId;
      }

      id = R.id.rg_edit;
      RadioGroup rgEdit = ViewBindings.findChildViewById(rootView, id);
      if (rgEdit == null) {
        break missingId;
      }

      // root has no lookup: findChildViewById skips the view it is given, so the root's own id
      // could never be found that way, and the root is cast instead. This cast runs before the
      // lookups from save to vp_print_content, so a root of the wrong type throws
      // ClassCastException even if later views are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.single;
      ImageView single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.tools;
      LinearLayout tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.vp_print_content;
      ViewPager vpPrintContent = ViewBindings.findChildViewById(rootView, id);
      if (vpPrintContent == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView parameter; both casts yield the same object
      // already held in root.
      return new ActivityPrintEditBinding((ConstraintLayout) rootView, bgView, bottomTools, copy,
          del, hide, ivEditPrint, labelView, labelViewContent, lock, mult, rbEditAtt, rbEditInsert,
          rgEdit, root, save, single, tools, topBarView, vpPrintContent);
    }
    // id still holds the last tried constant, for example R.id.save when save is absent, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
