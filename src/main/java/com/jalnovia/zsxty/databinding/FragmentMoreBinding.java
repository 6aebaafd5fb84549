/*
 * Binds the fragment_more layout: inflate builds the tree and passes its root to bind, which
 * fetches five image views and two text views by id. bind then hands them, with the
 * ConstraintLayout root, to the constructor. A binding exists only when all seven views are found,
 * and its fields never change afterwards.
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

import com.jalnovia.zsxty.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivMore1;

  @NonNull
  public final AppCompatImageView ivMore2;

  @NonNull
  public final AppCompatImageView ivMore3;

  @NonNull
  public final AppCompatImageView ivMore4;

  @NonNull
  public final AppCompatImageView ivMore5;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  /**
   * The constructor is public and performs no checks. Five parameters share the type
   * AppCompatImageView, so exchanging two of them compiles but binds the wrong views; keep the
   * order the same as in the call in bind.
   */
  public FragmentMoreBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivMore1, @NonNull AppCompatImageView ivMore2,
      @NonNull AppCompatImageView ivMore3, @NonNull AppCompatImageView ivMore4,
      @NonNull AppCompatImageView ivMore5, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2) {
    this.rootLayout = rootLayout;
    this.ivMore1 = ivMore1;
    this.ivMore2 = ivMore2;
    this.ivMore3 = ivMore3;
    this.ivMore4 = ivMore4;
    this.ivMore5 = ivMore5;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; because attachment is false, inflate returns the
    // fragment_more root itself, which bind expects.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and reaches the throw below. Because the search
    // stops at the first gap, having both iv_more_2 and tv_title_1 missing reports only iv_more_2.
    missingId: {
      id = R.id.iv_more_1;
      // The result is cast at this assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException rather than the missing-view message.
      AppCompatImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.iv_more_2;
      AppCompatImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_more_3;
      AppCompatImageView ivMore3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore3 == null) {
        break missingId;
      }

      id = R.id.iv_more_4;
      AppCompatImageView ivMore4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore4 == null) {
        break missingId;
      }

      id = R.id.iv_more_5;
      AppCompatImageView ivMore5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore5 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout.
      return new FragmentMoreBinding((ConstraintLayout) rootView, ivMore1, ivMore2, ivMore3, ivMore4,
          ivMore5, tvTitle1, tvTitle2);
    }
    // The name reads like "com.jalnovia.zsxty:id/iv_more_3".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is signalled as NullPointerException, so callers that want to handle an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
