package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root of an inflated spinner layout and returns it from getRoot; no
 * children are resolved.
 */
public final class SpinnerLayoutBinding implements ViewBinding {

  private final LinearLayout rootView;

  public SpinnerLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // A root of any other class makes this cast throw ClassCastException.
    return new SpinnerLayoutBinding((LinearLayout) rootView);
  }
}
