/*
 * Wraps an existing FrameLayout root with no children to look up; with no inflate method, bind is
 * the only factory, and it rejects null before the cast and keeps no public rootLayout.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class AdapterCategoryBottomsheetBinding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public AdapterCategoryBottomsheetBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterCategoryBottomsheetBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdapterCategoryBottomsheetBinding((FrameLayout) rootView);
  }
}
