package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the LinearLayout root of an inflated slider layout for getRoot, with no child lookups.
 */
public final class SliderLayoutBinding implements ViewBinding {

  private final LinearLayout rootView;

  public SliderLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new SliderLayoutBinding((LinearLayout) rootView);
  }
}
