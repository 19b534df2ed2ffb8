/*
 * Binds a LinearLayout screen that holds an included toolbar, a TabLayout and a ViewPager2. bind
 * resolves the three children in order, wraps the toolbar's view in its own
 * ToolbarBasicNewBinding, and returns the binding or throws on the first missing id. inflate
 * creates the tree from R.layout.fragment_notification before calling bind.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.foodmandu.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Holds the nested binding, not the raw view, so the toolbar's contents are reached through that
   * binding and its root through toolbar.getRoot().
   */
  @NonNull
  public final ToolbarBasicNewBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBasicNewBinding toolbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This only runs once the toolbar view exists. Any exception from
      // ToolbarBasicNewBinding.bind propagates before tabLayout is looked up.
      ToolbarBasicNewBinding binding_toolbar = ToolbarBasicNewBinding.bind(toolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException, not earlier.
      return new FragmentNotificationBinding((LinearLayout) rootView, binding_toolbar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
