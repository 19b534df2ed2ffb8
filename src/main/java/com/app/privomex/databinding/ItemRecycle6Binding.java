/*
 * Wraps a LinearLayout root without any child references.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecycle6Binding implements ViewBinding {

  private final LinearLayout rootView;

  public ItemRecycle6Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast is the only check: any LinearLayout is accepted, other views throw
   * ClassCastException, and null is stored as the root unchecked.
   */
  @NonNull
  public static ItemRecycle6Binding bind(@NonNull View rootView) {
    return new ItemRecycle6Binding((LinearLayout) rootView);
  }
}
