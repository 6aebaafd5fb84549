package com.jalnovia.zsxty.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLongImgBinding implements ViewBinding {
  /**
   * This field is not final and nothing here assigns it, so getRoot returns null until a caller
   * sets it.
   */
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
