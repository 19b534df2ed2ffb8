package com.app.foodmandu.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCategoryBottomSheetBinding implements ViewBinding {

  public final RecyclerView categoryList;

  public final ConstraintLayout rootView;

  public FragmentCategoryBottomSheetBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
    this.rootView = constraintLayout;
    this.categoryList = recyclerView;
  }

  public static FragmentCategoryBottomSheetBinding bind(View view) {
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131429134);
    if (recyclerView != null) {
      return new FragmentCategoryBottomSheetBinding((ConstraintLayout) view, recyclerView);
    }
    String resourceName = view.getResources().getResourceName(2131429134);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
