/*
 * Binds a RelativeLayout root that must contain a ProgressWheel with id progressWheel and a
 * CustomFontTextView with id deepLinkText. inflate creates the layout with no parent and calls
 * bind, which checks the two ids in that order and returns the binding only when both are found.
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

public final class ActivityDeepLinkBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final ProgressWheel progressWheel;

  /** The content for this binding. */
  public final CustomFontTextView deepLinkText;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  /**
   * Stores the views as given; the presence checks happen only in bind.
   */
  public ActivityDeepLinkBinding(RelativeLayout rootView, ProgressWheel progressWheel,
      CustomFontTextView deepLinkText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.progressWheel = progressWheel;
    this.deepLinkText = deepLinkText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDeepLinkBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_deep_link, null, false);
    return bind(root);
  }

  public static ActivityDeepLinkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Reached only after progressWheel was found, so when both are absent the error names
      // progressWheel, not deepLinkText.
      id = R.id.deepLinkText;
      CustomFontTextView deepLinkText = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkText == null) {
        break missingId;
      }

      return new ActivityDeepLinkBinding((RelativeLayout) rootView, progressWheel, deepLinkText);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
