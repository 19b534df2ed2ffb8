/*
 * Binds a RelativeLayout root that must contain a ProgressWheel with id progressWheel and a
 * CustomFontTextView with id titleText. inflate creates the layout with no parent and calls bind,
 * which checks the two ids in order; the root has no public rootLayout field and is reached only
 * through getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;
import com.app.foodmandu.util.progresswheel.ProgressWheel;

public final class ActivitySplashBinding implements ViewBinding {

  /** The content for this binding. */
  public final ProgressWheel progressWheel;

  /** The content for this binding. */
  public final CustomFontTextView titleText;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public ActivitySplashBinding(RelativeLayout rootView, ProgressWheel progressWheel,
      CustomFontTextView titleText) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Reached only after progressWheel was found; with both missing the error names
      // progressWheel.
      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, progressWheel, titleText);
    }
    // The numeric id is turned into its resource name, in the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
