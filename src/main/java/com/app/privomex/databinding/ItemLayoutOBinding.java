/*
 * Holds just a FrameLayout root; no child views are looked up by id.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemLayoutOBinding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public ItemLayoutOBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null is refused with a NullPointerException carrying the message rootView, and a root that is
   * not a FrameLayout fails at the cast with ClassCastException.
   */
  public static ItemLayoutOBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemLayoutOBinding((FrameLayout) rootView);
  }
}
