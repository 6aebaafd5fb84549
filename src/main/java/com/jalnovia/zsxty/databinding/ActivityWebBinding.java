/*
 * Binds the activity_web layout by inflating it and then looking up three required children by id:
 * a FrameLayout, a RelativeLayout and a WebView. Both inflate overloads end in bind, and bind only
 * returns once all three children are found. The resulting object keeps those children and the
 * ConstraintLayout root in final fields, and getRoot hands that root back.
 */
package com.jalnovia.zsxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovia.zsxty.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayoutBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final WebView webview;

  /**
   * Stores its arguments without checking them, so the non-null promise on the fields holds only
   * for instances that bind creates.
   */
  public ActivityWebBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameLayoutBack, @NonNull RelativeLayout rlTitle,
      @NonNull WebView webview) {
    this.rootLayout = rootLayout;
    this.frameLayoutBack = frameLayoutBack;
    this.rlTitle = rlTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attachment is
    // always false so that the inflated root, not the parent, reaches bind. Attaching is done by
    // hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, leaving id set to the
    // lookup that failed.
    missingId: {
      id = R.id.frameLayout_back;
      FrameLayout frameLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view message.
      return new ActivityWebBinding((ConstraintLayout) rootView, frameLayoutBack, rlTitle, webview);
    }
    // The name has the form package:type/entry, for example "com.jalnovia.zsxty:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
