/*
 * Creates or attaches the activity_clean layout and resolves its required child views into a
 * binding object. inflate produces a detached root and optionally adds it to a parent, then passes
 * it to bind. bind finds each id in a fixed order and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * missing. The three image views, the back containers and the four text views all come from the
 * same single lookup pass.
 */
package com.jalnovia.zsxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovia.zsxty.R;

/**
 * Holds the ten required views of activity_clean plus the root. Fields are final and are set
 * only by the constructor.
 */
public final class ActivityCleanBinding implements ViewBinding {
  /**
   * The inflated layout's own top view, returned by getRoot; bind casts it, so the layout's root
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cleaningView;

  @NonNull
  public final FrameLayout frameLayoutBack;

  @NonNull
  public final AppCompatImageView idleView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvProgress;

  /**
   * Parameters follow the same order as bind's lookups; values are stored as given, with no null
   * check, so bind is the only path here that ensures every field is present.
   */
  public ActivityCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cleaningView, @NonNull FrameLayout frameLayoutBack,
      @NonNull AppCompatImageView idleView, @NonNull AppCompatImageView iv1,
      @NonNull RelativeLayout rlBack, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent1,
      @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.cleaningView = cleaningView;
    this.frameLayoutBack = frameLayoutBack;
    this.idleView = idleView;
    this.iv1 = iv1;
    this.rlBack = rlBack;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvProgress = tvProgress;
  }

  /**
   * Exposes the root typed as ConstraintLayout, which holds because bind performed the cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the layout root, not the parent,
    // which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_clean, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches under rootView for one id; the first null result ends the search and
   * leads to the exception below.
   */
  @NonNull
  public static ActivityCleanBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the missing view.
    int id;
    // Breaking out of this labeled block skips the return. For example, if idle_view and
    // tv_progress are both missing, the break at idle_view means only idle_view is named.
    missingId: {
      id = R.id.cleaning_view;
      AppCompatImageView cleaningView = ViewBindings.findChildViewById(rootView, id);
      if (cleaningView == null) {
        break missingId;
      }

      id = R.id.frameLayout_back;
      FrameLayout frameLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBack == null) {
        break missingId;
      }

      id = R.id.idle_view;
      AppCompatImageView idleView = ViewBindings.findChildViewById(rootView, id);
      if (idleView == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityCleanBinding((ConstraintLayout) rootView, cleaningView, frameLayoutBack,
          idleView, iv1, rlBack, tv1, tvConfirm, tvContent1, tvContent2, tvProgress);
    }
    // Turns the failing id into a readable package:type/entry name, for example
    // com.jalnovia.zsxty:id/idle_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException rather than returning null, so no binding is
    // built with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
