/*
 * Keeps a LinearLayout root and exposes nothing besides getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCouponTextureBinding implements ViewBinding {

  private final LinearLayout rootView;

  public LayoutCouponTextureBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No ids are looked up. Only the LinearLayout cast can fail, and a null argument is stored
   * unchecked.
   */
  @NonNull
  public static LayoutCouponTextureBinding bind(@NonNull View rootView) {
    return new LayoutCouponTextureBinding((LinearLayout) rootView);
  }
}
