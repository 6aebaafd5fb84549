/*
 * Binds the activity_feed layout to its root ConstraintLayout and four required child views: a
 * MaterialButton, an edit text and the two back containers. inflate creates the detached root,
 * optionally adds it to a parent, and passes it to bind. bind resolves the ids in order and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.jalnovia.zsxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnovia.zsxty.R;

/**
 * Instances hold final references into one inflated tree; bind always fills every field or throws.
 */
public final class ActivityFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btCommit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final FrameLayout frameLayoutBack;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Stores the arguments unchecked; bind supplies them in this parameter order after confirming
   * each is non-null.
   */
  public ActivityFeedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btCommit,
      @NonNull AppCompatEditText etContent, @NonNull FrameLayout frameLayoutBack,
      @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etContent = etContent;
    this.frameLayoutBack = frameLayoutBack;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, the view bind must
    // receive for its lookups and ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_feed, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. If
    // bt_commit and rl_back are both missing, only bt_commit is reported, since it is checked
    // first.
    missingId: {
      id = R.id.bt_commit;
      MaterialButton btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.frameLayout_back;
      FrameLayout frameLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityFeedBinding((ConstraintLayout) rootView, btCommit, etContent,
          frameLayoutBack, rlBack);
    }
    // Builds the error text from the resource name of the missing id, for example
    // com.jalnovia.zsxty:id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
