package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final ToolbarDefaultBinding toolbar;

  public ActivityWebviewBinding(RelativeLayout rootView, ToolbarDefaultBinding toolbar) {
    this.rootLayout = rootView;
    this.toolbar = toolbar;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
