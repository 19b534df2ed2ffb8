/*
 * Binds a LinearLayout root holding an included toolbar and a WebView with id webView. bind finds
 * the toolbar view, wraps it with ToolbarBasicNewBinding.bind, then looks up the WebView; any
 * exception from the toolbar binding therefore propagates before the WebView is checked. It keeps
 * no public rootLayout field, so the root comes only from getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ActivityNotificationDetailBinding implements ViewBinding {

  /** The content for this binding. */
  public final ToolbarBasicNewBinding toolbar;

  /** The content for this binding. */
  public final WebView webView;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public ActivityNotificationDetailBinding(LinearLayout rootView,
      ToolbarBasicNewBinding toolbar, WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationDetailBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_notification_detail, null, false);
    return bind(root);
  }

  public static ActivityNotificationDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the shared error path after the block reports whichever
      // lookup failed.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBasicNewBinding binding_toolbar = ToolbarBasicNewBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The nested binding, not the raw toolbar view, is what the caller receives.
      return new ActivityNotificationDetailBinding((LinearLayout) rootView, binding_toolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
