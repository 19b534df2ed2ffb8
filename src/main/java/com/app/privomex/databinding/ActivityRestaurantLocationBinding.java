package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityRestaurantLocationBinding implements ViewBinding {

  /** The root view of this binding. */
  public final FrameLayout rootLayout;

  public ActivityRestaurantLocationBinding(FrameLayout rootView) {
    this.rootLayout = rootView;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
