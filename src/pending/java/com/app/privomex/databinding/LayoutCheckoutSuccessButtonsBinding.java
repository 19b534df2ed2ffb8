package com.app.foodmandu.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCheckoutSuccessButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout buttonOne;

  @NonNull
  public final LinearLayout buttonTwo;

  @NonNull
  public final LinearLayout buttonThree;

  public LayoutCheckoutSuccessButtonsBinding(@NonNull LinearLayout buttonOne,
      @NonNull LinearLayout buttonTwo, @NonNull LinearLayout buttonThree) {
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
  }

}
