/*
 * Collects typed references to a FrameLayout, an image view, a RecyclerView and a RelativeLayout
 * in the activity_network layout. inflate hands the new tree to bind, which resolves
 * frameLayout_back, iv_1, mRv and rl_back in that order and casts the root to ConstraintLayout.
 * Construction is all or nothing: the first id not found stops the search and raises a
 * NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovia.zsxty.R;

public final class ActivityNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBack;

  /**
   * Filled from the id iv_1, just as recyclerView comes from mRv, so here field names and layout
   * ids do not match one to one.
   */
  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  public ActivityNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutBack, @NonNull AppCompatImageView ivFirst,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.frameLayoutBack = frameLayoutBack;
    this.ivFirst = ivFirst;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind searches the layout itself; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameLayout_back;
      FrameLayout frameLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBack == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      return new ActivityNetworkBinding((ConstraintLayout) rootView, frameLayoutBack, ivFirst,
          recyclerView, rlBack);
    }
    // For example, when frameLayout_back and iv_1 resolve but mRv does not, the search stops at
    // mRv, rl_back is never looked up, and the message names mRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
