package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the LinearLayout root of an inflated slide item layout for getRoot and looks up no child
 * views.
 */
public final class SlideItemViewOnemartBinding implements ViewBinding {

  private final LinearLayout rootView;

  public SlideItemViewOnemartBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideItemViewOnemartBinding bind(@NonNull View rootView) {
    // The unchecked cast throws ClassCastException when the view is not a LinearLayout.
    return new SlideItemViewOnemartBinding((LinearLayout) rootView);
  }
}
