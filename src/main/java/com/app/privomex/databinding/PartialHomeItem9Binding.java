/*
 * Keeps the LinearLayout root of an inflated home item layout and returns it from getRoot; no
 * children are resolved.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem9Binding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeItem9Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeItem9Binding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new PartialHomeItem9Binding((LinearLayout) rootView);
  }
}
