/*
 * Wraps the LinearLayout root of an inflated price tag and image layout and resolves no child
 * views.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartialPricetagimageBinding implements ViewBinding {

  private final LinearLayout rootView;

  public PartialPricetagimageBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialPricetagimageBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new PartialPricetagimageBinding((LinearLayout) rootView);
  }
}
