/*
 * Holds the LinearLayout root of an inflated caption and image layout for getRoot; no children are
 * looked up.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialTranscaptionimageBinding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialTranscaptionimageBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTranscaptionimageBinding bind(@NonNull View rootView) {
    // The unchecked cast throws ClassCastException for any view that is not a LinearLayout.
    return new PartialTranscaptionimageBinding((LinearLayout) rootView);
  }
}
