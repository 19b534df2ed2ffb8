package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the LinearLayout root of an inflated list row layout for getRoot, with no child lookups.
 */
public final class OrderHistoryAdapterBinding implements ViewBinding {

  private final LinearLayout rootView;

  public OrderHistoryAdapterBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryAdapterBinding bind(@NonNull View rootView) {
    // Casts without a check, so a view that is not a LinearLayout fails here with
    // ClassCastException.
    return new OrderHistoryAdapterBinding((LinearLayout) rootView);
  }
}
