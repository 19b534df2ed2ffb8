/*
 * Keeps the LinearLayout root of an inflated name, address and tag layout for getRoot, with no
 * child lookups.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialNameaddresstagBinding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialNameaddresstagBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialNameaddresstagBinding bind(@NonNull View rootView) {
    // Casts without checking, so a non-LinearLayout root throws ClassCastException.
    return new PartialNameaddresstagBinding((LinearLayout) rootView);
  }
}
