/*
 * Binds the fragment_first layout: inflate builds the view tree and passes its root to bind, which
 * looks up 37 required descendants by id in a fixed order. It then hands them, together with the
 * ConstraintLayout root, to the constructor. An instance exists only once every lookup has found a
 * view of the declared type. The fields are final, so a binding always refers to the tree it was
 * built from, and inflating again needs a new binding.
 */
package com.jalnovia.zsxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnovia.zsxty.R;

public final class FragmentFirstBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and every other
   * field refers to a view beneath it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView cardDistance;

  @NonNull
  public final MaterialCardView cardStep;

  @NonNull
  public final MaterialCardView cardTitle;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBmi;

  /**
   * Because this field is declared as ProgressBar, the view with id progress must be a ProgressBar
   * or a subclass; any other class fails with ClassCastException in bind rather than with the
   * missing-view message.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvBloodOxygenSaturation;

  @NonNull
  public final AppCompatTextView tvBloodOxygenSaturationHint;

  @NonNull
  public final AppCompatTextView tvDiastolicBloodPressure;

  @NonNull
  public final AppCompatTextView tvDiastolicBloodPressureHint;

  @NonNull
  public final AppCompatTextView tvDistance1;

  /**
   * tvDistanceHint1 to tvDistanceHint7 pair by number with viewDistanceHint1 to viewDistanceHint7
   * below, but each view still comes from its own id, tv_distance_hint_N or view_distance_hint_N.
   */
  @NonNull
  public final AppCompatTextView tvDistanceHint1;

  @NonNull
  public final AppCompatTextView tvDistanceHint2;

  @NonNull
  public final AppCompatTextView tvDistanceHint3;

  @NonNull
  public final AppCompatTextView tvDistanceHint4;

  @NonNull
  public final AppCompatTextView tvDistanceHint5;

  @NonNull
  public final AppCompatTextView tvDistanceHint6;

  @NonNull
  public final AppCompatTextView tvDistanceHint7;

  @NonNull
  public final AppCompatTextView tvDistanceNum;

  @NonNull
  public final AppCompatTextView tvShrink;

  @NonNull
  public final AppCompatTextView tvShrinkHint;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvStep1;

  @NonNull
  public final AppCompatTextView tvStep3;

  @NonNull
  public final AppCompatTextView tvStepNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * These last fields are typed as plain View, so their ids can match any widget class, and bind
   * checks only that the views are present.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewDistance1;

  @NonNull
  public final View viewDistanceHint1;

  @NonNull
  public final View viewDistanceHint2;

  @NonNull
  public final View viewDistanceHint3;

  @NonNull
  public final View viewDistanceHint4;

  @NonNull
  public final View viewDistanceHint5;

  @NonNull
  public final View viewDistanceHint6;

  @NonNull
  public final View viewDistanceHint7;

  /**
   * The constructor is public and stores whatever it is given. Many parameters share the type
   * AppCompatTextView, so swapping two arguments still compiles but binds the wrong views. Keep
   * this parameter order, the field assignments and the call in bind identical.
   */
  public FragmentFirstBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialCardView cardDistance, @NonNull MaterialCardView cardStep,
      @NonNull MaterialCardView cardTitle, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivBmi,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvBloodOxygenSaturation,
      @NonNull AppCompatTextView tvBloodOxygenSaturationHint,
      @NonNull AppCompatTextView tvDiastolicBloodPressure,
      @NonNull AppCompatTextView tvDiastolicBloodPressureHint,
      @NonNull AppCompatTextView tvDistance1, @NonNull AppCompatTextView tvDistanceHint1,
      @NonNull AppCompatTextView tvDistanceHint2, @NonNull AppCompatTextView tvDistanceHint3,
      @NonNull AppCompatTextView tvDistanceHint4, @NonNull AppCompatTextView tvDistanceHint5,
      @NonNull AppCompatTextView tvDistanceHint6, @NonNull AppCompatTextView tvDistanceHint7,
      @NonNull AppCompatTextView tvDistanceNum, @NonNull AppCompatTextView tvShrink,
      @NonNull AppCompatTextView tvShrinkHint, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvStep1, @NonNull AppCompatTextView tvStep3,
      @NonNull AppCompatTextView tvStepNum, @NonNull AppCompatTextView tvTitle,
      @NonNull View view1, @NonNull View viewDistance1, @NonNull View viewDistanceHint1,
      @NonNull View viewDistanceHint2, @NonNull View viewDistanceHint3,
      @NonNull View viewDistanceHint4, @NonNull View viewDistanceHint5,
      @NonNull View viewDistanceHint6, @NonNull View viewDistanceHint7) {
    this.rootLayout = rootLayout;
    this.cardDistance = cardDistance;
    this.cardStep = cardStep;
    this.cardTitle = cardTitle;
    this.clTitle = clTitle;
    this.ivAdd = ivAdd;
    this.ivBmi = ivBmi;
    this.progress = progress;
    this.tv1 = tv1;
    this.tvBloodOxygenSaturation = tvBloodOxygenSaturation;
    this.tvBloodOxygenSaturationHint = tvBloodOxygenSaturationHint;
    this.tvDiastolicBloodPressure = tvDiastolicBloodPressure;
    this.tvDiastolicBloodPressureHint = tvDiastolicBloodPressureHint;
    this.tvDistance1 = tvDistance1;
    this.tvDistanceHint1 = tvDistanceHint1;
    this.tvDistanceHint2 = tvDistanceHint2;
    this.tvDistanceHint3 = tvDistanceHint3;
    this.tvDistanceHint4 = tvDistanceHint4;
    this.tvDistanceHint5 = tvDistanceHint5;
    this.tvDistanceHint6 = tvDistanceHint6;
    this.tvDistanceHint7 = tvDistanceHint7;
    this.tvDistanceNum = tvDistanceNum;
    this.tvShrink = tvShrink;
    this.tvShrinkHint = tvShrinkHint;
    this.tvState = tvState;
    this.tvStep1 = tvStep1;
    this.tvStep3 = tvStep3;
    this.tvStepNum = tvStepNum;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.viewDistance1 = viewDistance1;
    this.viewDistanceHint1 = viewDistanceHint1;
    this.viewDistanceHint2 = viewDistanceHint2;
    this.viewDistanceHint3 = viewDistanceHint3;
    this.viewDistanceHint4 = viewDistanceHint4;
    this.viewDistanceHint5 = viewDistanceHint5;
    this.viewDistanceHint6 = viewDistanceHint6;
    this.viewDistanceHint7 = viewDistanceHint7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // and inflate returns the inflated root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      // The parent is marked @Nullable but is required here, because a null parent with
      // attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block, and the return inside it runs only when all
    // lookups succeed.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, so the root's own id
      // is never matched. The order of these lookups decides which id gets reported: if card_step
      // and tv_title are both missing, the search stops at card_step and only that name reaches
      // the exception.
      id = R.id.card_distance;
      MaterialCardView cardDistance = ViewBindings.findChildViewById(rootView, id);
      if (cardDistance == null) {
        break missingId;
      }

      id = R.id.card_step;
      MaterialCardView cardStep = ViewBindings.findChildViewById(rootView, id);
      if (cardStep == null) {
        break missingId;
      }

      id = R.id.card_title;
      MaterialCardView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bmi;
      AppCompatImageView ivBmi = ViewBindings.findChildViewById(rootView, id);
      if (ivBmi == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic result is cast at this assignment, so a view with the right id but the wrong
      // class throws ClassCastException instead of being treated as missing.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_bloodOxygenSaturation;
      // Mixed-case ids such as tv_bloodOxygenSaturation are taken exactly as written, so renaming
      // one in the layout requires the same change to the R.id reference here.
      AppCompatTextView tvBloodOxygenSaturation = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenSaturation == null) {
        break missingId;
      }

      id = R.id.tv_bloodOxygenSaturation_hint;
      AppCompatTextView tvBloodOxygenSaturationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenSaturationHint == null) {
        break missingId;
      }

      id = R.id.tv_diastolicBloodPressure;
      AppCompatTextView tvDiastolicBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_diastolicBloodPressure_hint;
      AppCompatTextView tvDiastolicBloodPressureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicBloodPressureHint == null) {
        break missingId;
      }

      // tv_distance_1 is a separate id from the seven tv_distance_hint_N ids that follow, and
      // likewise view_distance_1 is separate from the view_distance_hint_N ids.
      id = R.id.tv_distance_1;
      AppCompatTextView tvDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance1 == null) {
        break missingId;
      }

      // The seven hint text views are fetched in one run from 1 to 7. The matching seven hint
      // views are fetched much later in the same numbering, after view_1 and view_distance_1.
      id = R.id.tv_distance_hint_1;
      AppCompatTextView tvDistanceHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHint1 == null) {
        break missingId;
      }

      id = R.id.tv_distance_hint_2;
      AppCompatTextView tvDistanceHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHint2 == null) {
        break missingId;
      }

      id = R.id.tv_distance_hint_3;
      AppCompatTextView tvDistanceHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHint3 == null) {
        break missingId;
      }

      id = R.id.tv_distance_hint_4;
      AppCompatTextView tvDistanceHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHint4 == null) {
        break missingId;
      }

      id = R.id.tv_distance_hint_5;
      AppCompatTextView tvDistanceHint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHint5 == null) {
        break missingId;
      }

      id = R.id.tv_distance_hint_6;
      AppCompatTextView tvDistanceHint6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHint6 == null) {
        break missingId;
      }

      id = R.id.tv_distance_hint_7;
      AppCompatTextView tvDistanceHint7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceHint7 == null) {
        break missingId;
      }

      id = R.id.tv_distance_num;
      AppCompatTextView tvDistanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNum == null) {
        break missingId;
      }

      id = R.id.tv_shrink;
      AppCompatTextView tvShrink = ViewBindings.findChildViewById(rootView, id);
      if (tvShrink == null) {
        break missingId;
      }

      id = R.id.tv_shrink_hint;
      AppCompatTextView tvShrinkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShrinkHint == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      AppCompatTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      AppCompatTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      AppCompatTextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assigning to plain View means any widget class satisfies these lookups, so only a missing
      // id can fail them.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_distance_1;
      View viewDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance1 == null) {
        break missingId;
      }

      id = R.id.view_distance_hint_1;
      View viewDistanceHint1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDistanceHint1 == null) {
        break missingId;
      }

      id = R.id.view_distance_hint_2;
      View viewDistanceHint2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDistanceHint2 == null) {
        break missingId;
      }

      id = R.id.view_distance_hint_3;
      View viewDistanceHint3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDistanceHint3 == null) {
        break missingId;
      }

      id = R.id.view_distance_hint_4;
      View viewDistanceHint4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDistanceHint4 == null) {
        break missingId;
      }

      id = R.id.view_distance_hint_5;
      View viewDistanceHint5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDistanceHint5 == null) {
        break missingId;
      }

      id = R.id.view_distance_hint_6;
      View viewDistanceHint6 = ViewBindings.findChildViewById(rootView, id);
      if (viewDistanceHint6 == null) {
        break missingId;
      }

      id = R.id.view_distance_hint_7;
      View viewDistanceHint7 = ViewBindings.findChildViewById(rootView, id);
      if (viewDistanceHint7 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The root cast throws
      // ClassCastException if the top view of fragment_first is not a ConstraintLayout.
      return new FragmentFirstBinding((ConstraintLayout) rootView, cardDistance, cardStep, cardTitle,
          clTitle, ivAdd, ivBmi, progress, tv1, tvBloodOxygenSaturation,
          tvBloodOxygenSaturationHint, tvDiastolicBloodPressure, tvDiastolicBloodPressureHint,
          tvDistance1, tvDistanceHint1, tvDistanceHint2, tvDistanceHint3, tvDistanceHint4,
          tvDistanceHint5, tvDistanceHint6, tvDistanceHint7, tvDistanceNum, tvShrink, tvShrinkHint,
          tvState, tvStep1, tvStep3, tvStepNum, tvTitle, view1, viewDistance1, viewDistanceHint1,
          viewDistanceHint2, viewDistanceHint3, viewDistanceHint4, viewDistanceHint5,
          viewDistanceHint6, viewDistanceHint7);
    }
    // The name has the form package:type/entry, for example "com.jalnovia.zsxty:id/card_step", which
    // points straight at the id to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, so code that wants to handle an incomplete
    // layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
