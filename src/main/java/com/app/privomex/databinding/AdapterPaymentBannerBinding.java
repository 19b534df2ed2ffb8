/*
 * Wraps an already inflated view whose root is a FrameLayout and returns it from getRoot. bind is
 * the only factory and looks up no children.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class AdapterPaymentBannerBinding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public AdapterPaymentBannerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterPaymentBannerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast with ClassCastException.
    return new AdapterPaymentBannerBinding((FrameLayout) rootView);
  }
}
