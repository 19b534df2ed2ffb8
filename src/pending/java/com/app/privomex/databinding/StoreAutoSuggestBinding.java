package com.app.foodmandu.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class StoreAutoSuggestBinding implements ViewBinding {

  public final ConstraintLayout root;
  public final ConstraintLayout constraintLayout;
  public final RegularTextView textView;

  public StoreAutoSuggestBinding(ConstraintLayout root, ConstraintLayout constraintLayout, RegularTextView textView) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }
}
