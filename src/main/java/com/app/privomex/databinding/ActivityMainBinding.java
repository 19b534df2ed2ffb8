package com.app.foodmandu.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public final class ActivityMainBinding implements ViewBinding {

  /** The root view of this binding. */
  public final ConstraintLayout rootLayout;

  /** The content for this binding. */
  public final BottomNavigationBar bottomNavigation;

  /** The content for this binding. */
  public final ConstraintLayout mainContainer;

  public ActivityMainBinding(ConstraintLayout rootView, BottomNavigationBar bottomNavigation,
      ConstraintLayout mainContainer) {
    this.rootLayout = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainContainer = mainContainer;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
