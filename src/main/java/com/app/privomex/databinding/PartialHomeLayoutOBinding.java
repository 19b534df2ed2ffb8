/*
 * Wraps the LinearLayout root of an inflated home layout for getRoot and looks up no child views.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeLayoutOBinding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeLayoutOBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeLayoutOBinding bind(@NonNull View rootView) {
    // A view of any other class makes this cast fail with ClassCastException.
    return new PartialHomeLayoutOBinding((LinearLayout) rootView);
  }
}
