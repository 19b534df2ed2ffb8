package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCustomLocationBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final AppBarBinding appBar;

  public ActivityCustomLocationBinding(RelativeLayout rootView, AppBarBinding appBar) {
    this.rootLayout = rootView;
    this.appBar = appBar;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
