/*
 * Wraps the LinearLayout root of an inflated delivery detail layout and returns it from getRoot,
 * with no child lookups.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RestaurantDeliveryDetailBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RestaurantDeliveryDetailBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDeliveryDetailBinding bind(@NonNull View rootView) {
    // A non-LinearLayout view makes this cast throw ClassCastException.
    return new RestaurantDeliveryDetailBinding((LinearLayout) rootView);
  }
}
