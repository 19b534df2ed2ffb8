/*
 * Inflates the favourites layout, or wraps one already inflated, and collects its RelativeLayout
 * root, a nested progress binding, a NestedScrollView, a RecyclerView and a TextView. The
 * one-argument inflate delegates with no parent. The three-argument inflate inflates the view,
 * optionally attaches it, and calls bind. bind resolves the children in a fixed order and turns
 * the progress child into a ProgressDialogLayoutBinding, so that child's root must be a
 * RelativeLayout.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class RestaurantStoreFavouriteFragmentBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressDialogLayoutBinding progressLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  /**
   * The constructor is private, so outside code gets instances through inflate or bind, and bind
   * passes it only views it has checked are non-null.
   */
  private RestaurantStoreFavouriteFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressDialogLayoutBinding progressLayout, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantStoreFavouriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantStoreFavouriteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root. When attachToParent
    // is true, it is then added to parent by hand.
    View root = inflater.inflate(R.layout.restaurant_store_favourite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantStoreFavouriteFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The progress child is found as a plain View and bound through
      // ProgressDialogLayoutBinding.bind, which casts it to RelativeLayout. This happens before
      // scrollView is looked up.
      ProgressDialogLayoutBinding binding_progressLayout = ProgressDialogLayoutBinding.bind(progressLayout);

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

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new RestaurantStoreFavouriteFragmentBinding((RelativeLayout) rootView, binding_progressLayout, scrollView, recyclerView, emptyView);
    }
    // Here missingId is a String holding the resource name, a local variable separate from the
    // block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
