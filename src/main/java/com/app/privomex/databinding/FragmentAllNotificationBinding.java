/*
 * Inflates or binds the all-notifications screen: a LinearLayout root containing a notification
 * container, a SwipeRefreshLayout and a RecyclerView list. inflate creates the tree and delegates
 * to bind. bind checks the three children in order and builds the binding, otherwise throwing
 * NullPointerException with the first missing id's name.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentAllNotificationBinding implements ViewBinding {

  public final RecyclerView notificationList;

  public final LinearLayout notificationContainer;

  public final SwipeRefreshLayout refreshLayout;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  /**
   * The second LinearLayout argument is the inner container, not the root. Only the first becomes
   * rootView and is returned by getRoot.
   */
  public FragmentAllNotificationBinding(LinearLayout linearLayout, LinearLayout linearLayout2, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
    this.rootView = linearLayout;
    this.notificationContainer = linearLayout2;
    this.refreshLayout = swipeRefreshLayout;
    this.notificationList = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAllNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params. With attachToRoot false it returns the new
    // root, which is added to parent afterwards when attachToParent is true, so bind always sees
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_all_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAllNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.notificationContainer;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.notificationList;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      return new FragmentAllNotificationBinding((LinearLayout) rootView, notificationContainer,
          refreshLayout, notificationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
