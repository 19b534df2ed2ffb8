/*
 * Holds the LinearLayout root of an inflated home content layout for getRoot and looks up no
 * children.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeContentBinding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeContentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeContentBinding bind(@NonNull View rootView) {
    // An unchecked cast: a root that is not a LinearLayout throws ClassCastException.
    return new PartialHomeContentBinding((LinearLayout) rootView);
  }
}
