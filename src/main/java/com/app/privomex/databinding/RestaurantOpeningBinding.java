package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root of an inflated opening layout and returns it from getRoot, with no
 * children resolved.
 */
public final class RestaurantOpeningBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RestaurantOpeningBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantOpeningBinding bind(@NonNull View rootView) {
    // A root of any other class makes this cast throw ClassCastException.
    return new RestaurantOpeningBinding((LinearLayout) rootView);
  }
}
