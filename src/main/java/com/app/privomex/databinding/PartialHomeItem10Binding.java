/*
 * Keeps the LinearLayout root of an inflated home item layout for getRoot and resolves no child
 * views.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem10Binding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeItem10Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeItem10Binding bind(@NonNull View rootView) {
    // Casts without checking, so a non-LinearLayout root fails with ClassCastException.
    return new PartialHomeItem10Binding((LinearLayout) rootView);
  }
}
