/*
 * Wraps a LinearLayout root; no descendants are looked up or stored.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCashcardRadioBinding implements ViewBinding {

  private final LinearLayout rootView;

  public LayoutCashcardRadioBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast and stored without any lookup. A null argument is not refused, and another
   * view type fails with ClassCastException.
   */
  @NonNull
  public static LayoutCashcardRadioBinding bind(@NonNull View rootView) {
    return new LayoutCashcardRadioBinding((LinearLayout) rootView);
  }
}
