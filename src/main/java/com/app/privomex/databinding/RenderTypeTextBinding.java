/*
 * Holds the LinearLayout root of an inflated text render layout and returns it from getRoot; no
 * children are resolved.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RenderTypeTextBinding implements ViewBinding {

  private final LinearLayout rootView;

  public RenderTypeTextBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderTypeTextBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException unless the view is a LinearLayout.
    return new RenderTypeTextBinding((LinearLayout) rootView);
  }
}
