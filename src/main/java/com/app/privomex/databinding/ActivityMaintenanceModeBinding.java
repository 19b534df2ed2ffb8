package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityMaintenanceModeBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final LottieAnimationView animationView;

  /** The content for this binding. */
  public final TextView messageText;

  public ActivityMaintenanceModeBinding(RelativeLayout rootView,
      LottieAnimationView animationView, TextView messageText) {
    this.rootLayout = rootView;
    this.animationView = animationView;
    this.messageText = messageText;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
