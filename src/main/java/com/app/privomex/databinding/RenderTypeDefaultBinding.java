/*
 * Wraps the LinearLayout root of an inflated default render layout for getRoot, with no child
 * lookups.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RenderTypeDefaultBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RenderTypeDefaultBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderTypeDefaultBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the given view is not a LinearLayout.
    return new RenderTypeDefaultBinding((LinearLayout) rootView);
  }
}
