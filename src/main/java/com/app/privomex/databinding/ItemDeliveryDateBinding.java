/*
 * Wraps a FrameLayout root with no named children, so the binding only provides getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemDeliveryDateBinding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public ItemDeliveryDateBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null root is rejected with a NullPointerException whose message is rootView; any other view
   * must be a FrameLayout or the cast fails.
   */
  public static ItemDeliveryDateBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemDeliveryDateBinding((FrameLayout) rootView);
  }
}
