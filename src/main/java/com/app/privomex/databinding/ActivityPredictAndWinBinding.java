/*
 * Binds a RelativeLayout root holding a RecyclerView with id recyclerView and an included toolbar
 * wrapped by ToolbarRedBinding. There is no inflate method, so callers must supply an already
 * inflated root to bind, which checks recyclerView first, then the toolbar, and reports the first
 * id missing.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ActivityPredictAndWinBinding implements ViewBinding {

    /** The content for this binding. */
    public final RecyclerView recyclerView;

    /** The content for this binding. */
    public final ToolbarRedBinding toolbar;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

    /**
     * There is no rootLayout field here; the root is only returned by getRoot.
     */
    public ActivityPredictAndWinBinding(RelativeLayout rootView, RecyclerView recyclerView,
                                         ToolbarRedBinding toolbar) {
    this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPredictAndWinBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after both lookups succeed, so an exception from ToolbarRedBinding.bind never
      // masks a missing recyclerView.
      ToolbarRedBinding binding_toolbar = ToolbarRedBinding.bind(toolbar);

      return new ActivityPredictAndWinBinding((RelativeLayout) rootView, recyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
