/*
 * Binds a RelativeLayout root that must contain a WebView with id webView: inflate creates the
 * layout with no parent and calls bind, which returns the binding when the WebView is found and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ActivityPaymentBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final WebView webView;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public ActivityPaymentBinding(RelativeLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPaymentBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_payment, null, false);
    return bind(root);
  }

  /**
   * With one required child the labeled block has a single exit, but it keeps the same
   * set-id-then-report pattern as the other bindings.
   */
  public static ActivityPaymentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPaymentBinding((RelativeLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
