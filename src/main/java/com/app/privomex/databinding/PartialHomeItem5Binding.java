/*
 * Wraps the LinearLayout root of an inflated home item layout and resolves no children.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem5Binding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeItem5Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeItem5Binding bind(@NonNull View rootView) {
    // Casts without a check, so a non-LinearLayout view throws ClassCastException here.
    return new PartialHomeItem5Binding((LinearLayout) rootView);
  }
}
