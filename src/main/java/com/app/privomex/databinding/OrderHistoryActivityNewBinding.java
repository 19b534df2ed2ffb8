/*
 * Inflates the order history layout with no parent and wraps its CoordinatorLayout root, the only
 * view it exposes.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class OrderHistoryActivityNewBinding implements ViewBinding {

  public final CoordinatorLayout root;

  public OrderHistoryActivityNewBinding(CoordinatorLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderHistoryActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is attached nowhere and gets no layout parameters from a
    // container, so the caller places the returned root itself.
    View root = inflater.inflate(R.layout.order_history_activity_new, null, false);
    return bind(root);
  }

  @NonNull
  public static OrderHistoryActivityNewBinding bind(@NonNull View rootView) {
    return new OrderHistoryActivityNewBinding((CoordinatorLayout) rootView);
  }
}
