package com.app.foodmandu.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class OrderHistoryActivityNewBinding implements ViewBinding {

  public final CoordinatorLayout root;

  public OrderHistoryActivityNewBinding(CoordinatorLayout root) {
    this.root = root;
  }
}
