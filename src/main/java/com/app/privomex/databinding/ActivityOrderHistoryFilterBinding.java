/*
 * Binds R.layout.activity_order_history_filter: inflate creates it detached, and bind looks up
 * five required children under the root in a fixed order, wrapping the two included layouts in
 * their own nested bindings. The first lookup that finds nothing stops the chain, and that id
 * becomes a resource name in the exception message. A layout change that drops or renames a child
 * therefore fails right away with that id, instead of leaving a null field to be found later.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ActivityOrderHistoryFilterBinding implements ViewBinding {

  /** The root view of this binding. */
  public final LinearLayout rootLayout;

  /** The content for this binding. */
  public final LayoutRepeatOrderBinding repeatOrder;

  /** The content for this binding. */
  public final ToolbarOrderHistoryFilterActivityBinding toolbar;

  /** The content for this binding. */
  public final SwipeRefreshLayout swipeRefresh;

  /** The content for this binding. */
  public final RecyclerView recyclerView;

  /** The content for this binding. */
  public final CustomFontTextView headerText;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public ActivityOrderHistoryFilterBinding(LinearLayout rootView,
      LayoutRepeatOrderBinding repeatOrder,
      ToolbarOrderHistoryFilterActivityBinding toolbar, SwipeRefreshLayout swipeRefresh,
      RecyclerView recyclerView, CustomFontTextView headerText) {
    this.rootView = rootView;
    // rootLayout and rootView are the same view; rootLayout is the public handle to it.
    this.rootLayout = rootView;
    this.repeatOrder = repeatOrder;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderHistoryFilterBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_order_history_filter, null, false);
    return bind(root);
  }

  // ids the first commit used as literals: repeatOrder R.id.repeatOrder, toolbar R.id.toolbar, swipeRefresh
  // R.id.swipeRefresh, recyclerView R.id.recyclerView, headerText R.id.headerText (inside the toolbar: toolbarImage
  // R.id.toolbarImage, toolbarTitle R.id.toolbarTitle, toolbarText R.id.toolbarText; two unnamed CustomFontTextViews
  // R.id.filterTitleText, R.id.filterSubtitleText)
  public static ActivityOrderHistoryFilterBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing; for
    // example, if swipeRefresh is absent, id is R.id.swipeRefresh when the message is built.
    int id;
    missingId: {
      id = R.id.repeatOrder;
      View repeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrder == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding class before the remaining lookups run.
      LayoutRepeatOrderBinding binding_repeatOrder = LayoutRepeatOrderBinding.bind(repeatOrder);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOrderHistoryFilterActivityBinding binding_toolbar = ToolbarOrderHistoryFilterActivityBinding.bind(toolbar);

      id = R.id.swipeRefresh;
      // The generic lookup returns the requested type directly, so these children need no cast.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.headerText;
      CustomFontTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityOrderHistoryFilterBinding((LinearLayout) rootView, binding_repeatOrder,
          binding_toolbar, swipeRefresh, recyclerView, headerText);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
