package com.app.foodmandu.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class OrderStatusDialogLayoutBinding implements ViewBinding {

  public final Button button;

  public OrderStatusDialogLayoutBinding(RelativeLayout layout, Button button) {
    this.button = button;
  }
}
