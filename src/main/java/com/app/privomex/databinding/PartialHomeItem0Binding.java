/*
 * Keeps the LinearLayout root of an inflated home item layout and returns it from getRoot, with no
 * child lookups.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem0Binding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeItem0Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeItem0Binding bind(@NonNull View rootView) {
    // Throws ClassCastException when the given view is not a LinearLayout.
    return new PartialHomeItem0Binding((LinearLayout) rootView);
  }
}
