package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the LinearLayout root of an inflated rating layout for getRoot and looks up no children.
 */
public final class RestaurantRatingBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RestaurantRatingBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantRatingBinding bind(@NonNull View rootView) {
    // The unchecked cast throws ClassCastException when the view is not a LinearLayout.
    return new RestaurantRatingBinding((LinearLayout) rootView);
  }
}
