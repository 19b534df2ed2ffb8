/*
 * Binds a RelativeLayout root that must contain a LottieAnimationView with id animationView and a
 * TextView with id messageText. inflate creates the layout without a parent and calls bind; bind
 * checks the two ids in order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.foodmandu.R;

public final class ActivityMaintenanceModeBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final LottieAnimationView animationView;

  /** The content for this binding. */
  public final TextView messageText;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public ActivityMaintenanceModeBinding(RelativeLayout rootView,
      LottieAnimationView animationView, TextView messageText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to generate layout params from, so the root's
   * layout_ attributes in the XML are not applied.
   */
  public static ActivityMaintenanceModeBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_maintenance_mode, null, false);
    return bind(root);
  }

  public static ActivityMaintenanceModeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Reached only when animationView exists, so with both absent the error names animationView.
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ActivityMaintenanceModeBinding((RelativeLayout) rootView, animationView,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
