/*
 * Binds a layout only through its root View; bind accepts any view without lookups, and getRoot
 * returns it unchanged.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeItemSeparatorBinding implements ViewBinding {

  private final View rootView;

  public LayoutHomeItemSeparatorBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemSeparatorBinding bind(@NonNull View rootView) {
    // The cast to View cannot fail, so any view passed in is accepted as the root.
    return new LayoutHomeItemSeparatorBinding((View) rootView);
  }
}
