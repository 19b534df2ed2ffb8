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

  public ActivityPaymentBinding(RelativeLayout rootView, WebView webView) {
    this.rootLayout = rootView;
    this.webView = webView;
  }

  public static ActivityPaymentBinding inflate(LayoutInflater inflate) {
    
    View view = inflate.inflate(R.layout.activity_payment,null,false);
    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
    if (webView == null) {
      String resourceName = view.getResources().getResourceName(R.id.webView);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ActivityPaymentBinding((RelativeLayout) view, webView);
  }
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
