package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root of an inflated filter row layout and returns it from getRoot; no
 * children are resolved.
 */
public final class OrderHistoryFilterAdapterBinding implements ViewBinding {

  private final LinearLayout rootView;

  public OrderHistoryFilterAdapterBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryFilterAdapterBinding bind(@NonNull View rootView) {
    // A root of any other view class makes this cast throw ClassCastException.
    return new OrderHistoryFilterAdapterBinding((LinearLayout) rootView);
  }
}
