package com.app.foodmandu.databinding;

import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RestaurantStoreDetailFragmentBinding implements ViewBinding {

  public final ProgressDialogLayoutBinding progressLayout;
  public final NestedScrollView scrollView;
  public final RecyclerView recyclerView;

  public RestaurantStoreDetailFragmentBinding(RelativeLayout layout, ProgressDialogLayoutBinding progressLayout,
      NestedScrollView scrollView, RecyclerView recyclerView) {
    this.progressLayout = progressLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }
}
