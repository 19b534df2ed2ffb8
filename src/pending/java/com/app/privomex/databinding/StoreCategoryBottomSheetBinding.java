package com.app.foodmandu.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class StoreCategoryBottomSheetBinding implements ViewBinding {

  public final RecyclerView recyclerView;

  public StoreCategoryBottomSheetBinding(ConstraintLayout layout, RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
