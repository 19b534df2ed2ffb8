/*
 * Gives access only to a LinearLayout root; the layout has no bound children.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecycle8Binding implements ViewBinding {

  private final LinearLayout rootView;

  public ItemRecycle8Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind never looks anything up, so it cannot report a missing id. Only the LinearLayout cast can
   * fail, and a null argument is accepted silently.
   */
  @NonNull
  public static ItemRecycle8Binding bind(@NonNull View rootView) {
    return new ItemRecycle8Binding((LinearLayout) rootView);
  }
}
