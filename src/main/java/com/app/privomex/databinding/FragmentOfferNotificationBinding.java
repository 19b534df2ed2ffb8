/*
 * Wraps a LinearLayout root with three required descendants: a LinearLayout container, a
 * SwipeRefreshLayout and a RecyclerView. bind looks them up by id in that fixed order and stops at
 * the first one missing, reporting its resource name in a NullPointerException. There is no
 * inflate helper here, so callers supply a view that is already inflated.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentOfferNotificationBinding implements ViewBinding {
  /**
   * container is a separate descendant found by R.id.container. findChildViewById never matches
   * the root itself, so this is a different view from the private rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public FragmentOfferNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOfferNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // The target type comes from the assignment. A view with this id that is not a LinearLayout
      // therefore throws ClassCastException here rather than breaking to the throw below.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentOfferNotificationBinding((LinearLayout) rootView, container, swipeRefresh,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
