/*
 * Wraps a layout whose root is a LinearLayout and has no children to look up; inflate builds it
 * with no parent and bind casts the root, which is then exposed through both rootLayout and
 * getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class ActivityCartActivityNewBinding implements ViewBinding {

  /** The root view of this binding. */
  public final LinearLayout rootLayout;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public ActivityCartActivityNewBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCartActivityNewBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_cart_activity_new, null, false);
    return bind(root);
  }

  public static ActivityCartActivityNewBinding bind(View rootView) {
    // Only null is rejected; a root of another class fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityCartActivityNewBinding((LinearLayout) rootView);
  }
}
