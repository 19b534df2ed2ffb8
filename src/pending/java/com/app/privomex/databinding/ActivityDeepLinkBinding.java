package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;
import com.app.foodmandu.util.progresswheel.ProgressWheel;

public final class ActivityDeepLinkBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final ProgressWheel progressWheel;

  /** The content for this binding. */
  public final CustomFontTextView deepLinkText;

  public ActivityDeepLinkBinding(RelativeLayout rootView, ProgressWheel progressWheel,
      CustomFontTextView deepLinkText) {
    this.rootLayout = rootView;
    this.progressWheel = progressWheel;
    this.deepLinkText = deepLinkText;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
