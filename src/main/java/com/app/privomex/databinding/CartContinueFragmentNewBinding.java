/*
 * Wraps an inflated FrameLayout root without looking up any children. bind rejects null with
 * NullPointerException, and any other root type fails the cast.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CartContinueFragmentNewBinding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  /**
   * getRoot returns the view passed here unchanged.
   */
  public CartContinueFragmentNewBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CartContinueFragmentNewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CartContinueFragmentNewBinding((FrameLayout) rootView);
  }
}
