/*
 * Binds the item_record row layout: inflate builds the row and passes its root to bind, which
 * looks up the blood sugar, date and pressure views by id in that order and wraps them with the
 * root. The first of the three ids not found ends binding with a NullPointerException naming its
 * resource, so a layout change that drops or renames one of them fails at bind time.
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

/**
 * Holds the views of item_record: one stored blood reading with its date.
 */
public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBloodSugar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPressure;

  public ItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBloodSugar, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvPressure) {
    this.rootView = rootView;
    this.tvBloodSugar = tvBloodSugar;
    this.tvDate = tvDate;
    this.tvPressure = tvPressure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the row detached from any parent, so the root's layout attributes are not turned into
   * layout params.
   */
  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating, so the returned binding always wraps the row
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing view and the
    // message reports that view's name.
    missingId: {
      id = R.id.tv_blood_sugar;
      AppCompatTextView tvBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSugar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      AppCompatTextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      // The cast holds only while the row's root is a ConstraintLayout.
      return new ItemRecordBinding((ConstraintLayout) rootView, tvBloodSugar, tvDate, tvPressure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
