package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityVendorTypeCheckerBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  public ActivityVendorTypeCheckerBinding(RelativeLayout rootView) {
    this.rootLayout = rootView;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
