package com.app.foodmandu.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAllNotificationBinding implements ViewBinding {

  public final RecyclerView notificationList;

  public final LinearLayout notificationContainer;

  public final SwipeRefreshLayout refreshLayout;

  public FragmentAllNotificationBinding(LinearLayout linearLayout, LinearLayout linearLayout2, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
    this.notificationContainer = linearLayout2;
    this.refreshLayout = swipeRefreshLayout;
    this.notificationList = recyclerView;
  }
}
