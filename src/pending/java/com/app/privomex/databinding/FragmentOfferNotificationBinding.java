package com.app.foodmandu.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentOfferNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentOfferNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView) {
    this.container = container;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

}
