package com.app.foodmandu.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class OrderHistoryDetailAcivityBinding implements ViewBinding {

  public final LinearLayout root;

  public OrderHistoryDetailAcivityBinding(LinearLayout root) {
    this.root = root;
  }
}
