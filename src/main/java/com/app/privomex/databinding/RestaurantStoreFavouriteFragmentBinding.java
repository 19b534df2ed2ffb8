package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class RestaurantStoreFavouriteFragmentBinding implements ViewBinding {

  public final ProgressDialogLayoutBinding progressLayout;
  public final NestedScrollView scrollView;
  public final RecyclerView recyclerView;

  private final RelativeLayout rootView;

  public RestaurantStoreFavouriteFragmentBinding(RelativeLayout layout, ProgressDialogLayoutBinding progressLayout,
      NestedScrollView scrollView, RecyclerView recyclerView) {
    this.rootView = layout;
    this.progressLayout = progressLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantStoreFavouriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.restaurant_store_favourite_fragment, null, false);
    return bind(root);
  }

  @NonNull
  public static RestaurantStoreFavouriteFragmentBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    missingId: {
      id = R.id.progressLayout;
      View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutView == null) {
        break missingId;
      }
      ProgressDialogLayoutBinding progressLayout = ProgressDialogLayoutBinding.bind(progressLayoutView);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RestaurantStoreFavouriteFragmentBinding((RelativeLayout) rootView, progressLayout, scrollView, recyclerView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
