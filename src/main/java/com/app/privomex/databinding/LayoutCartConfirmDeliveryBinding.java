/*
 * Keeps a LinearLayout root with no child views bound, so callers get only getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCartConfirmDeliveryBinding implements ViewBinding {

  private final LinearLayout rootView;

  public LayoutCartConfirmDeliveryBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast is the only check: views that are not LinearLayout throw ClassCastException, and null
   * is not rejected.
   */
  @NonNull
  public static LayoutCartConfirmDeliveryBinding bind(@NonNull View rootView) {
    return new LayoutCartConfirmDeliveryBinding((LinearLayout) rootView);
  }
}
