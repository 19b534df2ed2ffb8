package com.app.foodmandu.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityNotificationDetailBinding implements ViewBinding {

  /** The content for this binding. */
  public final ToolbarBasicNewBinding toolbar;

  /** The content for this binding. */
  public final WebView webView;

  public ActivityNotificationDetailBinding(LinearLayout rootView,
      ToolbarBasicNewBinding toolbar, WebView webView) {
    this.toolbar = toolbar;
    this.webView = webView;
  }

    @Override
    public View getRoot() {
        return null;
    }
}
