package com.app.foodmandu.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogRecommendedProductsBasketBinding implements ViewBinding {

  public final TextView messageText;

  public final RecyclerView productsList;

  public final TextView titleText;

  public DialogRecommendedProductsBasketBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
    this.productsList = recyclerView;
    this.titleText = textView;
    this.messageText = textView2;
  }
}
