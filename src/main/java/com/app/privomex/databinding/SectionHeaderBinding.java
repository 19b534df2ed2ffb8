package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the LinearLayout root of an inflated section header and returns it from getRoot, with no
 * child lookups.
 */
public final class SectionHeaderBinding implements ViewBinding {

  private final LinearLayout rootView;

  public SectionHeaderBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the view is a LinearLayout.
    return new SectionHeaderBinding((LinearLayout) rootView);
  }
}
