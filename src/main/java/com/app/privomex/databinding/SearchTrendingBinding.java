package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the LinearLayout root of an inflated trending search layout for getRoot and looks up no
 * child views.
 */
public final class SearchTrendingBinding implements ViewBinding {

  private final LinearLayout rootView;

  public SearchTrendingBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTrendingBinding bind(@NonNull View rootView) {
    // A non-LinearLayout root fails this cast with ClassCastException.
    return new SearchTrendingBinding((LinearLayout) rootView);
  }
}
