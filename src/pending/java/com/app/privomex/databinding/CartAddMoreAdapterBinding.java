package com.app.foodmandu.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CartAddMoreAdapterBinding implements ViewBinding {

  public final RelativeLayout rootView;

  public CartAddMoreAdapterBinding(RelativeLayout relativeLayout) {
    this.rootView = relativeLayout;
  }

}
