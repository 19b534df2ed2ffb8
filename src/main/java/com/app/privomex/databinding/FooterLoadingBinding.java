/*
 * Wraps a FrameLayout root for a footer layout with no bound children. bind throws
 * NullPointerException on null and ClassCastException for any other root type.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FooterLoadingBinding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public FooterLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FooterLoadingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FooterLoadingBinding((FrameLayout) rootView);
  }
}
