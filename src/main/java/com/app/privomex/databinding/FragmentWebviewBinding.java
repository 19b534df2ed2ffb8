/*
 * Binds a RelativeLayout root that holds a SwipeRefreshLayout and a WebView. inflate builds the
 * tree from R.layout.fragment_webview, optionally adds it to parent, and delegates to bind. bind
 * looks up swipeRefresh before webView and either returns the binding or throws, naming the first
 * missing id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The WebView is only located here; loading pages, settings and clients are left to the code
   * that uses the binding.
   */
  @NonNull
  public final WebView webView;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public FragmentWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to inflate only so the root gets LayoutParams. With attachToParent true,
   * parent must not be null, because addView is then called on it directly.
   */
  public static FragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((RelativeLayout) rootView, swipeRefresh, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
