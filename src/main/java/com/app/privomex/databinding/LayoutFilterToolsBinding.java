/*
 * Binds a layout only through its LinearLayout root; bind searches for no children, and getRoot
 * hands back the cast view.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFilterToolsBinding implements ViewBinding {

  private final LinearLayout rootView;

  public LayoutFilterToolsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterToolsBinding bind(@NonNull View rootView) {
    // Passing any view other than a LinearLayout makes this cast throw ClassCastException.
    return new LayoutFilterToolsBinding((LinearLayout) rootView);
  }
}
