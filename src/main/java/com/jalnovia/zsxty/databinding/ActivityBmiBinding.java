/*
 * Binds the activity_bmi layout to typed references for its twenty-two required child views and
 * its root ConstraintLayout. The inflate overloads produce the root view, and bind walks a fixed
 * list of ids, returning a complete instance or throwing a NullPointerException for the first id
 * not found. The views span several types (layouts, a Guideline, edit texts and text views), and
 * each field's type must match what the layout declares for that id. All fields are final, so one
 * instance always refers to one inflated tree.
 */
package com.jalnovia.zsxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovia.zsxty.R;

public final class ActivityBmiBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, the same reference given to bind; getRoot returns it with
   * its ConstraintLayout type kept.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText edit1;

  @NonNull
  public final AppCompatEditText edit2;

  @NonNull
  public final FrameLayout frameLayoutBack;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is required here like every other field,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv1Hint;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv2Hint;

  @NonNull
  public final AppCompatTextView tvBmiNum;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvContent3;

  @NonNull
  public final AppCompatTextView tvContent4;

  /**
   * The hint fields start at 2: there is a tvContent1 but no tvContentHint1 in this binding.
   */
  @NonNull
  public final AppCompatTextView tvContentHint2;

  @NonNull
  public final AppCompatTextView tvContentHint3;

  @NonNull
  public final AppCompatTextView tvContentHint4;

  @NonNull
  public final AppCompatTextView tvPrompt;

  public ActivityBmiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatEditText edit1, @NonNull AppCompatEditText edit2,
      @NonNull FrameLayout frameLayoutBack, @NonNull Guideline guideline,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rlBack, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv1Hint, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv2Hint, @NonNull AppCompatTextView tvBmiNum,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent1,
      @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvContent3,
      @NonNull AppCompatTextView tvContent4, @NonNull AppCompatTextView tvContentHint2,
      @NonNull AppCompatTextView tvContentHint3, @NonNull AppCompatTextView tvContentHint4,
      @NonNull AppCompatTextView tvPrompt) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.frameLayoutBack = frameLayoutBack;
    this.guideline = guideline;
    this.ll1 = ll1;
    this.rlBack = rlBack;
    this.tv1 = tv1;
    this.tv1Hint = tv1Hint;
    this.tv2 = tv2;
    this.tv2Hint = tv2Hint;
    this.tvBmiNum = tvBmiNum;
    this.tvConfirm = tvConfirm;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContentHint2 = tvContentHint2;
    this.tvContentHint3 = tvContentHint3;
    this.tvContentHint4 = tvContentHint4;
    this.tvPrompt = tvPrompt;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which is valid only because bind
   * cast the root on creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the returned root detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent, addView
   * fails with a NullPointerException.
   */
  @NonNull
  public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root and not the parent;
    // the parent, if any, is used only to build layout parameters.
    View root = inflater.inflate(R.layout.activity_bmi, parent, false);
    // Attaching is done by hand after inflating so the root can still be handed to bind, which
    // needs the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as the exception thrown by bind, after the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any View but only works for a root of this layout: each lookup searches under
   * rootView, and the final cast requires a ConstraintLayout.
   */
  @NonNull
  public static ActivityBmiBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name exactly the id whose view was null.
    int id;
    // A labeled block used for early exit: each null lookup breaks out and skips the return. With
    // 22 checks in order, if cl_content and tv_prompt are both missing, the error names
    // cl_content, the first one checked.
    missingId: {
      // The check order follows the field order and decides which id is reported when several are
      // absent.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.frameLayout_back;
      FrameLayout frameLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBack == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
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

      id = R.id.tv_bmi_num;
      AppCompatTextView tvBmiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiNum == null) {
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

      id = R.id.tv_content_3;
      AppCompatTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content_4;
      AppCompatTextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content_hint_2;
      AppCompatTextView tvContentHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint2 == null) {
        break missingId;
      }

      id = R.id.tv_content_hint_3;
      AppCompatTextView tvContentHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint3 == null) {
        break missingId;
      }

      id = R.id.tv_content_hint_4;
      AppCompatTextView tvContentHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint4 == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned a view; the argument order must match
      // the constructor's parameter order exactly, since many parameters share the
      // AppCompatTextView type and a swap would still compile.
      return new ActivityBmiBinding((ConstraintLayout) rootView, clContent, clTitle, edit1, edit2,
          frameLayoutBack, guideline, ll1, rlBack, tv1, tv1Hint, tv2, tv2Hint, tvBmiNum, tvConfirm,
          tvContent1, tvContent2, tvContent3, tvContent4, tvContentHint2, tvContentHint3,
          tvContentHint4, tvPrompt);
    }
    // Converts the failing numeric id to its package:type/entry resource name, for example
    // com.jalnovia.zsxty:id/tv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
