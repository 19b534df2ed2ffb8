/*
 * Binds the order history screen: a LinearLayout root with an included toolbar, a
 * SwipeRefreshLayout, a NestedScrollView, a RecyclerView and an empty-state text. inflate passes
 * the tree to bind, which wraps the toolbar with ToolbarOrderHistoryBinding.bind and then checks
 * the remaining four views in order. Nothing here sets a refresh listener, an adapter or the
 * visibility of the empty text.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class FragmentOrderHistoryFragmentNewBinding implements ViewBinding {

  /**
   * Nested binding for the included toolbar; its inner views are reached through it.
   */
  public final ToolbarOrderHistoryBinding toolbar;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  /**
   * Private root, exposed through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Public with no checks; only bind ensures that every field is non-null.
   */
  public FragmentOrderHistoryFragmentNewBinding(LinearLayout rootView, ToolbarOrderHistoryBinding toolbar, SwipeRefreshLayout swipeRefreshLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView, TextView emptyText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderHistoryFragmentNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderHistoryFragmentNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflate with parent for layout parameters, and attach only when asked.
    View root = inflater.inflate(R.layout.fragment_order_history_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderHistoryFragmentNewBinding bind(View rootView) {
    // id follows each lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Searched as a plain View so a missing include is caught before
      // ToolbarOrderHistoryBinding.bind runs.
      View toolbar_view = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_view == null) {
        break missingId;
      }
      ToolbarOrderHistoryBinding toolbar = ToolbarOrderHistoryBinding.bind(toolbar_view);

      // The refresh layout, scroll view and list are each searched from rootView, not from one
      // another. Only the ids must exist; how the views nest does not matter.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout.
      return new FragmentOrderHistoryFragmentNewBinding((LinearLayout) rootView, toolbar, swipeRefreshLayout, nestedScrollView, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failing id goes into the exception text.
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
