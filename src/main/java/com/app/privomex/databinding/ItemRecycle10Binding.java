/*
 * Wraps a FrameLayout root with no child references; getRoot is its only accessor.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRecycle10Binding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public ItemRecycle10Binding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null is rejected up front with a NullPointerException named rootView. A root that is not a
   * FrameLayout still throws ClassCastException at the cast.
   */
  public static ItemRecycle10Binding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRecycle10Binding((FrameLayout) rootView);
  }
}
