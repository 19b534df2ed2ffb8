/*
 * Binds a FrameLayout root that must contain a FragmentContainerView with id fragmentContainer and
 * an ImageView with id imageView. There is no inflate method, so callers pass an already inflated
 * root to bind, which checks the two ids in that order and throws a NullPointerException naming
 * the first one missing.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ActivityTrackingBinding implements ViewBinding {

  /** The root view of this binding. */
  public final FrameLayout rootLayout;

  /** The content for this binding. */
  public final FragmentContainerView fragmentContainer;

  /** The content for this binding. */
  public final ImageView imageView;

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public ActivityTrackingBinding(FrameLayout rootView, FragmentContainerView fragmentContainer,
      ImageView imageView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityTrackingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      // The cast to FragmentContainerView happens at this assignment, so a view of another class
      // under this id throws ClassCastException, not the missing-view error.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ActivityTrackingBinding((FrameLayout) rootView, fragmentContainer, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
