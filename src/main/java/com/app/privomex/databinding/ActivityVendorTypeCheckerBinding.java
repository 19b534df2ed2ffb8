/*
 * Wraps a RelativeLayout-rooted layout with no children to look up: inflate creates it with no
 * parent, and bind rejects only null before casting, exposing the root as both rootLayout and
 * getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class ActivityVendorTypeCheckerBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public ActivityVendorTypeCheckerBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityVendorTypeCheckerBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_vendor_type_checker, null, false);
    return bind(root);
  }

  public static ActivityVendorTypeCheckerBinding bind(View rootView) {
    // The null check comes before the cast because casting null would succeed and hide the missing
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityVendorTypeCheckerBinding((RelativeLayout) rootView);
  }
}
