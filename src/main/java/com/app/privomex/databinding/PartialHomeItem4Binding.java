/*
 * Keeps the LinearLayout root of an inflated home item layout for getRoot and looks up no child
 * views.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem4Binding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialHomeItem4Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHomeItem4Binding bind(@NonNull View rootView) {
    // A root of any other class fails this cast with ClassCastException.
    return new PartialHomeItem4Binding((LinearLayout) rootView);
  }
}
