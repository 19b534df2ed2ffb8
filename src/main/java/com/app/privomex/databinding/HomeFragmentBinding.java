/*
 * Holds typed references to the views of the home_fragment layout so callers need not look them up
 * by id. Callers get an instance through inflate, which builds the layout and hands its root to
 * bind, or through bind on a root that is already inflated. bind finds each required child by id,
 * binds the toolbar child as its own nested LayoutHomeToolbarBinding, and throws at the first view
 * that is absent. The root must be a FrameLayout, because bind casts it.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class HomeFragmentBinding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  /**
   * Nested binding built from the toolbar child, so the toolbar's own views are reached through
   * it, for example toolbar.unreadBadge.
   */
  public final LayoutHomeToolbarBinding toolbar;

  public final View contentView;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  public final View loadingView;

  public final View activeAction;

  /**
   * Stores the views as given without checking them; bind is the path that confirms each one
   * exists before calling this.
   */
  public HomeFragmentBinding(FrameLayout rootView, LayoutHomeToolbarBinding toolbar,
      View contentView, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
      View loadingView, View activeAction) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentView = contentView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.activeAction = activeAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view; adding happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still holds the
    // one that was missing; lookups stop at the first absent view.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before contentView is checked, so if the toolbar lacks its
      // unreadBadge child the error from LayoutHomeToolbarBinding.bind names unreadBadge even when
      // later views are also missing.
      LayoutHomeToolbarBinding binding_toolbar = LayoutHomeToolbarBinding.bind(toolbar);

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.activeAction;
      View activeAction = ViewBindings.findChildViewById(rootView, id);
      if (activeAction == null) {
        break missingId;
      }

      return new HomeFragmentBinding((FrameLayout) rootView, binding_toolbar, contentView,
          swipeRefresh, recyclerView, loadingView, activeAction);
    }
    // Reached only through a break; for example, if no child has the contentView id, id is
    // R.id.contentView here and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
