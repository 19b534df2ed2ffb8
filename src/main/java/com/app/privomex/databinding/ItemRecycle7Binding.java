/*
 * Stores a LinearLayout root and offers nothing beyond getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecycle7Binding implements ViewBinding {

  private final LinearLayout rootView;

  public ItemRecycle7Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycle7Binding bind(@NonNull View rootView) {
    return new ItemRecycle7Binding((LinearLayout) rootView);
  }
}
