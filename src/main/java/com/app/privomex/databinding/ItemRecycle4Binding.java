/*
 * Holds only a LinearLayout root; no children are looked up.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecycle4Binding implements ViewBinding {

  private final LinearLayout rootView;

  public ItemRecycle4Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycle4Binding bind(@NonNull View rootView) {
    return new ItemRecycle4Binding((LinearLayout) rootView);
  }
}
