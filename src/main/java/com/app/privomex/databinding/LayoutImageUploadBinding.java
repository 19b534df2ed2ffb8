/*
 * Binds a layout only through its LinearLayout root; bind looks up no children, and getRoot
 * returns the cast view.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutImageUploadBinding implements ViewBinding {

  private final LinearLayout rootView;

  public LayoutImageUploadBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageUploadBinding bind(@NonNull View rootView) {
    // A view that is not a LinearLayout makes this cast throw ClassCastException.
    return new LayoutImageUploadBinding((LinearLayout) rootView);
  }
}
