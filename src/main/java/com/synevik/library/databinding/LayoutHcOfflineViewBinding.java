/*
 * Wraps a layout whose only bound view is its LinearLayout root. bind does no child lookups, so it
 * can fail only through the cast, when given a view of another type.
 */
package com.synevik.library.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHcOfflineViewBinding implements ViewBinding {

  private final LinearLayout rootView;

  public LayoutHcOfflineViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHcOfflineViewBinding bind(@NonNull View rootView) {
    return new LayoutHcOfflineViewBinding((LinearLayout) rootView);
  }
}
