/*
 * Keeps the LinearLayout root of an inflated repeat history row for getRoot and looks up no child
 * views.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RepeatHistoryAdapterBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RepeatHistoryAdapterBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatHistoryAdapterBinding bind(@NonNull View rootView) {
    // Casts without a check, so a root of another class throws ClassCastException.
    return new RepeatHistoryAdapterBinding((LinearLayout) rootView);
  }
}
