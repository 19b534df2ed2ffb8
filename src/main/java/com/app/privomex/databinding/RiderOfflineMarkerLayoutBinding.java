package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the LinearLayout root of an inflated offline marker layout for getRoot, with no child
 * lookups.
 */
public final class RiderOfflineMarkerLayoutBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RiderOfflineMarkerLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiderOfflineMarkerLayoutBinding bind(@NonNull View rootView) {
    // Casts without a check, so a view that is not a LinearLayout throws ClassCastException.
    return new RiderOfflineMarkerLayoutBinding((LinearLayout) rootView);
  }
}
