/*
 * Holds a root typed only as View and exposes no children.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBorderBinding implements ViewBinding {

  private final View rootView;

  public LayoutBorderBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The cast to View changes nothing, so any view is accepted, and a null root is stored as it is.
   */
  @NonNull
  public static LayoutBorderBinding bind(@NonNull View rootView) {
    return new LayoutBorderBinding((View) rootView);
  }
}
