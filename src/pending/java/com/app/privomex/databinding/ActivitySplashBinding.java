package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;
import com.app.foodmandu.util.progresswheel.ProgressWheel;

public final class ActivitySplashBinding implements ViewBinding {

  /** The content for this binding. */
  public final ProgressWheel progressWheel;

  /** The content for this binding. */
  public final CustomFontTextView titleText;

  public ActivitySplashBinding(RelativeLayout rootView, ProgressWheel progressWheel,
      CustomFontTextView titleText) {
    this.progressWheel = progressWheel;
    this.titleText = titleText;
  }

    @Override
    public View getRoot() {
        return null;
    }
}
