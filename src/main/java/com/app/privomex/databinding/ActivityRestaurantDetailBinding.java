/*
 * Wraps an existing FrameLayout root with no children to look up; with no inflate method, bind is
 * the only factory and it rejects only null before casting.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityRestaurantDetailBinding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public ActivityRestaurantDetailBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityRestaurantDetailBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityRestaurantDetailBinding((FrameLayout) rootView);
  }
}
