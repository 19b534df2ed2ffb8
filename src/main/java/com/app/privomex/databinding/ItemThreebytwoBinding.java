/*
 * Holds a LinearLayout root and nothing else, so getRoot is the whole interface.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemThreebytwoBinding implements ViewBinding {

  private final LinearLayout rootView;

  public ItemThreebytwoBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the cast guards the input: a non-LinearLayout throws ClassCastException, while null
   * passes through and later comes back from getRoot.
   */
  @NonNull
  public static ItemThreebytwoBinding bind(@NonNull View rootView) {
    return new ItemThreebytwoBinding((LinearLayout) rootView);
  }
}
