package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityTrackingBinding implements ViewBinding {

  /** The root view of this binding. */
  public final FrameLayout rootLayout;

  /** The content for this binding. */
  public final FragmentContainerView fragmentContainer;

  /** The content for this binding. */
  public final ImageView imageView;

  public ActivityTrackingBinding(FrameLayout rootView, FragmentContainerView fragmentContainer,
      ImageView imageView) {
    this.rootLayout = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
