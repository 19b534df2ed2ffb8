package com.app.foodmandu.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetAddDeliveryAddressBinding implements ViewBinding {

  public final AppCompatButton addAddressButton;

  public final ImageView closeIcon;

  public BottomSheetAddDeliveryAddressBinding(RelativeLayout relativeLayout, AppCompatButton appCompatButton, ImageView imageView, RecyclerView recyclerView) {
    this.addAddressButton = appCompatButton;
    this.closeIcon = imageView;
  }
}
