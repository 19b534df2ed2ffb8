/*
 * Binds a layout only through its root View; bind accepts any view, and getRoot returns it
 * unchanged.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSeparatorBinding implements ViewBinding {

  private final View rootView;

  public LayoutSeparatorBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeparatorBinding bind(@NonNull View rootView) {
    // The cast to View cannot fail, so every view passed in is accepted as the root.
    return new LayoutSeparatorBinding((View) rootView);
  }
}
