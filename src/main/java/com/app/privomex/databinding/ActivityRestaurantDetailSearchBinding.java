/*
 * Binds a FrameLayout root that must contain an included toolbar, wrapped by
 * ToolbarDefaultBinding. inflate creates the layout with no parent and calls bind, which finds the
 * toolbar, binds it and builds the result, or throws a NullPointerException naming the toolbar id
 * when it is absent.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ActivityRestaurantDetailSearchBinding implements ViewBinding {

  /** The root view of this binding. */
  public final FrameLayout rootLayout;

  /** The content for this binding. */
  public final ToolbarDefaultBinding toolbar;

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public ActivityRestaurantDetailSearchBinding(FrameLayout rootView,
      ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    // rootLayout and getRoot return the same object.
    this.rootLayout = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityRestaurantDetailSearchBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_restaurant_detail_search, null, false);
    return bind(root);
  }

  public static ActivityRestaurantDetailSearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception from ToolbarDefaultBinding.bind propagates out of this method unchanged,
      // bypassing the missing-id message below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityRestaurantDetailSearchBinding((FrameLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
