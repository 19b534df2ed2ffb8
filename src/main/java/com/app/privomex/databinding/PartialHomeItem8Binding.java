/*
 * Holds the LinearLayout root of an inflated home item layout for getRoot, with no child lookups.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem8Binding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeItem8Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeItem8Binding bind(@NonNull View rootView) {
    // The unchecked cast throws ClassCastException when the view is not a LinearLayout.
    return new PartialHomeItem8Binding((LinearLayout) rootView);
  }
}
