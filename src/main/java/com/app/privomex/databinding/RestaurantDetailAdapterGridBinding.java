/*
 * Keeps the LinearLayout root of an inflated grid row for restaurant details and returns it from
 * getRoot; no child views are looked up.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RestaurantDetailAdapterGridBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RestaurantDetailAdapterGridBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailAdapterGridBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the given view is a LinearLayout.
    return new RestaurantDetailAdapterGridBinding((LinearLayout) rootView);
  }
}
