/*
 * Holds the LinearLayout root of an inflated subcategory row layout for getRoot and looks up no
 * child views.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RestaurantDetailSubcategoryAdapterBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RestaurantDetailSubcategoryAdapterBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailSubcategoryAdapterBinding bind(@NonNull View rootView) {
    // Casts without checking, so a view that is not a LinearLayout throws ClassCastException.
    return new RestaurantDetailSubcategoryAdapterBinding((LinearLayout) rootView);
  }
}
