/*
 * Wraps a layout whose root is a single FrameLayout with no child views to look up, so bind only
 * checks for null and casts. Both inflate overloads end in bind, and bind is the only way to get
 * an instance, because the constructor is private.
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

public final class CartListItemBottomSheetRvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CartListItemBottomSheetRvBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartListItemBottomSheetRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartListItemBottomSheetRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from parent.
    // The root is added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.cart_list_item_bottom_sheet_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartListItemBottomSheetRvBinding bind(@NonNull View rootView) {
    // The explicit check turns a null view into a NullPointerException named "rootView". A
    // non-null view that is not a FrameLayout fails the cast below with ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CartListItemBottomSheetRvBinding((FrameLayout) rootView);
  }
}
