package com.app.foodmandu.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final Button button;

  public ItemCityListBinding(@NonNull CardView card, @NonNull Button button) {
    this.card = card;
    this.button = button;
  }

}
