/*
 * Holds typed references to the child views of the activity_img layout, so callers need no lookups
 * of their own. Both inflate overloads end in bind, which searches the inflated tree for five
 * required ids in a fixed order. The binding is built only after all five are found, and the root
 * is cast to ConstraintLayout. A missing id stops the search with a NullPointerException naming
 * that id, so bind either returns a fully filled binding or none at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovia.zsxty.R;

public final class ActivityImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBack;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final RelativeLayout rlBack;

  public ActivityImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutBack, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivImg,
      @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.frameLayoutBack = frameLayoutBack;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.ivImg = ivImg;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root itself comes back for bind to search, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameLayout_back;
      FrameLayout frameLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBack == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      return new ActivityImgBinding((ConstraintLayout) rootView, frameLayoutBack, ivAdd, ivDown,
          ivImg, rlBack);
    }
    // Reached only through a break, with id left at the first lookup that failed. For example, if
    // frameLayout_back and iv_add resolve but iv_down does not, id is R.id.iv_down and the message
    // ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
