/*
 * Binds a category bottom sheet whose ConstraintLayout root holds one required RecyclerView. bind
 * searches for it by id and throws NullPointerException naming the id if it is absent. rootView is
 * public here as well as being returned by getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentCategoryBottomSheetBinding implements ViewBinding {

  public final RecyclerView categoryList;

  public final ConstraintLayout rootView;

  public FragmentCategoryBottomSheetBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
    this.rootView = constraintLayout;
    this.categoryList = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the list is found, so a missing list is
      // reported before a wrong root type.
      return new FragmentCategoryBottomSheetBinding((ConstraintLayout) rootView, categoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
