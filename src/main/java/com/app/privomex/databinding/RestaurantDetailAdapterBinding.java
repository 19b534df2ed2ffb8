/*
 * Holds the LinearLayout root of an inflated restaurant detail row for getRoot and resolves no
 * children.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RestaurantDetailAdapterBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RestaurantDetailAdapterBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailAdapterBinding bind(@NonNull View rootView) {
    // The unchecked cast throws ClassCastException if the view is not a LinearLayout.
    return new RestaurantDetailAdapterBinding((LinearLayout) rootView);
  }
}
