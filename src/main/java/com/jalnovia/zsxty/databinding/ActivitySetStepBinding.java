/*
 * Binds the activity_set_step layout: a nested ConstraintLayout, an AppCompatEditText, an image
 * view and three text views. bind looks up cl_title, edit_1, iv_back, tv_1, tv_1_hint and
 * tv_confirm in that order under the root, which it casts to ConstraintLayout. It constructs the
 * binding only after all six are found. Any absent id ends the search with a NullPointerException
 * carrying that id's resource name.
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

public final class ActivitySetStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by cl_title among the root's descendants; the lookup does not
   * match the root itself, so this is always a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Looked up by edit_1, while tvTitle comes from tv_1 and tvHint from tv_1_hint, so these field
   * names do not echo their ids.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvConfirm;

  public ActivitySetStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.editText = editText;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which bind then
    // casts to ConstraintLayout; attaching afterwards with addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetStepBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.edit_1;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_1_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivitySetStepBinding((ConstraintLayout) rootView, clTitle, editText, ivBack,
          tvTitle, tvHint, tvConfirm);
    }
    // If edit_1 is missing, for instance, cl_title has already resolved, id is R.id.edit_1, and
    // the remaining four lookups are skipped before the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
