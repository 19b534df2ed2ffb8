/*
 * Wraps the FrameLayout root of the item_location layout; no child views are bound, so bind only
 * checks and casts the root.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLocationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below just when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and leave a binding whose root
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemLocationBinding((FrameLayout) rootView);
  }
}
