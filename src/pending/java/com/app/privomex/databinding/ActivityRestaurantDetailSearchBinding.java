package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityRestaurantDetailSearchBinding implements ViewBinding {

  /** The root view of this binding. */
  public final FrameLayout rootLayout;

  /** The content for this binding. */
  public final ToolbarDefaultBinding toolbar;

  public ActivityRestaurantDetailSearchBinding(FrameLayout rootView,
      ToolbarDefaultBinding toolbar) {
    this.rootLayout = rootView;
    this.toolbar = toolbar;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
