/*
 * Binds the host screen layout: a RelativeLayout root holding an inner LinearLayout, a toolbar, a
 * search bar, a vendor item tab section and a bottom navigation bar. inflate produces the tree and
 * bind returns it wrapped. Three of the five lookups yield nested bindings built from included
 * layouts, and the other two are plain views. The order of lookups decides which id the error
 * names when several views are missing.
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

public final class ActivityUsHostBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * An inner container distinct from rootView; getRoot returns the outer RelativeLayout, not this
   * one.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final UsHostToolbarBinding toolbar;

  @NonNull
  public final LayoutSearchBarBinding searchBar;

  @NonNull
  public final LayoutVendoritemBinding layoutVendorItemTab;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  private ActivityUsHostBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rootLayout, @NonNull UsHostToolbarBinding toolbar, @NonNull LayoutSearchBarBinding searchBar, @NonNull LayoutVendoritemBinding layoutVendorItemTab, @NonNull BottomNavigationBar bottomNavigationBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.layoutVendorItemTab = layoutVendorItemTab;
    this.bottomNavigationBar = bottomNavigationBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root; attaching happens
    // just below, only when asked.
    View root = inflater.inflate(R.layout.activity_us_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsHostBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the id that failed.
    missingId: {
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping the include validates its own children too; a failure there throws from
      // UsHostToolbarBinding.bind with that layout's missing id.
      UsHostToolbarBinding binding_toolbar = UsHostToolbarBinding.bind(toolbar);

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutSearchBarBinding binding_searchBar = LayoutSearchBarBinding.bind(searchBar);

      id = R.id.layoutVendorItemTab;
      View layoutVendorItemTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutVendorItemTab == null) {
        break missingId;
      }
      LayoutVendoritemBinding binding_layoutVendorItemTab = LayoutVendoritemBinding.bind(layoutVendorItemTab);

      id = R.id.bottomNavigationBar;
      BottomNavigationBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      // The cast relies on the layout root being a RelativeLayout; other root types throw
      // ClassCastException.
      return new ActivityUsHostBinding((RelativeLayout) rootView, rootLayout, binding_toolbar, binding_searchBar, binding_layoutVendorItemTab, bottomNavigationBar);
    }
    // Builds the error text from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
