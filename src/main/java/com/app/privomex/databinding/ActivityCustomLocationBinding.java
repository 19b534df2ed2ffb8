/*
 * Binds a RelativeLayout-rooted layout that must contain a child with id appBar, which is wrapped
 * in its own AppBarBinding. inflate creates the layout with no parent and passes it to bind; bind
 * finds the child, delegates to AppBarBinding.bind and builds the result, or throws a
 * NullPointerException naming the missing id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ActivityCustomLocationBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final AppBarBinding appBar;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public ActivityCustomLocationBinding(RelativeLayout rootView, AppBarBinding appBar) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.appBar = appBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCustomLocationBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_custom_location, null, false);
    return bind(root);
  }

  public static ActivityCustomLocationBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block is the single failure path; id still holds the id last
    // tried, so the message names that one.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      return new ActivityCustomLocationBinding((RelativeLayout) rootView, binding_appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
