package com.app.foodmandu.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.bold.BoldTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class LayoutCheckoutSuccessDetailBinding implements ViewBinding {
  @NonNull
  public final RegularTextView regularText;

  @NonNull
  public final BoldTextView boldTextOne;

  @NonNull
  public final BoldTextView boldTextTwo;

  public LayoutCheckoutSuccessDetailBinding(@NonNull RegularTextView regularText,
      @NonNull BoldTextView boldTextOne, @NonNull BoldTextView boldTextTwo) {
    this.regularText = regularText;
    this.boldTextOne = boldTextOne;
    this.boldTextTwo = boldTextTwo;
  }

}
