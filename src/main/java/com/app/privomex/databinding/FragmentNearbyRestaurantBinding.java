/*
 * Gives typed access to a FrameLayout root and its image child. inflate creates the view tree,
 * optionally attaches it, and then hands the root to bind, which finds the ImageView by id and
 * builds the binding, or throws when that view is absent.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentNearbyRestaurantBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public FragmentNearbyRestaurantBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to inflate uses parent only as the source of LayoutParams and returns the
   * layout's own root rather than parent; attachToParent then decides whether addView runs. parent
   * must be non-null when attachToParent is true.
   */
  public static FragmentNearbyRestaurantBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nearby_restaurant, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNearbyRestaurantBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new FragmentNearbyRestaurantBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
