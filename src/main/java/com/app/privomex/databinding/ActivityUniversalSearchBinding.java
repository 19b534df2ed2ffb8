/*
 * Binds the universal search layout, whose RelativeLayout root holds three included sub-layouts
 * (toolbar, search bar, category tools) plus a content area and a bottom bar with navigation.
 * inflate creates the tree and bind checks it. bind resolves each included part into its own
 * binding as it goes, so the returned object gives typed access at two levels. A missing view at
 * either level stops binding with a NullPointerException that names the id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public final class ActivityUniversalSearchBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The first three fields are child bindings. Each is built by calling the included layout's bind
   * on the view found under this id, so the id marks the include's root.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarBinding;

  @NonNull
  public final LayoutSearchBarBinding searchBar;

  @NonNull
  public final LytMenuCategoryToolsBinding toolsBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BottomNavigationBar bottomNav;

  /**
   * Private constructor; bind is the only way in, so every field is non-null once built.
   */
  private ActivityUniversalSearchBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarDefaultBinding toolbarBinding, @NonNull LayoutSearchBarBinding searchBar, @NonNull LytMenuCategoryToolsBinding toolsBinding, @NonNull LinearLayout contentLayout, @NonNull LinearLayout bottomLayout, @NonNull BottomNavigationBar bottomNav) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.searchBar = searchBar;
    this.toolsBinding = toolsBinding;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is the layout root that bind
    // expects; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_universal_search, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent raises NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so its children are checked before the
      // next outer id is tried.
      ToolbarDefaultBinding binding_toolbarBinding = ToolbarDefaultBinding.bind(toolbarBinding);

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutSearchBarBinding binding_searchBar = LayoutSearchBarBinding.bind(searchBar);

      id = R.id.toolsBinding;
      View toolsBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolsBinding == null) {
        break missingId;
      }
      LytMenuCategoryToolsBinding binding_toolsBinding = LytMenuCategoryToolsBinding.bind(toolsBinding);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationBar bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityUniversalSearchBinding((RelativeLayout) rootView, binding_toolbarBinding, binding_searchBar, binding_toolsBinding, contentLayout, bottomLayout, bottomNav);
    }
    // Turns the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
