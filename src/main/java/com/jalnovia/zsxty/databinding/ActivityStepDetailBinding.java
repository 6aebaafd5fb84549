/*
 * Gives typed access to the nineteen child views of the activity_step_detail layout: four
 * MaterialCardView cards, a BarChart, a back image, a CircleBarView, nine text views and three
 * plain views. Both inflate overloads build the tree and call bind, which resolves the ids one by
 * one, in a fixed order, beneath the root cast to ConstraintLayout. bind builds the binding only
 * when every lookup succeeds. The first id not found ends the search with a NullPointerException
 * naming it, so bind never returns a partly filled instance.
 */
package com.jalnovia.zsxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.jalnovia.zsxty.R;
import com.jalnovia.zsxty.widget.CircleBarView;

public final class ActivityStepDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardCalorie;

  @NonNull
  public final MaterialCardView cardDistance;

  @NonNull
  public final MaterialCardView cardStep;

  @NonNull
  public final MaterialCardView cardWeekCalorie;

  /**
   * Matched by the id chart; the lookup is generic, so if the view at that id is not a BarChart
   * the typed assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as the CircleBarView class from the app's widget package and filled from the id
   * progress.
   */
  @NonNull
  public final CircleBarView progress;

  @NonNull
  public final AppCompatTextView tvCalorie;

  /**
   * tvCalorie1 is found by tv_calorie_1, and tvStep1 to tvStep3 by tv_step_1 to tv_step_3; these
   * field names drop the underscores of their ids.
   */
  @NonNull
  public final AppCompatTextView tvCalorie1;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvStep1;

  @NonNull
  public final AppCompatTextView tvStep2;

  @NonNull
  public final AppCompatTextView tvStep3;

  @NonNull
  public final AppCompatTextView tvStepNum;

  @NonNull
  public final AppCompatTextView tvWeek1;

  @NonNull
  public final AppCompatTextView tvWeekTime;

  /**
   * Typed only as View, so any view class at view_1, view_2 and view_3 satisfies the lookups with
   * no narrower cast.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  /**
   * Takes the root and all nineteen children in the order the fields are declared and bind looks
   * them up; callers of this public constructor must supply non-null views, since nothing here
   * checks them.
   */
  public ActivityStepDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardCalorie, @NonNull MaterialCardView cardDistance,
      @NonNull MaterialCardView cardStep, @NonNull MaterialCardView cardWeekCalorie,
      @NonNull BarChart chart, @NonNull AppCompatImageView ivBack, @NonNull CircleBarView progress,
      @NonNull AppCompatTextView tvCalorie, @NonNull AppCompatTextView tvCalorie1,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvStep1,
      @NonNull AppCompatTextView tvStep2, @NonNull AppCompatTextView tvStep3,
      @NonNull AppCompatTextView tvStepNum, @NonNull AppCompatTextView tvWeek1,
      @NonNull AppCompatTextView tvWeekTime, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewThree) {
    this.rootView = rootView;
    this.cardCalorie = cardCalorie;
    this.cardDistance = cardDistance;
    this.cardStep = cardStep;
    this.cardWeekCalorie = cardWeekCalorie;
    this.chart = chart;
    this.ivBack = ivBack;
    this.progress = progress;
    this.tvCalorie = tvCalorie;
    this.tvCalorie1 = tvCalorie1;
    this.tvDistance = tvDistance;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStepNum = tvStepNum;
    this.tvWeek1 = tvWeek1;
    this.tvWeekTime = tvWeekTime;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached so the returned view is the layout root for bind to search; addView
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_step_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order below is the order ids are checked. If both card_step and tv_week_time were
    // missing, only card_step would be reported, because it comes first.
    missingId: {
      id = R.id.card_calorie;
      MaterialCardView cardCalorie = ViewBindings.findChildViewById(rootView, id);
      if (cardCalorie == null) {
        break missingId;
      }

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

      id = R.id.card_week_calorie;
      MaterialCardView cardWeekCalorie = ViewBindings.findChildViewById(rootView, id);
      if (cardWeekCalorie == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleBarView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      AppCompatTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_1;
      AppCompatTextView tvCalorie1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie1 == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      AppCompatTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      AppCompatTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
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

      id = R.id.tv_week_1;
      AppCompatTextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tv_week_time;
      AppCompatTextView tvWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTime == null) {
        break missingId;
      }

      id = R.id.view_1;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_2;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.view_3;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The arguments follow the constructor's
      // parameter order, so adding a view means changing the field, the constructor and this call
      // together.
      return new ActivityStepDetailBinding((ConstraintLayout) rootView, cardCalorie, cardDistance,
          cardStep, cardWeekCalorie, chart, ivBack, progress, tvCalorie, tvCalorie1, tvDistance,
          tvStep1, tvStep2, tvStep3, tvStepNum, tvWeek1, tvWeekTime, viewOne, viewTwo, viewThree);
    }
    // With view_3 the only absent id, every earlier lookup succeeds, id ends as R.id.view_3, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
