/*
 * Wraps a LinearLayout root; the layout has no bound children.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCovidResponseBinding implements ViewBinding {

  private final LinearLayout rootView;

  public LayoutCovidResponseBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind is just the cast: other view types throw ClassCastException, and null yields a binding
   * whose getRoot returns null.
   */
  @NonNull
  public static LayoutCovidResponseBinding bind(@NonNull View rootView) {
    return new LayoutCovidResponseBinding((LinearLayout) rootView);
  }
}
