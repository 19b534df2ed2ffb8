package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityFeedbackBinding implements ViewBinding {

  /** The root view of this binding. */
  public final LinearLayout rootLayout;

  public ActivityFeedbackBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
