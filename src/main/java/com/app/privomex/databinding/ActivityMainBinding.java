/*
 * Binds a ConstraintLayout root that must contain a BottomNavigationBar with id bottomNavigation
 * and a FrameLayout with id main_container. inflate builds the layout with no parent and calls
 * bind, which looks the two up in that order and throws a NullPointerException naming the first
 * one missing.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public final class ActivityMainBinding implements ViewBinding {

  /** The root view of this binding. */
  public final ConstraintLayout rootLayout;

  /** The content for this binding. */
  public final BottomNavigationBar bottomNavigation;

  /** The content for this binding. */
  public final FrameLayout mainContainer;

  /** The root view of this binding. */
  private final ConstraintLayout rootView;

  public ActivityMainBinding(ConstraintLayout rootView, BottomNavigationBar bottomNavigation,
      FrameLayout mainContainer) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainContainer = mainContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_main, null, false);
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      // findChildViewById is generic, so the cast to BottomNavigationBar happens at this
      // assignment; a view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      BottomNavigationBar bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The field is mainContainer but the layout id is main_container; only the id has to match
      // the layout.
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
