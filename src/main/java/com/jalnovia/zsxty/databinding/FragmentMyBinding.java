/*
 * Binds the fragment_my layout: inflate builds the view tree and passes its root to bind, which
 * looks up the three text views by id and wraps them with the root. If any of the three is absent,
 * binding stops with a NullPointerException naming that resource, so renaming or dropping an id in
 * the layout fails here at bind time.
 */
package com.jalnovia.zsxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovia.zsxty.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView feedbackLayout;

  @NonNull
  public final AppCompatTextView privacyLayout;

  @NonNull
  public final AppCompatTextView userLayout;

  private FragmentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView feedbackLayout, @NonNull AppCompatTextView privacyLayout,
      @NonNull AppCompatTextView userLayout) {
    this.rootView = rootView;
    this.feedbackLayout = feedbackLayout;
    this.privacyLayout = privacyLayout;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the view is inflated detached, so the root's layout attributes get no parent to
   * turn them into layout params.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the root by hand returns the root itself rather than
    // the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id on the first missing
    // view and the message names that one.
    missingId: {
      id = R.id.feedbackLayout;
      AppCompatTextView feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      AppCompatTextView privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.userLayout;
      AppCompatTextView userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMyBinding((ConstraintLayout) rootView, feedbackLayout, privacyLayout,
          userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
