package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root of an inflated timetable row and returns it from getRoot; no
 * children are resolved.
 */
public final class RowTimetableNewBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RowTimetableNewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimetableNewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new RowTimetableNewBinding((LinearLayout) rootView);
  }
}
