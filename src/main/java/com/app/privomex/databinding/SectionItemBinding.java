package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root of an inflated section item for getRoot and resolves no children.
 */
public final class SectionItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  public SectionItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    // Casts without checking, so a root of another class throws ClassCastException.
    return new SectionItemBinding((LinearLayout) rootView);
  }
}
