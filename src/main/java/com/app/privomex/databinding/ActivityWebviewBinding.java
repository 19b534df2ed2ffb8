/*
 * Binds a RelativeLayout root that must contain an included toolbar wrapped by
 * ToolbarDefaultBinding; inflate creates the layout with no parent and calls bind, which finds and
 * binds the toolbar or throws a NullPointerException naming its id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ActivityWebviewBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final ToolbarDefaultBinding toolbar;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public ActivityWebviewBinding(RelativeLayout rootView, ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_webview, null, false);
    return bind(root);
  }

  public static ActivityWebviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Fetched as a plain View, so no cast happens here; what the caller receives is the nested
      // binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityWebviewBinding((RelativeLayout) rootView, binding_toolbar);
    }
    // If the toolbar is absent, id still holds R.id.toolbar, so the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
