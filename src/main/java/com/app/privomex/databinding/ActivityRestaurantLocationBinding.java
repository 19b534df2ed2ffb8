/*
 * Wraps a layout whose FrameLayout root has no children to look up: inflate creates it with no
 * parent, and bind rejects only null before casting, exposing the root through both rootLayout and
 * getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class ActivityRestaurantLocationBinding implements ViewBinding {

  /** The root view of this binding. */
  public final FrameLayout rootLayout;

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public ActivityRestaurantLocationBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityRestaurantLocationBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_restaurant_location, null, false);
    return bind(root);
  }

  public static ActivityRestaurantLocationBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root of another class fails here with ClassCastException rather than the
    // NullPointerException above.
    return new ActivityRestaurantLocationBinding((FrameLayout) rootView);
  }
}
