/*
 * Wraps a FrameLayout-rooted layout with no child views to look up: inflate creates it without a
 * parent, and bind checks only for null before casting.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

/**
 * It has no public rootLayout field, so the root is reachable only through getRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {

  /** The root view of this binding. */
  private final FrameLayout rootView;

  public ActivityLoginBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_login, null, false);
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityLoginBinding((FrameLayout) rootView);
  }
}
