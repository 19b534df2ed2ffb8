/*
 * Holds the LinearLayout root of an inflated home item layout and returns it from getRoot, with no
 * children resolved.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem2Binding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeItem2Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeItem2Binding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the view is a LinearLayout.
    return new PartialHomeItem2Binding((LinearLayout) rootView);
  }
}
