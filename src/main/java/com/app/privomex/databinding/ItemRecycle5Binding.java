/*
 * Keeps a LinearLayout root and exposes nothing else.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecycle5Binding implements ViewBinding {

  private final LinearLayout rootView;

  public ItemRecycle5Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No lookup runs, so bind cannot fail for a missing id. A root of another type throws
   * ClassCastException, and null passes the cast and is stored.
   */
  @NonNull
  public static ItemRecycle5Binding bind(@NonNull View rootView) {
    return new ItemRecycle5Binding((LinearLayout) rootView);
  }
}
