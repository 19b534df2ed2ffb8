/*
 * Binds a layout only through its root View; bind accepts any view, and getRoot returns it
 * unchanged.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGreySeperatorBinding implements ViewBinding {

  private final View rootView;

  public LayoutGreySeperatorBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreySeperatorBinding bind(@NonNull View rootView) {
    // The cast to View cannot fail, so every view passed in is accepted without checks.
    return new LayoutGreySeperatorBinding((View) rootView);
  }
}
