/*
 * Holds a root typed as plain View, with no child views bound.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutConfirmCartSeperatorBinding implements ViewBinding {

  private final View rootView;

  public LayoutConfirmCartSeperatorBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Casting to View is a no-op, so any view is accepted; null is not checked and becomes the root.
   */
  @NonNull
  public static LayoutConfirmCartSeperatorBinding bind(@NonNull View rootView) {
    return new LayoutConfirmCartSeperatorBinding((View) rootView);
  }
}
