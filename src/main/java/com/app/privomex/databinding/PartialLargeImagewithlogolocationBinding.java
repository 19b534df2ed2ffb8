/*
 * Holds the LinearLayout root of an inflated image, logo and location layout and returns it from
 * getRoot, without resolving any children.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialLargeImagewithlogolocationBinding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialLargeImagewithlogolocationBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLargeImagewithlogolocationBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the given view is a LinearLayout.
    return new PartialLargeImagewithlogolocationBinding((LinearLayout) rootView);
  }
}
