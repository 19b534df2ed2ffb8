/*
 * Wraps an inflated layout with a ConstraintLayout root and one required RecyclerView child. bind
 * finds the list and throws if it is missing, so any binding it builds holds both views.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class StoreCategoryBottomSheetBinding implements ViewBinding {

  public final RecyclerView recyclerView;

  private final ConstraintLayout rootView;

  /**
   * The parameters are the root, then the list; bind passes the cast root first.
   */
  public StoreCategoryBottomSheetBinding(ConstraintLayout layout, RecyclerView recyclerView) {
    this.rootView = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCategoryBottomSheetBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // A missing recyclerView breaks here, and the NullPointerException below carries the id's
    // resource name.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new StoreCategoryBottomSheetBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
