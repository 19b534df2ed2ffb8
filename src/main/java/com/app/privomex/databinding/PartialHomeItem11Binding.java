/*
 * Wraps the LinearLayout root of an inflated home item layout and looks up no children.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem11Binding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeItem11Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeItem11Binding bind(@NonNull View rootView) {
    // Passing a view that is not a LinearLayout makes this cast throw ClassCastException.
    return new PartialHomeItem11Binding((LinearLayout) rootView);
  }
}
