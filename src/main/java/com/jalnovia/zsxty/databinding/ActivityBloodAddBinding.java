/*
 * Turns the activity_blood_add layout into a holder of its twelve required child views plus the
 * root ConstraintLayout. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and hand the root to bind. bind looks up each view by id in a
 * fixed order and either builds a fully filled instance or throws a NullPointerException naming
 * the first id it could not find. It never returns a partly filled binding.
 */
package com.jalnovia.zsxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovia.zsxty.R;

public final class ActivityBloodAddBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText edit1;

  @NonNull
  public final AppCompatEditText edit2;

  @NonNull
  public final AppCompatEditText edit3;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv1Hint;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv2Hint;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv3Hint;

  @NonNull
  public final AppCompatTextView tvConfirm;

  public ActivityBloodAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText edit1,
      @NonNull AppCompatEditText edit2, @NonNull AppCompatEditText edit3,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv1Hint, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv2Hint, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv3Hint, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tv1Hint = tv1Hint;
    this.tv2 = tv2;
    this.tv2Hint = tv2Hint;
    this.tv3 = tv3;
    this.tv3Hint = tv3Hint;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the caller must place getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityBloodAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because attaching here would
    // make inflate return the parent instead of the layout's own top view, and bind would then
    // search and cast the wrong view; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_blood_add, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodAddBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break out of the labeled block it still holds the id
    // of the view that was not found.
    int id;
    // Any missing view breaks out of this block and skips the return. Since lookups run top to
    // bottom, if both edit_2 and tv_3 are absent, only edit_2 is reported.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.edit_1;
      AppCompatEditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit_2;
      AppCompatEditText edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit_3;
      AppCompatEditText edit3 = ViewBindings.findChildViewById(rootView, id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_hint;
      AppCompatTextView tv1Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv1Hint == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_hint;
      AppCompatTextView tv2Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv2Hint == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_3_hint;
      AppCompatTextView tv3Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv3Hint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityBloodAddBinding((ConstraintLayout) rootView, clTitle, edit1, edit2, edit3,
          ivBack, tv1, tv1Hint, tv2, tv2Hint, tv3, tv3Hint, tvConfirm);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as
    // com.jalnovia.zsxty:id/edit_2, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
