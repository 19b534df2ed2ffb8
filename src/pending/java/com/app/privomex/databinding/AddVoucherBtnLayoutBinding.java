package com.app.foodmandu.databinding;

import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class AddVoucherBtnLayoutBinding implements ViewBinding {

  public final Button addVoucherButton;

  public AddVoucherBtnLayoutBinding(Button button) {
    this.addVoucherButton = button;
  }
}
