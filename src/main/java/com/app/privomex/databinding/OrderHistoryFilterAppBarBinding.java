package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the LinearLayout root of an inflated app bar layout and resolves no child views.
 */
public final class OrderHistoryFilterAppBarBinding implements ViewBinding {

  private final LinearLayout rootView;

  public OrderHistoryFilterAppBarBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryFilterAppBarBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException unless the given view is a LinearLayout.
    return new OrderHistoryFilterAppBarBinding((LinearLayout) rootView);
  }
}
